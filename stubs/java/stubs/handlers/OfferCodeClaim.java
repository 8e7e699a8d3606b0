/*
 * Part of the stand-in server (stubs/): the transactions server's offer-code claim. Needs a token
 * from the login; hands out the next unclaimed code of stubs/data/transactions/offer_codes.json,
 * one per account. That pool is empty, so every claim answers that no code is redeemable (status
 * 0, no code) and the app stays unpaid.
 */
package stubs.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

public final class OfferCodeClaim extends Handler {
    private final Set<String> given = ConcurrentHashMap.newKeySet();
    private final Map<String, String> byAccount = new ConcurrentHashMap<>();

    @Override
    public String host() {
        return "graphics-transaction.example";
    }

    @Override
    public String path() {
        return "api/public/v1/transaction/offer_code/claim";
    }

    @Override
    public synchronized Response handle(Exchange request) throws IOException {
        String token = request.header("X-Auth-Token");
        String account = token == null ? null : sibling(TransactionLogin.class).tokens.get(token);
        if (account == null) return Response.json(TransactionLogin.answer(10003, "invalid token", null));
        String code = byAccount.get(account);
        if (code == null) {
            JsonArray pool = readJsonFile("transactions/offer_codes.json").getAsJsonObject().getAsJsonArray("codes");
            for (int i = 0; i < pool.size() && code == null; i++) {
                String c = pool.get(i).getAsString();
                if (given.add(c)) code = c;
            }
            if (code != null) byAccount.put(account, code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", code == null ? 0 : 1);
        data.addProperty("offer_code", code);
        data.addProperty("redemption_link", code == null ? null : "https://play.google.com/redeem?code=" + code);
        return Response.json(TransactionLogin.answer(0, "ok", data));
    }
}
