// Stand-in for the app's server (not available): bills, messages, profit, points, stock.
package backend;

import core.app.bean.HttpResult;

/** The endpoints of issue 6: bills, messages, profit, points, stock. */
class BillApi {

    /** This area's own state. */
    static class Data {
    }

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        return StubBackend.NOT_MINE;
    }
}
