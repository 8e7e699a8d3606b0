package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls

/**
 * The telemetry server and the app's credentials there: GapEventTracker posts to
 * [apiUrl]/api/gap/event/track?app_id=[appId], encrypts with [aesKey] (32 UTF-8 bytes: AES-256) and
 * signs with [apiSecret].
 */
data class ApiConfig(
    val apiUrl: String,
    val appId: String,
    val aesKey: String,
    val apiSecret: String,
) {
    companion object {
        /** The app's telemetry account (placeholders, like the code's other keys). */
        @JvmStatic
        fun default(): ApiConfig = ApiConfig(
            BaseUrls.of("https://gap.app.example/"),
            "YOUR_GAP_APP_ID",
            "YOUR_GAP_AES_256_KEY_32_BYTES_00",
            "YOUR_GAP_API_SECRET",
        )
    }
}
