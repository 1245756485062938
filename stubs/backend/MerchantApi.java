// Stand-in for the app's server (not available): certification, addresses, portrait, uploads.
package backend;

import core.app.bean.HttpResult;

/** The endpoints of issue 8: certification, addresses, portrait, uploads. */
class MerchantApi {

    /** This area's own state. */
    static class Data {
    }

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        return StubBackend.NOT_MINE;
    }
}
