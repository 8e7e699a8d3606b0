/*
 * Part of the stand-in server (stubs/): catalog launch/resources: the launch resources (stubs/data/catalog/launch_resources.json) by id.
 */
package stubs.handlers;

import java.io.IOException;

import stubs.Exchange;
import stubs.Response;

public final class LaunchResources extends CatalogHandler {
    @Override
    public String path() {
        return "launch/resources";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        if (!isPost(request)) return Response.status(405, "POST only");
        return answer("resources", select("launch_resources.json", "id", ids(request, "ids")));
    }
}
