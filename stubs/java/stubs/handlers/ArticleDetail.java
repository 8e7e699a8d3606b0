/*
 * Part of the stand-in server (stubs/): the articles server's api/public/v1/article: one article
 * by article_id, in the device's language (English when it has none); status 404 when absent.
 */
package stubs.handlers;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;

import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

public final class ArticleDetail extends Handler {
    @Override
    public String host() {
        return "faccore.partner.example";
    }

    @Override
    public String path() {
        return "api/public/v1/article";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        JsonObject body = request.bodyJson();
        int id = body.has("article_id") ? body.get("article_id").getAsInt() : -1;
        for (JsonObject a : Articles.forDevice(this, body)) {
            if (a.get("id").getAsInt() == id) return Response.json(Articles.answer("0", "ok", a));
        }
        return Response.json(Articles.answer("404", "no article " + id, JsonNull.INSTANCE));
    }
}
