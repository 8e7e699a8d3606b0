/*
 * Part of the stand-in server (stubs/): catalog search/recommend/widgets. For the widget theme ids
 * sent, recommends the other widget themes of their categories (source_type 1); when none of the
 * ids is known, every widget theme, newest first (source_type 0).
 */
package stubs.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.Exchange;
import stubs.Response;

public final class SearchRecommendWidgets extends CatalogHandler {
    @Override
    public String path() {
        return "search/recommend/widgets";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        if (!isPost(request)) return Response.status(405, "POST only");
        Set<Long> ids = ids(request, "widget_theme_ids");
        JsonArray themes = readJson("catalog/widget_themes.json").getAsJsonArray();
        Set<Long> categories = new HashSet<>();
        for (JsonElement t : themes) {
            JsonObject o = t.getAsJsonObject();
            if (ids.contains(o.get("id").getAsLong())) categories.add(o.get("widget_theme_category_id").getAsLong());
        }
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement t : themes) {
            JsonObject o = t.getAsJsonObject();
            if (ids.contains(o.get("id").getAsLong())) continue;
            if (categories.isEmpty() || categories.contains(o.get("widget_theme_category_id").getAsLong())) out.add(t);
        }
        if (categories.isEmpty()) out.sort((a, b) -> Long.compare(b.getAsJsonObject().get("id").getAsLong(), a.getAsJsonObject().get("id").getAsLong()));
        JsonArray list = new JsonArray();
        out.forEach(list::add);
        JsonObject body = new JsonObject();
        body.add("recommend_widgets", list);
        body.addProperty("source_type", categories.isEmpty() ? 0 : 1);
        return Response.json(GSON.toJson(body));
    }
}
