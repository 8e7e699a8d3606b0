/*
 * Part of the stand-in server (stubs/): catalog widget/themes/ids: the widget themes (stubs/data/catalog/widget_themes.json) by id.
 */
package stubs.handlers;

import java.io.IOException;

import stubs.Exchange;
import stubs.Response;

public final class WidgetThemesByIds extends CatalogHandler {
    @Override
    public String path() {
        return "widget/themes/ids";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        if (!isPost(request)) return Response.status(405, "POST only");
        return answer("content", select("widget_themes.json", "id", ids(request, "ids")));
    }
}
