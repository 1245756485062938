// Stand-in for the app's server (not available): the H5 pages.
package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import core.app.bean.HttpResult;

/**
 * The H5 pages the app builds from the backend setting (IntentKeys: site/guide, site/about,
 * site/dredge, site/guide?type=xiyi) and the images they show, from site.json.
 */
class SiteApi {

    /** This area's own state. */
    static class Data {
    }

    /** site.json: pages by path (with "?type=" when the app sends one) and images as base64 PNG. */
    static class Site {
        Map<String, Page> pages;
        Map<String, String> images;
    }

    static class Page {
        String title;
        String body;
    }

    private static final Site SITE = new Gson().fromJson(new InputStreamReader(
            SiteApi.class.getResourceAsStream("site.json"), StandardCharsets.UTF_8), Site.class);

    static Object handle(State state, String path, StubBackend.Req req, HttpResult<Object> result) {
        String image = SITE.images.get(path);
        if (image != null) {
            return new StubBackend.Raw("image/png", Base64.getDecoder().decode(image));
        }
        String type = req.get("type");
        Page page = SITE.pages.get(type.isEmpty() ? path : path + "?type=" + type);
        if (page == null) {
            return StubBackend.NOT_MINE;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + page.title + "</title></head><body>" + page.body + "</body></html>";
        return new StubBackend.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
