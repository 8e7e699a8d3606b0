/*
 * Part of the stand-in server (stubs/): the telemetry server's api/gap/event/track. Checks the
 * app id (stubs/data/gap/apps.json) and the HMAC-SHA256 signature over method, path, query and
 * body, decrypts the AES-256-GCM batch with the app's key, keeps its records, and answers with an
 * encrypted {"code":"0"} as the app expects.
 */
package stubs.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.Exchange;
import stubs.Handler;
import stubs.Response;

public final class GapEventTrack extends Handler {
    /** Every record received, with the device context of its batch under "device_context". */
    public final List<JsonObject> records = new CopyOnWriteArrayList<>();

    @Override
    public String host() {
        return "gap.app.example";
    }

    @Override
    public String path() {
        return "api/gap/event/track";
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    @Override
    public Response handle(Exchange request) throws IOException {
        if (!request.method.equals("POST")) return Response.status(405, "POST only");
        JsonElement app = readJson("gap/apps.json").getAsJsonObject().get(request.query.getOrDefault("app_id", ""));
        if (app == null) return Response.status(403, "unknown app_id");
        String aesKey = app.getAsJsonObject().get("aes_key").getAsString();
        String secret = app.getAsJsonObject().get("api_secret").getAsString();
        String body = request.bodyText();
        try {
            String signed = "POST\n" + request.rawPath + "\n" + (request.rawQuery == null ? "" : request.rawQuery) + "\n" + body;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = b64(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
            String given = request.header("X-Signature");
            if (given == null || !MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), given.getBytes(StandardCharsets.UTF_8))) {
                return Response.status(401, "bad signature");
            }
            byte[] iv = Base64.getUrlDecoder().decode(request.header("X-Gap-Encryption-Iv"));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"), new GCMParameterSpec(128, iv));
            JsonObject batch = JsonParser.parseString(new String(cipher.doFinal(Base64.getUrlDecoder().decode(body)), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonArray data = batch.getAsJsonArray("data");
            for (JsonElement e : data) {
                JsonObject record = e.getAsJsonObject().deepCopy();
                record.add("device_context", batch.get("device_context"));
                records.add(record);
            }

            Map<String, String> answer = new LinkedHashMap<>();
            answer.put("code", "0");
            answer.put("message", "accepted " + data.size());
            answer.put("trace_id", UUID.randomUUID().toString());
            byte[] replyIv = new byte[12];
            new SecureRandom().nextBytes(replyIv);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"), new GCMParameterSpec(128, replyIv));
            String reply = b64(cipher.doFinal(GSON.toJson(answer).getBytes(StandardCharsets.UTF_8)));
            return Response.json(reply).header("X-Gap-Encrypted", "true").header("X-Gap-Encryption-Iv", b64(replyIv));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return Response.status(400, "cannot read batch: " + e);
        }
    }
}
