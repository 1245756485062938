// Stand-in for the app's server (not available): customers, upgrades, service stop/resume.
package backend;

import core.app.bean.HttpResult;

/** The endpoints of issue 7: customers, upgrades, service stop/resume. */
class CustomerApi {

    /** This area's own state. */
    static class Data {
    }

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        return StubBackend.NOT_MINE;
    }
}
