package com.draradex.apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's HTTP API server (the one BaseUrlHelper.formatBaseUrl() names): a small
 * JDK HTTP server on 127.0.0.1 that answers the endpoints of the Retrofit services from the
 * in-memory ApiState, in the JSON the retBeans read.
 *
 * Areas: each area of the API (login, plants, devices, ...) is one class implementing Area whose
 * register() adds its routes with route(method, path, open, handler) and keeps its records in the
 * state's tables. AREAS lists them; a new area adds its class there. Paths are written as in the
 * service interfaces ("auth-s/auth/role/{roleId}"); {name} segments reach the handler as
 * path params.
 *
 * Tokens: a route that is not open needs the "authorization" header that AddTokenInterceptor adds
 * ("bearer <access_token>" from the log-in answer); an unknown or expired token is answered 401
 * with code "solarman_token_invalid", which CommonSubscriber turns into the re-login dialog.
 * Errors a handler raises (ApiStub.fail) are answered with their HTTP status and
 * {"code": ..., "message": ...}, read by CommonSubscriber into the retBean's code.
 */
public class ApiStub {

    /** Every area of the stand-in: add a new area's class here. */
    static final List<Area> AREAS = Arrays.<Area>asList(
            new LoginApi(),
            new FollowApi(),
            new PlantApi(),
            new AlertApi(),
            new HomeApi(),
            new DeviceApi(),
            new OrgApi(),
            new MaintainApi(),
            new CollectorApi(),
            new PlantEditApi(),
            new ConfigApi()
    );

    public interface Area {
        void register(ApiStub stub);
    }

    public interface Handler {
        /** Returns the answer's body: a JSON text, or any object fastjson writes. */
        Object handle(Request request) throws Fail;
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public final String body;
        /** The logged-in user for routes that need a token, else null. */
        public ApiState.User user;
        /** The caller's IP address. */
        public String remoteAddress;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public JSONObject json() {
            return body == null || body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
        }

        public String param(String name) {
            String v = pathParams.get(name);
            return v != null ? v : params.get(name);
        }
    }

    public static class Fail extends Exception {
        final int status;
        final String code;

        Fail(int status, String code) {
            super(code);
            this.status = status;
            this.code = code;
        }
    }

    public static Fail fail(int status, String code) {
        return new Fail(status, code);
    }

    /** A reply object with one field. */
    public static JSONObject reply(String key, Object value) {
        JSONObject ret = new JSONObject();
        ret.put(key, value);
        return ret;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.parts = path.split("/");
            this.open = open;
            this.handler = handler;
        }
    }

    private final ApiState state = new ApiState();
    private static ApiStub shared;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    /** Milliseconds every answer waits before it is sent (a slow server, for time-outs). */
    private volatile long delayMillis;
    /** A path answered with a server error (500) whatever its route (a failing service), or null. */
    private volatile String failingPath;

    public ApiStub() {
        for (Area area : AREAS) {
            area.register(this);
        }
    }

    public ApiState state() {
        return state;
    }

    public void route(String method, String path, boolean open, Handler handler) {
        routes.add(new Route(method, path, open, handler));
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setFailingPath(String failingPath) {
        this.failingPath = failingPath;
    }

    /** Starts on the given port of 127.0.0.1; 0 takes a free port. */
    public ApiStub start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public static ApiStub startOnFreePort() throws IOException {
        return new ApiStub().start(0);
    }

    /**
     * The one stub of a test run, for tests that go through the app's ServiceFactory (which keeps
     * the first base URL it reads): started once, named by sinengbusiness.api.url, never stopped.
     * Its state lives on across tests: each test adds the accounts and records it needs.
     */
    public static synchronized ApiStub shared() throws IOException {
        if (shared == null) {
            shared = startOnFreePort();
        }
        System.setProperty("sinengbusiness.api.url", shared.url());
        System.setProperty("sinengbusiness.realip.url", shared.url() + "ip");
        shared.delayMillis = 0;
        shared.failingPath = null;
        return shared;
    }

    /** The base URL to give the app (system property sinengbusiness.api.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        try {
            String body = read(ex.getRequestBody());
            // Like the server, "a//b" is "a/b" (CommonService.STORE_PATH ends in a slash).
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/{2,}", "/");
            Request req = new Request(ex.getRequestMethod(), path, body);
            req.remoteAddress = ex.getRemoteAddress().getAddress().getHostAddress();
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(body, req.params);
            }
            if (path.equals(failingPath)) {
                throw fail(500, "sorry_for_server_exception");
            }
            Route route = match(req);
            if (route == null) {
                throw fail(404, "RESULT_IS_NULL");
            }
            if (!route.open) {
                req.user = state.userByAuthorization(ex.getRequestHeaders().getFirst("authorization"));
                if (req.user == null) {
                    throw fail(401, "solarman_token_invalid");
                }
            }
            Object result = route.handler.handle(req);
            out = result instanceof String ? (String) result : JSON.toJSONString(result, SerializerFeature.DisableCircularReferenceDetect);
        } catch (Fail f) {
            status = f.status;
            JSONObject err = new JSONObject();
            err.put("code", f.code);
            err.put("message", f.code);
            out = err.toJSONString();
        } catch (RuntimeException e) {
            status = 500;
            out = "{\"code\":\"sorry_for_server_exception\"}";
        }
        if (delayMillis > 0) {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        try {
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (IOException ignored) {
            // the client gave up (time-out)
        }
    }

    /** The route whose path fits with the most literal segments ("station/follow" before "station/{plantId}"). */
    private Route match(Request req) {
        String[] parts = req.path.split("/");
        Route best = null;
        Map<String, String> bestVars = null;
        int bestLiterals = -1;
        for (Route r : routes) {
            if (!r.method.equals(req.method) || r.parts.length != parts.length) {
                continue;
            }
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                if (r.parts[i].startsWith("{")) {
                    vars.put(r.parts[i].substring(1, r.parts[i].length() - 1), decode(parts[i]));
                } else {
                    ok = r.parts[i].equals(parts[i]);
                }
            }
            if (ok && parts.length - vars.size() > bestLiterals) {
                best = r;
                bestVars = vars;
                bestLiterals = parts.length - vars.size();
            }
        }
        if (best != null) {
            req.pathParams.putAll(bestVars);
        }
        return best;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                into.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Runs the stand-in until killed: java com.draradex.apistub.ApiStub [port] */
    public static void main(String[] args) throws IOException {
        ApiStub stub = new ApiStub();
        LoginApi.addOrg(stub.state(), stub.state().addUser("demo", "demo123"), "Demo Solar", LoginApi.OWNER_ROLE);
        stub.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in at " + stub.url());
    }
}
