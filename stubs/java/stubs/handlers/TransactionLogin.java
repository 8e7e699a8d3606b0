/*
 * Part of the stand-in server (stubs/): the transactions server's visitor login. Gives the account
 * a fresh access token and keeps which account it belongs to.
 */
package stubs.handlers;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

public final class TransactionLogin extends Handler {
    /** Access token to account. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();

    @Override
    public String host() {
        return "graphics-transaction.example";
    }

    @Override
    public String path() {
        return "api/public/v1/transaction/login";
    }

    static JsonObject answer(int code, String message, JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("error_code", code);
        out.addProperty("error_message", message);
        out.add("data", data);
        return out;
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        JsonObject body = request.bodyJson();
        String account = body.has("auth_account") && !body.get("auth_account").isJsonNull() ? body.get("auth_account").getAsString() : "";
        if (account.isBlank()) return Response.json(answer(10001, "auth_account is required", null));
        String type = body.has("login_type") ? body.get("login_type").getAsString() : "visitor";
        if (!type.equals("visitor")) return Response.json(answer(10002, "unsupported login_type " + type, null));
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", token);
        JsonObject data = new JsonObject();
        data.add("token", t);
        return Response.json(answer(0, "ok", data));
    }
}
