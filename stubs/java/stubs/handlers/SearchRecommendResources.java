/*
 * Part of the stand-in server (stubs/): catalog search/recommend/resources. For the material ids
 * sent, recommends the other materials of the same kind (their "more" type); when none of the ids
 * is known, every material.
 */
package stubs.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import stubs.Exchange;
import stubs.Response;

public final class SearchRecommendResources extends CatalogHandler {
    @Override
    public String path() {
        return "search/recommend/resources";
    }

    private static String kind(JsonObject material) {
        JsonElement more = material.get("more");
        return more != null && more.isJsonObject() && more.getAsJsonObject().has("type") ? more.getAsJsonObject().get("type").getAsString() : "";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        if (!isPost(request)) return Response.status(405, "POST only");
        Set<Long> ids = ids(request, "resource_ids");
        JsonArray materials = readJson("catalog/materials.json").getAsJsonArray();
        Set<String> kinds = new HashSet<>();
        for (JsonElement m : materials) if (ids.contains(m.getAsJsonObject().get("id").getAsLong())) kinds.add(kind(m.getAsJsonObject()));
        JsonArray out = new JsonArray();
        for (JsonElement m : materials) {
            JsonObject o = m.getAsJsonObject();
            if (ids.contains(o.get("id").getAsLong())) continue;
            if (kinds.isEmpty() || kinds.contains(kind(o))) out.add(m);
        }
        return answer("recommend_resources", out);
    }
}
