/*
 * Part of the stand-in server (stubs/): the articles server's api/public/v1/articles. Answers the
 * articles of stubs/data/articles/articles.json in the device's language (English when it has
 * none), ordered by their sequence.
 */
package stubs.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

public final class Articles extends Handler {
    @Override
    public String host() {
        return "faccore.partner.example";
    }

    @Override
    public String path() {
        return "api/public/v1/articles";
    }

    /** The articles in the request device's language, or in English when there are none. */
    static List<JsonObject> forDevice(Handler h, JsonObject request) throws IOException {
        JsonObject device = request.has("device") ? request.getAsJsonObject("device") : new JsonObject();
        String lang = device.has("lang") ? device.get("lang").getAsString() : "en";
        JsonArray all = h.readJsonFile("articles/articles.json").getAsJsonArray();
        List<JsonObject> chosen = new ArrayList<>();
        for (String l : new String[]{lang, "en"}) {
            for (JsonElement e : all) if (e.getAsJsonObject().get("lang").getAsString().equals(l)) chosen.add(e.getAsJsonObject());
            if (!chosen.isEmpty()) break;
        }
        chosen.sort(Comparator.comparingInt(a -> a.get("sequence").getAsInt()));
        return chosen;
    }

    static JsonObject answer(String code, String message, JsonElement data) {
        JsonObject status = new JsonObject();
        status.addProperty("status_code", code);
        status.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("status_result", status);
        out.add("data", data);
        return out;
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject a : forDevice(this, request.bodyJson())) list.add(a);
        JsonObject data = new JsonObject();
        data.add("article_list", list);
        data.addProperty("type", "article");
        return Response.json(answer("0", "ok", data));
    }
}
