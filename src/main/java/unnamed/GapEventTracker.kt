/*
 * Sends a batch of telemetry events to the tracking endpoint as an encrypted, signed POST and
 * reports whether the server accepted it. sendBatch builds the URL with the app id and a
 * millisecond timestamp, then encrypts the JSON form of the batch with AES-GCM under a fresh
 * 12-byte IV. It signs the method, path, query and ciphertext with HMAC-SHA256 and runs the call
 * synchronously on the shared client, so it blocks the calling thread. A successful HTTP reply is
 * decrypted when its headers mark it as encrypted, then parsed, and only a response code of "0"
 * counts as success.
 */
package unnamed

import android.util.Base64
import com.melbelio.gap.telemetry.network.GapBatch
import com.melbelio.gap.telemetry.network.GapResponse
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import com.google.gson.reflect.TypeToken
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Handles event tracking requests using AES/GCM encryption with HMAC authentication.
 */
class GapEventTracker(
    val config: ApiConfig,
    val jsonCodec: Gson
) {
    /**
     * One client is built per tracker and reused for every call, with 30-second connect, read and
     * write timeouts.
     */
    val httpClient = OkHttpClient.Builder().apply {
        connectTimeout(30L, TimeUnit.SECONDS)
        readTimeout(30L, TimeUnit.SECONDS)
        writeTimeout(30L, TimeUnit.SECONDS)
    }.build()

    /**
     * Sends a batch of events for tracking using AES/GCM encryption with HMAC signing.
     *
     * @param batch Batch of telemetry events
     * @return Boolean indicating success or failure
     */
    fun sendBatch(batch: GapBatch): Boolean {
        // The timestamp goes into the query string, so it is also covered by the signature, and
        // two calls made in different milliseconds sign different inputs.
        val currentTimestamp = System.currentTimeMillis().toString()

        // Build path and query parameters
        val endpointPath = "api/gap/event/track"
        val urlBuilder = config.apiUrl.trimEnd('/').toHttpUrl().newBuilder()
        // Append the endpoint path segment by segment
        urlBuilder.addPathSegments(endpointPath)
        urlBuilder.addQueryParameter("app_id", config.appId)
        urlBuilder.addQueryParameter("timestamp", currentTimestamp)

        // Resolve final URL
        val targetUrl = urlBuilder.build()

        // Encrypt the serialized batch
        val payloadJson = jsonCodec.toJson(batch)
        // A new 12-byte IV is drawn for every call and sent in a header, because reusing an IV
        // with the same AES-GCM key breaks the cipher's guarantees.
        val iv = ByteArray(12)
        ivRandom.nextBytes(iv)
        // The key is the UTF-8 bytes of aesKey, so init throws InvalidKeyException unless that
        // string encodes to 16, 24 or 32 bytes.
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(config.aesKey.toByteArray(StandardCharsets.UTF_8), "AES"),
            GCMParameterSpec(128, iv)
        )
        // doFinal returns the ciphertext with the 128-bit tag appended, and it is Base64 encoded
        // URL-safe with no padding or line breaks, the same flags used for the signature and the
        // IV.
        val encryptedPayload = Base64.encodeToString(
            cipher.doFinal(payloadJson.toByteArray(StandardCharsets.UTF_8)),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )

        // The signed text is the canonical form
        // "POST\n/api/gap/event/track\napp_id=…&timestamp=…\n<ciphertext>", using the encoded path
        // and query; a missing query leaves an empty line. The server must rebuild exactly these
        // bytes to verify the signature.
        val signatureInput = "POST\n" + targetUrl.encodedPath + "\n" +
            (targetUrl.encodedQuery ?: "") + "\n" + encryptedPayload

        // Build and execute HTTP request
        val requestBuilder = Request.Builder()
        requestBuilder.url(targetUrl)
        // The body is the Base64 ciphertext text itself, sent under the JSON media type.
        requestBuilder.method("POST", encryptedPayload.toRequestBody(JSON_MEDIA_TYPE))
        requestBuilder.header("Accept", "application/json")

        // The MAC is keyed with apiSecret, which is kept separate from the encryption key.
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(config.apiSecret.toByteArray(StandardCharsets.UTF_8), "HmacSHA256"))
        val requestSignature = Base64.encodeToString(
            mac.doFinal(signatureInput.toByteArray(StandardCharsets.UTF_8)),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
        requestBuilder.header("X-Signature", requestSignature)
        requestBuilder.header("X-Gap-Encrypted", "true")
        requestBuilder.header("X-Gap-Encryption-Algorithm", "AES-256-GCM")
        // The server needs this IV, together with the shared key, to decrypt the body.
        requestBuilder.header(
            "X-Gap-Encryption-Iv",
            Base64.encodeToString(iv, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        )

        // execute() throws IOException on network failure, and this method does not catch it.
        val httpResponse = httpClient.newCall(requestBuilder.build()).execute()

        // use closes the response on every path, including the early false returns.
        return httpResponse.use { response ->
            if (response.isSuccessful) {
                var responseBody = response.body!!.string()

                // Check if response indicates encryption
                if (response.header("X-Gap-Encrypted").equals("true", ignoreCase = true)) {
                    // An encrypted reply without a usable IV is reported as failure without being
                    // parsed.
                    val responseIv = response.header("X-Gap-Encryption-Iv")
                        ?.takeIf { it.isNotBlank() }
                        ?: return@use false
                    // The reply is decrypted with the same aesKey that encrypted the request.
                    responseBody = decryptAes256Gcm(
                        Base64.decode(responseIv, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
                        responseBody,
                        config.aesKey
                    )
                }

                // Parse response
                val trackingResponse =
                    jsonCodec.fromJson(responseBody, TypeToken.get(GapResponse::class.java)) as GapResponse
                // Success is decided by the parsed code string, not by the HTTP status alone.
                val isSuccess = trackingResponse.code == "0"

                if (isSuccess) {
                    trackingResponse.code
                    trackingResponse.traceId
                } else {
                    trackingResponse.code
                    trackingResponse.message
                    trackingResponse.traceId
                }

                isSuccess
            } else {
                // Non-2xx statuses return false without the body being read.
                false
            }
        }
    }

    /**
     * The media type is parsed once and shared by all requests.
     */
    companion object {
        @JvmField
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
