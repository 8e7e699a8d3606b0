/*
 * Assembles the device and install record that telemetry batches carry. It draws on build fields,
 * the default locale and time zone, the secure Android id, the package's install record and a
 * per-install id kept in private preferences.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.melbelio.gap.telemetry.context.GapDeviceContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Describes this device and install for GapTelemetryUploader's batches. The distinct id is made
 * once and kept in the "gap_telemetry" preferences, so every batch of one install carries it.
 */
class DeviceContextProvider(private val context: Context, private val config: ApiConfig) {

    /**
     * Returns the saved id; on the first call, or after app data is cleared, a random UUID is made
     * and saved with apply(), and later calls return that saved id.
     */
    private fun distinctId(): String {
        val prefs = context.getSharedPreferences("gap_telemetry", Context.MODE_PRIVATE)
        return prefs.getString("distinct_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("distinct_id", it).apply()
        }
    }

    fun getDeviceContext(): GapDeviceContext {
        // A failed package lookup gives null: install time then formats the epoch instant, and the
        // version fields become empty text and "0".
        val packageInfo = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
        val locale = Locale.getDefault()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        // zoneOffset is in hours as a fraction: for example, an offset of 19800000 ms divided by
        // 3600000 gives 5.5.
        return GapDeviceContext(
            bundleId = context.packageName,
            os = "Android",
            osVersion = Build.VERSION.RELEASE ?: "",
            manufacturer = Build.MANUFACTURER ?: "",
            deviceModel = Build.MODEL ?: "",
            country = locale.country,
            deviceType = "phone",
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
            distinctId = distinctId(),
            advertisingId = "",
            installTime = format.format(Date(packageInfo?.firstInstallTime ?: 0L)),
            systemLanguage = locale.language,
            zoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000.0,
            channel = "google_play",
            appVersion = packageInfo?.versionName ?: "",
            appVersionCode = (packageInfo?.longVersionCode ?: 0L).toString(),
        )
    }
}
