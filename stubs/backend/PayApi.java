// Stand-in for the app's server (not available): collecting money and paying.
package backend;

import core.app.bean.HttpResult;

/** The endpoints of issue 5: collecting money and paying. */
class PayApi {

    /** This area's own state. */
    static class Data {
    }

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        return StubBackend.NOT_MINE;
    }
}
