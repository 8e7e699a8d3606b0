/*
 * Part of the stand-in server (stubs/): the config server's api/public/v1/config. Answers the
 * sections named in "types" that stubs/data/config/sections holds, each as a JSON string under its
 * name, encrypted DES/ECB/PKCS5 with the app's key (stubs/data/config/apps.json), as the app reads it.
 */
package stubs.handlers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

public final class RemoteConfig extends Handler {
    /** The "types" of every request, in order. */
    public final java.util.List<String> requestedTypes = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    @Override
    public String host() {
        return "conf.app.example";
    }

    @Override
    public String path() {
        return "api/public/v1/config";
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        return answer(this, request.query.getOrDefault("app_id", ""), request.query.getOrDefault("types", ""), requestedTypes);
    }

    /** The sections named in types for the app, encrypted with its key. */
    static Response answer(Handler h, String appId, String types, java.util.List<String> requested) throws IOException {
        JsonElement app = h.readJsonFile("config/apps.json").getAsJsonObject().get(appId);
        if (app == null) return Response.status(403, "unknown app_id");
        requested.add(types);
        JsonObject answer = new JsonObject();
        for (String type : types.split(",")) {
            File section = new File(h.readDataDir(), "config/sections/" + type.trim() + ".json");
            if (!type.isBlank() && section.isFile()) {
                String json = JsonParser.parseString(new String(Files.readAllBytes(section.toPath()), StandardCharsets.UTF_8)).toString();
                answer.addProperty(type.trim(), json);
            }
        }
        byte[] key = Arrays.copyOf(app.getAsJsonObject().get("des_key").getAsString().getBytes(StandardCharsets.UTF_8), 8);
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
            return Response.bytes("application/octet-stream", cipher.doFinal(answer.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
