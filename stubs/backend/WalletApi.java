// Stand-in for the app's server (not available): wallet, bank cards, trade password.
package backend;

import core.app.bean.HttpResult;

/** The endpoints of issue 4: wallet, bank cards, trade password. */
class WalletApi {

    /** This area's own state. */
    static class Data {
    }

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        return StubBackend.NOT_MINE;
    }
}
