/*
 * Part of the stand-in server (stubs/): catalog search/hot_terms, the trending terms as the
 * catalog keeps them (stubs/data/catalog/hot_terms.json); the app trims and de-duplicates them.
 */
package stubs.handlers;

import java.io.IOException;

import stubs.Exchange;
import stubs.Response;

public final class SearchHotTerms extends CatalogHandler {
    @Override
    public String path() {
        return "search/hot_terms";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        return answer("hot_terms", readJson("catalog/hot_terms.json").getAsJsonArray());
    }
}
