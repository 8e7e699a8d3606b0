/*
 * Part of the stand-in server (stubs/): catalog materials/ids: the materials (widgets, DIY backgrounds; stubs/data/catalog/materials.json) by resource id.
 */
package stubs.handlers;

import java.io.IOException;

import stubs.Exchange;
import stubs.Response;

public final class MaterialsByIds extends CatalogHandler {
    @Override
    public String path() {
        return "materials/ids";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        if (!isPost(request)) return Response.status(405, "POST only");
        return answer("resources", select("materials.json", "id", ids(request, "ids")));
    }
}
