/*
 * Part of the stand-in server (stubs/): one request as a handler sees it (method, host, path, query,
 * headers, body), and the dispatch from the server's one context to the handler of its path.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Exchange {
    public final String method;
    public final String host;
    public final String path;
    /** The request's path and query as sent (what a signature covers). */
    public final String rawPath;
    public final String rawQuery;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final byte[] body;
    private final HttpExchange raw;
    private final StubServer server;

    private Exchange(StubServer server, HttpExchange raw, String host, String path, byte[] body) {
        this.server = server;
        this.raw = raw;
        this.method = raw.getRequestMethod();
        this.host = host;
        this.path = path;
        this.body = body;
        this.rawPath = raw.getRequestURI().getRawPath();
        this.rawQuery = raw.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    public String header(String name) {
        return raw.getRequestHeaders().getFirst(name);
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public JsonObject bodyJson() {
        JsonElement e = body.length == 0 ? new JsonObject() : JsonParser.parseString(bodyText());
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The form fields of an application/x-www-form-urlencoded body. */
    public Map<String, String> form() {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : bodyText().split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The address of this server as the app reached it, for URLs handed back to the app. */
    public String serverUrl() {
        return server.url();
    }

    static void dispatch(StubServer server, HttpExchange raw) throws IOException {
        try {
            String full = raw.getRequestURI().getRawPath();
            String rest = full.startsWith("/") ? full.substring(1) : full;
            int slash = rest.indexOf('/');
            String host = slash < 0 ? rest : rest.substring(0, slash);
            String path = slash < 0 ? "" : rest.substring(slash + 1);
            byte[] body = raw.getRequestBody().readAllBytes();
            Exchange ex = new Exchange(server, raw, host, path, body);
            Response response = null;
            for (Handler h : server.handlers()) {
                if (h.matches(host, path)) {
                    response = h.handle(ex);
                    break;
                }
            }
            if (response == null) response = Response.status(404, "no stub for " + host + "/" + path);
            send(raw, response);
        } catch (RuntimeException | IOException e) {
            send(raw, Response.status(500, String.valueOf(e)));
        } finally {
            raw.close();
        }
    }

    private static void send(HttpExchange raw, Response r) throws IOException {
        raw.getResponseHeaders().set("Content-Type", r.contentType);
        r.headers.forEach((k, v) -> raw.getResponseHeaders().set(k, v));
        raw.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        if (r.body.length > 0) {
            try (OutputStream out = raw.getResponseBody()) {
                out.write(r.body);
            }
        }
    }
}
