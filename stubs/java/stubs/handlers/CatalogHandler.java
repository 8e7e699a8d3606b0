/*
 * Part of the stand-in server (stubs/): the catalog ("genius") server graphics.api.example. Its id
 * endpoints take {"ids":[...]} and answer with the records of stubs/data/catalog whose id is asked
 * for, in the data file's order, under one list field. Subclasses name the path, the data file,
 * the record's id field and the answer's field.
 */
package stubs.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

abstract class CatalogHandler extends Handler {
    static final String HOST = "graphics.api.example";

    @Override
    public String host() {
        return HOST;
    }

    /** The ids of the request body ({"ids":[...]} or the given field). */
    static Set<Long> ids(Exchange request, String field) {
        Set<Long> ids = new HashSet<>();
        JsonElement list = request.bodyJson().get(field);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsLong());
        }
        return ids;
    }

    /** The records of a catalog data file whose field holds one of the ids. */
    JsonArray select(String file, String idField, Set<Long> ids) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : readJson("catalog/" + file).getAsJsonArray()) {
            JsonElement id = e.getAsJsonObject().get(idField);
            if (id != null && ids.contains(id.getAsLong())) out.add(e);
        }
        return out;
    }

    static Response answer(String field, JsonArray list) {
        JsonObject body = new JsonObject();
        body.add(field, list);
        return Response.json(GSON.toJson(body));
    }

    static boolean isPost(Exchange request) {
        return request.method.equals("POST");
    }
}
