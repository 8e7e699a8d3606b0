/*
 * Part of the stand-in server (stubs/): the cut-out server's foreground detection. Fetches the
 * posted image_url (links to the app's *.example hosts are read from this server), takes the
 * commonest colour of the image's border as background and makes every pixel within a small
 * distance of it transparent; the result is a PNG kept here and served by CutoutResult.
 */
package stubs.handlers;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

public final class ForegroundDetection extends Handler {
    /** How far (RGB distance) a pixel may be from the background colour and still count as background. */
    static final int TOLERANCE = 48;

    /** Cut-out PNGs by request id. */
    final Map<String, byte[]> results = new ConcurrentHashMap<>();

    @Override
    public String host() {
        return "graphics.app.example";
    }

    @Override
    public String path() {
        return "api/public/v1/graphics/foreground_detection";
    }

    private static JsonObject answer(int code, String message, JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("error_code", code);
        out.addProperty("error_message", message);
        out.add("data", data);
        return out;
    }

    /** The image's pixels with its border's commonest colour (and colours near it) made transparent. */
    static BufferedImage cutOut(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = 0; x < w; x++) {
            counts.merge(image.getRGB(x, 0) | 0xFF000000, 1, Integer::sum);
            counts.merge(image.getRGB(x, h - 1) | 0xFF000000, 1, Integer::sum);
        }
        for (int y = 0; y < h; y++) {
            counts.merge(image.getRGB(0, y) | 0xFF000000, 1, Integer::sum);
            counts.merge(image.getRGB(w - 1, y) | 0xFF000000, 1, Integer::sum);
        }
        int background = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = image.getRGB(x, y);
                int dr = ((p >> 16) & 0xFF) - ((background >> 16) & 0xFF);
                int dg = ((p >> 8) & 0xFF) - ((background >> 8) & 0xFF);
                int db = (p & 0xFF) - (background & 0xFF);
                boolean isBackground = dr * dr + dg * dg + db * db <= TOLERANCE * TOLERANCE;
                out.setRGB(x, y, isBackground ? 0 : p);
            }
        }
        return out;
    }

    private InputStream open(Exchange request, String imageUrl) throws IOException {
        URI uri = URI.create(imageUrl);
        if (uri.getHost() != null && uri.getHost().endsWith(".example")) {
            uri = URI.create(request.serverUrl() + "/" + uri.getHost() + uri.getRawPath());
        }
        URL url = uri.toURL();
        return url.openStream();
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        JsonObject body = request.bodyJson();
        String imageUrl = body.has("image_url") && !body.get("image_url").isJsonNull() ? body.get("image_url").getAsString() : "";
        if (imageUrl.isBlank()) return Response.json(answer(40001, "image_url is required", null));
        BufferedImage image;
        try (InputStream in = open(request, imageUrl)) {
            image = ImageIO.read(new ByteArrayInputStream(in.readAllBytes()));
        } catch (IOException | IllegalArgumentException e) {
            return Response.json(answer(40002, "cannot read image_url: " + e.getMessage(), null));
        }
        if (image == null) return Response.json(answer(40003, "image_url is not an image", null));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(cutOut(image), "png", png);
        String id = UUID.randomUUID().toString();
        results.put(id, png.toByteArray());
        JsonObject data = new JsonObject();
        data.addProperty("request_id", id);
        data.addProperty("img_format", 0);
        data.addProperty("result_url", "https://graphics.app.example/api/public/v1/graphics/results/" + id + ".png");
        return Response.json(answer(0, "ok", data));
    }
}
