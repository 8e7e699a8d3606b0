/*
 * Part of the stand-in server (stubs/): catalog launch/menus. The ids are menu group ids; the
 * answer holds the menus of those groups (stubs/data/catalog/menus.json), ordered by order_sort.
 */
package stubs.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.Exchange;
import stubs.Response;

public final class LaunchMenus extends CatalogHandler {
    @Override
    public String path() {
        return "launch/menus";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        if (!isPost(request)) return Response.status(405, "POST only");
        List<JsonElement> menus = new ArrayList<>();
        select("menus.json", "group_id", ids(request, "ids")).forEach(menus::add);
        menus.sort(Comparator.comparingInt(m -> m.getAsJsonObject().has("order_sort") ? m.getAsJsonObject().get("order_sort").getAsInt() : 0));
        JsonArray out = new JsonArray();
        menus.forEach(out::add);
        return answer("menus", out);
    }
}
