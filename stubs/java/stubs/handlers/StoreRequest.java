/*
 * Part of the stand-in server (stubs/): the store server's ISO1801101 operation (RequestService).
 * Takes the app id and the config sections it wants from the JSON body and answers like the
 * config server (RemoteConfig): the sections, DES-encrypted with the app's key.
 */
package stubs.handlers;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

public final class StoreRequest extends Handler {
    public final List<String> requestedTypes = Collections.synchronizedList(new ArrayList<>());

    @Override
    public String host() {
        return "store.app.example";
    }

    @Override
    public String path() {
        return "ISO1801101";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        JsonObject body = request.bodyJson();
        String appId = body.has("app_id") ? body.get("app_id").getAsString() : "";
        String types = body.has("types") ? body.get("types").getAsString() : "";
        return RemoteConfig.answer(this, appId, types, requestedTypes);
    }
}
