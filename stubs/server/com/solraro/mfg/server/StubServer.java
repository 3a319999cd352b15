/*
 * Backend stand-in for tests and the start command: a small HTTP server on this machine that
 * serves the paths of IHttp (the app reaches it through the system property "mfg.server", which
 * OkGoHttp puts in place of HOST and LOGIN_HOST). Every answer is computed from the in-memory
 * State and the request. Answers come in the envelope {"isSuccess","errorCode","message","data"},
 * except /connect/token, which answers a bare OAuth-style object. Pictures under /pic/ are
 * plain placeholder PNGs made here.
 */
package com.solraro.mfg.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {
    /** The port main() uses when it is given none. */
    public static final int DEFAULT_PORT = 18080;

    /** Answers a request with the data of the envelope, or throws Fail. */
    interface Route {
        Object handle(Req req);
    }

    /** A failed answer: isSuccess false with this error code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A body sent as it is, without the envelope. */
    static class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(int port) throws IOException {
        state = new State();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        new Account(state).register(routes);
        new Deliver(state).register(routes);
        new Track(state).register(routes);
        new Shop(state).register(routes);
        new Addresses(state).register(routes);
    }

    /** Starts a stand-in with fresh seed state; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        s.state.baseUrl = s.baseUrl();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last code "sent" to the phone, or null. */
    public String verifyCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** Runs the stand-in by hand: java ... StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in server at " + s.baseUrl() + " (seed phone 13800138000, password 123456)");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/pic/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", ("No such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(ex);
            Object body;
            synchronized (state) {
                try {
                    Object data = route.handle(req);
                    body = data instanceof Raw ? ((Raw) data).body
                            : State.obj("isSuccess", true, "errorCode", 0, "message", "", "data", data);
                } catch (Fail f) {
                    body = State.obj("isSuccess", false, "errorCode", f.code, "message", f.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 64 x 64 PNG of one colour, chosen by the picture's name. */
    static byte[] png(String name) throws IOException {
        int size = 64;
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        out.write(int4(data.length));
        out.write(head);
        out.write(data);
        out.write(int4((int) crc.getValue()));
    }

    private static byte[] int4(int v) {
        return new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    /** One request: the query merged with a JSON or form body, and the caller's token. */
    class Req {
        final Map<String, Object> params = new HashMap<>();
        final String token;

        @SuppressWarnings("unchecked")
        Req(HttpExchange ex) throws IOException {
            parseForm(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                params.putAll(State.GSON.fromJson(body, Map.class));
            } else {
                parseForm(body);
            }
            String header = ex.getRequestHeaders().getFirst("AccessCode");
            token = header == null ? null : header.trim().replaceFirst("^\\S+\\s+", "");
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        /** The parameter as text (whole numbers without ".0"), or null. */
        String str(String key) {
            Object v = params.get(key);
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return v == null ? null : String.valueOf(v);
        }

        /** The parameter as non-blank text, or a failure naming it. */
        String need(String key) {
            String v = str(key);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(400, key + " is required");
            }
            return v.trim();
        }

        int num(String key, int fallback) {
            String v = str(key);
            if (v == null || v.isEmpty()) {
                return fallback;
            }
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, key + " must be a whole number");
            }
        }

        Double dbl(String key) {
            String v = str(key);
            try {
                return v == null || v.isEmpty() ? null : Double.valueOf(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, key + " must be a number");
            }
        }

        boolean flag(String key) {
            return "true".equalsIgnoreCase(str(key));
        }

        boolean hasPosition() {
            return dbl("longitude") != null && dbl("latitude") != null;
        }

        /** A list parameter: a JSON list, or text holding a JSON list or comma-separated items. */
        @SuppressWarnings("unchecked")
        List<String> list(String key) {
            Object v = params.get(key);
            List<String> out = new ArrayList<>();
            if (v instanceof String && ((String) v).trim().startsWith("[")) {
                v = State.GSON.fromJson((String) v, List.class);
            } else if (v instanceof String && !((String) v).trim().isEmpty()) {
                v = Arrays.asList(((String) v).split(","));
            }
            if (v instanceof List) {
                for (Object o : (List<Object>) v) {
                    out.add(o instanceof Double ? String.valueOf(((Double) o).longValue()) : String.valueOf(o).trim());
                }
            }
            return out;
        }

        /** A JSON object parameter (or text holding one), or an empty map. */
        @SuppressWarnings("unchecked")
        Map<String, Object> map(String key) {
            Object v = params.get(key);
            if (v instanceof String && ((String) v).trim().startsWith("{")) {
                v = State.GSON.fromJson((String) v, Map.class);
            }
            return v instanceof Map ? (Map<String, Object>) v : new HashMap<>();
        }

        /** The signed-in user, or a 401 failure. */
        State.User user() {
            String userId = token == null ? null : state.tokens.get(token);
            if (userId == null) {
                throw new Fail(401, "Please log in");
            }
            return state.userById(userId);
        }

        State.User userOrNull() {
            String userId = token == null ? null : state.tokens.get(token);
            return userId == null ? null : state.userById(userId);
        }
    }
}
