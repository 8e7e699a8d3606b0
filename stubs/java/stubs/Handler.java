/*
 * Part of the stand-in server (stubs/): one endpoint of one of the app's outside servers. A
 * subclass in package stubs.handlers names its host and path and computes its answer from the
 * request; the server finds it by itself.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public abstract class Handler {
    protected static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    protected StubServer server;

    void attach(StubServer server) {
        this.server = server;
    }

    /** The host the app calls, e.g. "graphics.api.example". */
    public abstract String host();

    /** The path under the host, without a leading slash, e.g. "launch/menus"; a trailing '*' matches any rest. */
    public abstract String path();

    public abstract Response handle(Exchange request) throws IOException;

    boolean matches(String host, String path) {
        if (!host().equals(host)) return false;
        String p = path();
        return p.endsWith("*") ? path.startsWith(p.substring(0, p.length() - 1)) : p.equals(path);
    }

    /** The data folder (stubs/data). */
    public File readDataDir() {
        return server.dataDir;
    }

    /** A data file under stubs/data. */
    protected File dataFile(String name) {
        return new File(server.dataDir, name);
    }

    protected JsonElement readJson(String name) throws IOException {
        return readJsonFile(name);
    }

    /** A JSON data file under stubs/data. */
    public JsonElement readJsonFile(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataFile(name).toPath()), StandardCharsets.UTF_8));
    }

    /** The server's handler of the given class (for handlers that share what they keep). */
    protected <T extends Handler> T sibling(Class<T> type) {
        return server.handler(type);
    }
}
