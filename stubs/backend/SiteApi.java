// Stand-in for the app's server (not available): the H5 pages.
package backend;

import core.app.bean.HttpResult;

/** The endpoints of issue 11: the H5 pages. */
class SiteApi {

    /** This area's own state. */
    static class Data {
    }

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        return StubBackend.NOT_MINE;
    }
}
