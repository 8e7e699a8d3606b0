/*
 * Part of the stand-in server (stubs/): the object store that holds the pictures shared in the chum
 * (bucket "media-bucket-example", objects "image/android/<date>/<name>.png" as ImageUploadUtil names
 * them). A PUT stores the body under its path, a GET hands back what was stored.
 */
package stubs.handlers;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

public final class ChumMediaBucket extends Handler {
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> types = new ConcurrentHashMap<>();

    @Override
    public String host() {
        return "media-bucket-example.oss.example";
    }

    @Override
    public String path() {
        return "*";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        if (request.method.equals("PUT")) {
            objects.put(request.path, request.body);
            String type = request.header("Content-Type");
            types.put(request.path, type == null ? "application/octet-stream" : type);
            return Response.status(200, "");
        }
        byte[] body = objects.get(request.path);
        if (body == null) return Response.status(404, "no object " + request.path);
        return Response.bytes(types.get(request.path), body);
    }
}
