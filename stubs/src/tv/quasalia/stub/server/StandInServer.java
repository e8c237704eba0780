package tv.quasalia.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's API server (the backend that can't be had here). It listens on the
 * loopback interface, keeps its state in memory ({@link ServerState}) and answers the API paths the
 * app calls from what was sent: the same request gives different answers as the state changes.
 * Authenticated calls carry "Authorization: Bearer &lt;token&gt;" from a sign-up or SNS log-in.
 * Live comments go over a WebSocket ({@link LiveCommentSocket}) on a second loopback port.
 * Errors come as the app reads them: 401 without a valid session, 403 with the server's message
 * for a suspended user, 503 while maintenance is on, 404 for an unknown path or object.
 *
 * The app reaches it through its own server setting: ApiServer.LOCAL, whose port is the system
 * property "quasalia.server.port" that {@link #start(int)} sets.
 */
public final class StandInServer {
    public static final String PORT_PROPERTY = "quasalia.server.port";

    public final ServerState state = new ServerState();
    private final Router router = new Router(state);
    /** The server errors tests switch on (calls answered with a chosen status). */
    public final W3eRoutes faults = router.faults;
    private final LiveCommentSocket commentSocket = new LiveCommentSocket(state);
    private HttpServer server;
    private ExecutorService executor;

    /** Starts on the given loopback port (0 picks a free one) and sets the port property. */
    public synchronized StandInServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(LiveCommentSocket::daemon);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        commentSocket.start();
        state.chatPort = commentSocket.getPort();
        state.baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort();
        System.setProperty(PORT_PROPERTY, String.valueOf(getPort()));
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() throws IOException {
        if (server != null) {
            commentSocket.stop();
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] file = state.resourceFile(exchange.getRequestURI().getPath());
        if (file != null) {
            // A downloadable file (a gift resource zip, a movie's file): HEAD answers its size alone.
            String path = exchange.getRequestURI().getPath();
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".js") ? "application/javascript"
                    : path.endsWith(".png") ? "image/png" : path.equals("/livegame/top") ? "text/html; charset=utf-8" : "application/zip");
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Reply reply;
        try {
            Request request = Request.read(exchange);
            reply = router.route(request);
        } catch (ApiException e) {
            reply = Reply.error(e.status, e.getMessage());
        } catch (RuntimeException | JSONException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        if (reply.status == W3eRoutes.CUT_OFF) {
            // Closed before any answer: the client reads the end of the stream.
            exchange.close();
            return;
        }
        byte[] bytes = reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One received call: method, path, query and form fields, and the bearer token. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final String token;

        Request(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        static Request read(HttpExchange exchange) throws IOException, JSONException {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), token);
            request.parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                request.parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("application/json") && body.length > 0) {
                JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
                for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    request.params.put(key, String.valueOf(json.get(key)));
                }
            } else if (type != null && type.startsWith("multipart/form-data")) {
                Multipart.parse(type, body, request.params);
            }
            return request;
        }

        private void parseForm(String form) throws JSONException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                String key = URLDecoder.decode(name, StandardCharsets.UTF_8);
                String decoded = URLDecoder.decode(value, StandardCharsets.UTF_8);
                // An array field (name[]) may repeat: its values are kept, joined with commas.
                params.merge(key, decoded, (a, b) -> key.endsWith("[]") ? a + "," + b : b);
            }
        }

        String param(String name) {
            return params.get(name);
        }

        String param(String name, String defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : value;
        }

        long longParam(String name, long defaultValue) {
            try {
                return Long.parseLong(param(name, String.valueOf(defaultValue)));
            } catch (NumberFormatException e) {
                throw new ApiException(400, "bad " + name);
            }
        }

        boolean flag(String name) {
            String value = params.get(name);
            return "1".equals(value) || "true".equals(value);
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** A status and a JSON body. */
    static final class Reply {
        final int status;
        final JSONObject body;

        Reply(int status, JSONObject body) {
            this.status = status;
            this.body = body;
        }

        static Reply ok(JSONObject body) {
            return new Reply(200, body);
        }

        /** The error body the app reads: "message" in each language, as LocalizedMessage holds it. */
        static Reply error(int status, String message) {
            try {
                JSONObject text = new JSONObject().put("ja", message).put("en", message);
                return new Reply(status, new JSONObject().put("code", status).put("message", text));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A call that the state refuses, with the status and message sent back. */
    static final class ApiException extends RuntimeException {
        final int status;

        ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
