/*
 * Part of the stand-in server (stubs/): the file host of the app's downloads (https://cdn.app.example/…).
 * Serves the files under stubs/data/files by their path.
 */
package stubs.handlers;

import java.io.File;
import java.io.IOException;


import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

public final class Files extends Handler {
    @Override
    public String host() {
        return "cdn.app.example";
    }

    @Override
    public String path() {
        return "*";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        File root = dataFile("files").getCanonicalFile();
        File file = new File(root, request.path).getCanonicalFile();
        if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) return Response.status(404, "no file " + request.path);
        String name = file.getName().toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".json") ? "application/json" : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
        return Response.bytes(type, java.nio.file.Files.readAllBytes(file.toPath()));
    }
}
