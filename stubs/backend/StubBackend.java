// Stand-in for the app's server (not available): a small in-memory replacement on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import core.app.bean.HttpResult;

/**
 * Serves the endpoints the app calls, under /v6/ (WalletApi), /shop/ (ShopApi) and /upload/
 * (UploadService), with the app's own reply envelope: code "1" success, "-1" token not current,
 * "-2" frozen user, "0" any other failure, with its message. One dispatcher thread runs every
 * exchange, so the state needs no locks. start() runs it once per JVM and points the app at it
 * through the system property backend.url.
 */
public class StubBackend implements HttpHandler {

    private static StubBackend running;

    final State state = new State();
    private final Gson gson = new Gson();
    private HttpServer server;

    /** Starts the server on a free localhost port (once per JVM) and sets backend.url to it. */
    public static synchronized StubBackend start() throws IOException {
        if (running == null) {
            StubBackend backend = new StubBackend();
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            backend.server.createContext("/", backend);
            backend.server.start();
            running = backend;
            System.setProperty("backend.url", backend.url());
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last code the server sent by SMS to this mobile (the outbox a real phone would show). */
    public String lastSmsCode(String mobile) {
        return state.outbox.get(mobile);
    }

    /** Freezes the user of this mobile, as the user's superior or the platform would; logins then answer "-2". */
    public void freeze(String mobile, String reason) {
        state.userByMobile(mobile).frozenReason = reason;
    }

    /** Back to the seed data, as a fresh server. */
    public void reset() {
        state.clear();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        HttpResult<Object> result = new HttpResult<Object>();
        Object reply;
        try {
            Req req = new Req(exchange);
            result.code = "1";
            result.message = "成功";
            reply = route(req, result);
            result.data = reply;
        } catch (Fail fail) {
            result.code = fail.code;
            result.message = fail.getMessage();
            reply = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            result.code = "0";
            result.message = "服务器错误";
            reply = null;
        }
        byte[] body;
        String type;
        if (reply instanceof Raw) {
            body = ((Raw) reply).body;
            type = ((Raw) reply).type;
        } else {
            body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * Hands the request to the area that serves its path (WalletApi paths without their "/v6/",
     * the others without their leading "/"). Each returns the reply's data, NOT_MINE for a path
     * it doesn't serve, or throws a Fail.
     */
    private Object route(Req req, HttpResult<Object> result) {
        String path = req.path.startsWith("/v6/") ? req.path.substring(4) : req.path.substring(1);
        Object reply = UserApi.handle(state, path, req, result);
        if (reply == NOT_MINE) {
            reply = WalletApi.handle(state, path, req, result);
        }
        if (reply == NOT_MINE) {
            reply = PayApi.handle(state, path, req, result);
        }
        if (reply == NOT_MINE) {
            reply = BillApi.handle(state, path, req, result);
        }
        if (reply == NOT_MINE) {
            reply = CustomerApi.handle(state, path, req, result);
        }
        if (reply == NOT_MINE) {
            reply = MerchantApi.handle(state, path, req, result);
        }
        if (reply == NOT_MINE) {
            reply = ShopApi.handle(state, path, req, result);
        }
        if (reply == NOT_MINE) {
            reply = VoucherApi.handle(state, path, req, result);
        }
        if (reply == NOT_MINE) {
            reply = SiteApi.handle(state, path, req, result);
        }
        if (reply == NOT_MINE) {
            throw new Fail("0", "接口不存在");
        }
        return reply;
    }

    /** What a handler returns for a path that isn't its own. */
    static final Object NOT_MINE = new Object();

    /** A reply sent as it is, not in the envelope (upload key, files, pages). */
    static class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** A failure reply: its code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters (query and form merged), and its raw body for multipart. */
    static class Req {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<String, String>();
        final String type;
        final byte[] body;

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            parse(exchange.getRequestURI().getRawQuery());
            type = exchange.getRequestHeaders().getFirst("Content-Type");
            body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
