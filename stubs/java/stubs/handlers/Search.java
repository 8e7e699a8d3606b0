/*
 * Part of the stand-in server (stubs/): catalog search. {"text": "..."} is matched, trimmed and
 * case-insensitively, against the search labels (stubs/data/catalog/search_labels.json): a label
 * matches when its name or one of its keywords contains the text or the text contains it. Each
 * matching label comes back with the ids of its materials, widget themes and wallpaper details.
 */
package stubs.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Locale;

import stubs.Exchange;
import stubs.Response;

public final class Search extends CatalogHandler {
    @Override
    public String path() {
        return "search";
    }

    static boolean matches(String word, String text) {
        String w = word.trim().toLowerCase(Locale.ROOT);
        return !w.isEmpty() && (w.contains(text) || text.contains(w));
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        if (!isPost(request)) return Response.status(405, "POST only");
        JsonElement t = request.bodyJson().get("text");
        String text = t == null || t.isJsonNull() ? "" : t.getAsString().trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        if (!text.isEmpty()) {
            for (JsonElement e : readJson("catalog/search_labels.json").getAsJsonArray()) {
                JsonObject label = e.getAsJsonObject();
                boolean hit = matches(label.get("label_name").getAsString(), text);
                for (JsonElement k : label.getAsJsonArray("keywords")) hit |= matches(k.getAsString(), text);
                if (!hit) continue;
                JsonObject result = label.deepCopy();
                result.remove("keywords");
                out.add(result);
            }
        }
        return answer("search_results", out);
    }
}
