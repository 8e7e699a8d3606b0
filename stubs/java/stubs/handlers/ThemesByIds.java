/*
 * Part of the stand-in server (stubs/): catalog themes/ids. The ids are wallpaper theme detail
 * ids; the answer holds each wallpaper theme (stubs/data/catalog/wallpaper_themes.json) that has one
 * of them among its details, with all its details.
 */
package stubs.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Set;

import stubs.Exchange;
import stubs.Response;

public final class ThemesByIds extends CatalogHandler {
    @Override
    public String path() {
        return "themes/ids";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        if (!isPost(request)) return Response.status(405, "POST only");
        Set<Long> ids = ids(request, "ids");
        JsonArray out = new JsonArray();
        for (JsonElement theme : readJson("catalog/wallpaper_themes.json").getAsJsonArray()) {
            for (JsonElement detail : theme.getAsJsonObject().getAsJsonArray("details")) {
                if (ids.contains(detail.getAsJsonObject().get("theme_detail_id").getAsLong())) {
                    out.add(theme);
                    break;
                }
            }
        }
        return answer("content", out);
    }
}
