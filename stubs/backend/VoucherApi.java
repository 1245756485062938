// Stand-in for the app's server (not available): vouchers.
package backend;

import core.app.bean.HttpResult;

/** The endpoints of issue 10: vouchers. */
class VoucherApi {

    /** This area's own state. */
    static class Data {
    }

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        return StubBackend.NOT_MINE;
    }
}
