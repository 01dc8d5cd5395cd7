/*
 * Stands in for the app's servers, which can't be had here: the CME API (cme.domain + "api/"), the
 * feed, post and user domains, and the two doctor-patient APIs (cme.patientPostApi,
 * cme.patientUserApi). One small HTTP server on 127.0.0.1 answers the endpoints the app calls, in
 * the shapes its models read, from state kept in memory for the run and seeded from
 * stubs/server/data.json. Each area's endpoints are in a class of their own beside this one.
 */
package com.midafen.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class CmeServer {

    /** Path prefixes: the CME API, and the doctor-patient post and user APIs. */
    public static final String API = "/api/", PATIENT_POST = "/patient-post/", PATIENT_USER = "/patient-user/";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The state, seeded from data.json; every area reads and changes it under the server's lock. */
    public final JsonObject data;
    /** The SMS stand-in: each message "sent", as {mobile, text}, in order. */
    public final List<String[]> outbox = Collections.synchronizedList(new ArrayList<>());
    /** Issued access tokens and the id of the user each belongs to. */
    final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** Uploaded files by name, served back under /files/. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    /** One endpoint's logic: returns the reply's body (serialised with Gson) or throws a {@link Status}. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A reply other than 200, with its body. */
    public static class Status extends RuntimeException {
        final int code;
        final Object body;

        public Status(int code, String message) {
            this(code, message(code == 401 ? "UNAUTHORIZED" : "BAD_REQUEST", message));
        }

        public Status(int code, Object body) {
            super(String.valueOf(code));
            this.code = code;
            this.body = body;
        }
    }

    /** One request, as a handler sees it. */
    public static class Call {
        public final CmeServer server;
        public final String method, path;
        public final Map<String, String> vars = new HashMap<>(), query = new HashMap<>(), headers = new HashMap<>();
        /** Multipart parts: the files by part name, and the plain fields in {@link #body}. */
        public final Map<String, byte[]> parts = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        /** Headers to send with the reply (an S3 object's ETag). */
        public final Map<String, String> replyHeaders = new HashMap<>();
        /** The JSON body, or the multipart fields as strings; an empty object when there is none. */
        public JsonElement body = new JsonObject();
        /** The signed-in user, for routes that need one. */
        public JsonObject user;
        String token;

        Call(CmeServer server, String method, String path) {
            this.server = server;
            this.method = method;
            this.path = path;
        }

        public JsonObject json() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** A body field, query parameter or path variable by name, or null. */
        public String param(String name) {
            JsonElement value = json().get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return vars.containsKey(name) ? vars.get(name) : query.get(name);
        }

        public long userId() {
            return user.get("id").getAsLong();
        }
    }

    private static class Route {
        final String method;
        final String[] segments;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.segments = path.split("/", -1);
            this.auth = auth;
            this.handler = handler;
        }

        boolean matches(Call call) {
            String[] parts = call.path.split("/", -1);
            if (!method.equals(call.method) || parts.length != segments.length) {
                return false;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{")) {
                    vars.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return false;
                }
            }
            call.vars.putAll(vars);
            return true;
        }
    }

    public CmeServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        on("GET", "/files/{name}", false, call -> {
            byte[] file = files.get(call.vars.get("name"));
            if (file == null) {
                throw new Status(404, "No such file");
            }
            return file;
        });
        new AccountApi(this);
        new HomeApi(this, new CourseApi(this), new FeedApi(this));
        new TalkApi(this);
        new ProfileApi(this);
        new PatientApi(this);
    }

    /** Starts a server with the seeded state on 127.0.0.1 at the port (0 for a free one). */
    public static CmeServer start(int port) throws IOException {
        CmeServer server = new CmeServer(port, Paths.get(System.getProperty("cme.serverData", "stubs/server/data.json")));
        server.http.start();
        log("server on " + server.baseUrl());
        return server;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers an endpoint: the method, the full path with {name} variables, and whether it needs a token. */
    public void on(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    /** The code last "sent" by SMS to a mobile number, or null. */
    public String lastCode(String mobile) {
        synchronized (outbox) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                if (outbox.get(i)[0].equals(mobile)) {
                    return outbox.get(i)[1].replaceAll("\\D", "");
                }
            }
        }
        return null;
    }

    /** "Sends" a text to a mobile number: the outbox keeps it and the log shows it. */
    public void sms(String mobile, String text) {
        outbox.add(new String[]{mobile, text});
        log("SMS to " + mobile + ": " + text);
    }

    /** Issues a new access token for a user. */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsLong());
        return token;
    }

    public void revoke(String token) {
        tokens.remove(token);
    }

    /** The element of an array in the state whose field "id" (or another key field) has the value, or null. */
    public static JsonObject find(JsonArray array, String field, Object value) {
        for (JsonElement element : array) {
            JsonElement key = element.getAsJsonObject().get(field);
            if (key != null && !key.isJsonNull() && key.getAsString().equals(String.valueOf(value))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonArray array(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A new id for an element of an array in the state: one more than the largest. */
    public long nextId(JsonArray array) {
        long max = 0;
        for (JsonElement element : array) {
            JsonElement id = element.getAsJsonObject().get("id");
            if (id != null && !id.isJsonNull()) {
                max = Math.max(max, id.getAsLong());
            }
        }
        return max + 1;
    }

    /** Keeps an uploaded file and returns the URL it is served back at. */
    public String store(String name, byte[] content) {
        String key = UUID.randomUUID().toString().substring(0, 8) + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, content);
        return baseUrl() + "files/" + key;
    }

    /** A field as text, or "" when it is missing or null. */
    public static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Keeps an uploaded multipart file (400 when none was sent) and returns the URL it is served back at. */
    public String upload(Call call, String part) {
        byte[] file = call.parts.get(part);
        if (file == null || file.length == 0) {
            throw new Status(400, "No file was sent");
        }
        return store(call.fileNames.getOrDefault(part, part), file);
    }

    /** The usual {status, message} reply. */
    public static JsonObject message(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        Call call = new Call(this, exchange.getRequestMethod(), exchange.getRequestURI().getRawPath().replaceAll("//+", "/"));
        int code = 200;
        Object reply;
        try {
            read(exchange, call);
            Route route = null;
            for (Route candidate : routes) {
                if (candidate.matches(call)) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) {
                throw new Status(404, "No endpoint " + call.method + " " + call.path);
            }
            synchronized (this) {
                call.user = user(call);
                if (route.auth && call.user == null) {
                    throw new Status(401, "Session expired");
                }
                reply = route.handler.handle(call);
            }
        } catch (Status status) {
            code = status.code;
            reply = status.body;
        } catch (Exception e) {
            code = 500;
            reply = message("ERROR", String.valueOf(e));
            e.printStackTrace();
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply
                : (reply instanceof JsonElement ? reply.toString() : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        log(call.method + " " + exchange.getRequestURI() + " -> " + code);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json");
        call.replyHeaders.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** The user whose token the request carries (a header, or accessToken in the body or query), or null. */
    private JsonObject user(Call call) {
        for (String name : new String[]{"hk-access-token", "accesstoken", "authorization", "x-access-token"}) {
            if (call.headers.containsKey(name) && call.token == null) {
                call.token = call.headers.get(name).replaceFirst("^Bearer ", "");
            }
        }
        if (call.token == null) {
            call.token = call.json().has("accessToken") && !call.json().get("accessToken").isJsonNull()
                    ? call.json().get("accessToken").getAsString() : call.query.get("accessToken");
        }
        Long id = call.token == null ? null : tokens.get(call.token);
        return id == null ? null : find(array("users"), "id", id);
    }

    private static void read(HttpExchange exchange, Call call) throws IOException {
        exchange.getRequestHeaders().forEach((name, values) -> call.headers.put(name.toLowerCase(), values.get(0)));
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                call.query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = call.headers.getOrDefault("content-type", "");
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
        } else {
            try {
                call.body = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException notJson) {
                call.parts.put("file", body);
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonObject fields = new JsonObject();
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String key = name.find() ? name.group(1) : "file";
            if (file.find()) {
                call.parts.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
                call.fileNames.put(key, file.group(1));
            } else {
                fields.addProperty(key, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        call.body = fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** Runs the server alone: the port is the first argument, or cme.serverPort, or 8080. */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("cme.serverPort", "8080")));
    }
}
