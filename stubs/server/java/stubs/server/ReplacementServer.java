// Stand-in replacement server for the app's backend: the JDK HTTP server on 127.0.0.1 serving the app's REST API from in-memory state.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts the stand-in backend. In-process: {@code ReplacementServer s = ReplacementServer.start(0);
 * s.baseUrl(); ... s.stop();}. From the command line: {@code java stubs.server.ReplacementServer [port]}.
 * JobSwipeApi's base URL is {@link #baseUrl()}, RecruiterApi's is {@code baseUrl() + "recruiter/v1/utiliity/"}.
 */
public final class ReplacementServer {

    /** System property naming the seed file; by default stubs/server/seed.json is looked up from the working directory upwards. */
    public static final String SEED_PROPERTY = "replacement.server.seed";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Routes routes;

    private ReplacementServer(HttpServer http, ExecutorService executor, Routes routes) {
        this.http = http;
        this.executor = executor;
        this.routes = routes;
    }

    /** Binds 127.0.0.1 on the given port (0 = a free port) with the default seed file. */
    public static ReplacementServer start(int port) {
        return start(port, defaultSeed());
    }

    public static ReplacementServer start(int port, Path seedFile) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(8, runnable -> {
                Thread thread = new Thread(runnable, "replacement-server");
                thread.setDaemon(true);
                return thread;
            });
            String baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            Store store = new Store(Files.readString(seedFile, StandardCharsets.UTF_8), baseUrl);
            Routes routes = new Routes(store);
            ReplacementServer server = new ReplacementServer(http, executor, routes);
            http.createContext("/", server::handle);
            http.setExecutor(executor);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the replacement server: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ReplacementServer server = start(port);
        System.out.println("Replacement server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    static Path defaultSeed() {
        String property = System.getProperty(SEED_PROPERTY);
        if (property != null) return Paths.get(property);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(candidate)) return candidate;
        }
        throw new IllegalStateException("seed.json not found; set -D" + SEED_PROPERTY + "=<path>");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Res res;
        try {
            Req req = new Req(exchange);
            res = routes.dispatch(req);
        } catch (ApiError e) {
            res = Res.error(e.status, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.error(500, "Server error: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", res.contentType);
        boolean noBody = "HEAD".equals(exchange.getRequestMethod()) || res.body.length == 0;
        exchange.sendResponseHeaders(res.status, noBody ? -1 : res.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(res.body);
            }
        }
        exchange.close();
    }

    /** A failed call: the status code and the message the app shows (body {"success":false,"message":...}). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One incoming request: method, decoded path segments, query, headers and body. */
    static final class Req {
        final String method;
        final List<String> segments = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> params = new HashMap<>();
        final String contentType;
        final String remoteAddress;
        final byte[] body;
        private final HttpExchange exchange;
        Store.User user;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            for (String s : exchange.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) segments.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            remoteAddress = exchange.getRemoteAddress().getAddress().getHostAddress();
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        String queryValue(String name) {
            String value = query.get(name);
            return value == null || value.isBlank() || value.equals("null") ? null : value;
        }

        int queryInt(String name, int fallback) {
            String value = queryValue(name);
            if (value == null) return fallback;
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Invalid value for " + name + ": " + value);
            }
        }

        /**
         * The request's fields as one JSON object, from a JSON body or from a form-encoded one (the
         * older screens' calls).
         */
        /** A form-encoded body: the older screens' calls. */
        boolean isForm() {
            return contentType.startsWith("application/x-www-form-urlencoded");
        }

        JsonObject fields() {
            if (isForm()) return formFields();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                JsonElement element = JsonParser.parseString(text);
                if (element.isJsonObject()) return element.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: falls through
            }
            throw new ApiError(400, "Expected a JSON object body");
        }

        /** Fields the older screens send as lists: Retrofit repeats the key once per item. */
        private static final java.util.Set<String> FORM_LISTS = java.util.Set.of("keywordPhrases", "negativeKeywordPhrases",
                "search2KeywordPhrases", "search2NegativeKeywordPhrases", "search3Companies", "gigJobTypes");

        /** A form body as JSON: "true"/"false" become booleans, list fields ("x" or "x[]") arrays. */
        private JsonObject formFields() {
            JsonObject fields = new JsonObject();
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                if (key.endsWith("[]")) key = key.substring(0, key.length() - 2);
                JsonPrimitive primitive = value.equals("true") || value.equals("false")
                        ? new JsonPrimitive(Boolean.parseBoolean(value)) : new JsonPrimitive(value);
                if (FORM_LISTS.contains(key)) {
                    if (!fields.has(key)) fields.add(key, new JsonArray());
                    fields.getAsJsonArray(key).add(primitive);
                } else {
                    fields.add(key, primitive);
                }
            }
            return fields;
        }

        /** Multipart parts by name; a part the app sent through the Gson converter ("\"text\"") is unquoted. */
        Map<String, Part> parts() {
            String marker = "boundary=";
            int at = contentType.indexOf(marker);
            if (!contentType.startsWith("multipart/") || at < 0) throw new ApiError(400, "Expected a multipart body");
            String boundary = contentType.substring(at + marker.length()).split(";")[0].trim().replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            Map<String, Part> parts = new LinkedHashMap<>();
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2; // skip CRLF after the delimiter
                int next = indexOf(body, delimiter, headersStart);
                if (next < 0 || headersStart > body.length) break;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                if (headersEnd < 0 || headersEnd > next) break;
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the next delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, dataEnd));
                Part part = new Part(headers, data);
                if (part.name != null) parts.put(part.name, part);
                start = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }

    /** One part of a multipart body. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String headers, byte[] data) {
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            this.name = name;
            this.filename = filename;
            this.contentType = type == null ? "application/octet-stream" : type;
            this.data = data;
        }

        String text() {
            String text = new String(data, StandardCharsets.UTF_8).trim();
            if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
                return JsonParser.parseString(text).getAsString();
            }
            return text;
        }

        private static String attribute(String line, String key) {
            for (String piece : line.split(";")) {
                String p = piece.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
            return null;
        }
    }

    /** A response: status, content type and bytes. */
    static final class Res {
        final int status;
        final String contentType;
        final byte[] body;

        Res(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Res json(int status, JsonElement json) {
            return new Res(status, "application/json; charset=utf-8", Store.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Res error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("success", false);
            body.addProperty("message", message);
            return json(status, body);
        }
    }
}
