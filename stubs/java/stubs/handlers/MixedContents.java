/*
 * Part of the stand-in server (stubs/): catalog genius/mixed_contents, the catalog's top-level
 * modules (stubs/data/catalog/genius_modules.json: stickers 421, ...) whose id the request's JSON
 * array asks for, in the data file's order, as a bare list (GeniusResp).
 */
package stubs.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import stubs.Exchange;
import stubs.Response;

public final class MixedContents extends CatalogHandler {
    @Override
    public String path() {
        return "genius/mixed_contents";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        if (!isPost(request)) return Response.status(405, "POST only");
        Set<Long> ids = new HashSet<>();
        JsonElement body = JsonParser.parseString(request.bodyText());
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) ids.add(e.getAsLong());
        }
        JsonArray modules = select("genius_modules.json", "id", ids);
        return Response.json(GSON.toJson(modules));
    }
}
