/*
 * Part of the stand-in server (stubs/): the cut-out server's result files, as ForegroundDetection
 * made them.
 */
package stubs.handlers;

import java.io.IOException;

import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

public final class CutoutResult extends Handler {
    private static final String PREFIX = "api/public/v1/graphics/results/";

    @Override
    public String host() {
        return "graphics.app.example";
    }

    @Override
    public String path() {
        return PREFIX + "*";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        String id = request.path.substring(PREFIX.length()).replaceFirst("\\.png$", "");
        byte[] png = sibling(ForegroundDetection.class).results.get(id);
        return png == null ? Response.status(404, "no result " + id) : Response.bytes("image/png", png);
    }
}
