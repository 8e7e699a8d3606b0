/*
 * Signs each outgoing request. It builds a JSON description of the device, encodes it with Base64
 * and then BitmapLoader2, and adds it to the URL with api_key and a millisecond timestamp. The
 * signature covers the method, path, query and body of that extended URL. Because the signature is
 * computed after the parameters are added, the device and timestamp values are covered by it. The
 * new URL and the X-Signature header go onto the builder before the request is passed on.
 */
package unnamed

import android.os.Build
import android.provider.Settings
import com.dalsaren.worldroid.utils.network.bean.genius.Device
import java.util.Base64
import kotlin.text.Charsets

class SignatureInterceptor : Interceptor {

    /**
     * Created once per interceptor on first use and reused for every request.
     */
    private val gsonHolder = lazy(SerializerFactory(11))

    override fun intercept(yz: yz6): Response {
        val request = yz.e
        val builder = request.i()
        val gson = gsonHolder.value

        val versionCode = PackageInfoHolder.getVersionCode(AppContextHolder.application.packageName).toInt()
        val model = Build.MODEL
        val tier = FeatureFlags.current().name
        val androidId = Settings.Secure.getString(AppContextHolder.application.contentResolver, "android_id")
        val carrierId = ScopeUtil.deviceIdentifiers().first
        val radioType = ScopeUtil.deviceIdentifiers().second
        val androidVersion = Build.VERSION.RELEASE

        val deviceJson = gson.g(
            Device(
                versionCode,
                1,
                model,
                tier,
                androidId,
                carrierId,
                radioType,
                androidVersion,
                1
            )
        )

        // Encodes the UTF-8 JSON without trailing padding before BitmapLoader2 encodes it further.
        val encodedDevice = Base64.getEncoder().withoutPadding()
            .encodeToString(deviceJson.toByteArray(Charsets.UTF_8))
        val devicePayload = BitmapLoader2.encodeDevice(encodedDevice)

        val urlBuilder = (request.e as HttpUrl).f()
        urlBuilder.a("api_key", "YOUR_API_KEY")
        urlBuilder.a("device", devicePayload)
        urlBuilder.a("timestamp", System.currentTimeMillis().toString())

        val builtUrl = urlBuilder.c()

        val method = request.i as String
        val path = builtUrl.b()
        // A URL without a query adds an empty line to the payload, not the text "null".
        val query = builtUrl.d().orEmpty()
        // GET requests sign an empty body, so a GET payload ends with a newline followed by
        // nothing.
        val body = if (method != "GET") {
            ensureBufferAndApply(request.w as RequestBody?)
        } else {
            ""
        }

        // The newline-joined order must match what the verifier rebuilds; any change in order or
        // separators produces a different signature.
        val payload = "$method\n$path\n$query\n$body"

        val secretKey = "YOUR_SIGNING_SECRET"
        val signature = BitmapLoader2.sign(payload, secretKey)

        builder.e = builtUrl
        builder.C("X-Signature", signature)
        return yz.b(Request(builder))
    }

    /**
     * A null body, or a body that yields no text, gives an empty string; use closes the Buffer
     * even if reading it throws.
     */
    private fun ensureBufferAndApply(body: RequestBody?): String {
        var result: String? = null
        body?.let { rb ->
            val buffer = Buffer()
            buffer.use { n ->
                rb.d(n)
                result = n.t0()
            }
        }
        return result.orEmpty()
    }
}
