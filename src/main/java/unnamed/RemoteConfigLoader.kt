/*
 * Builds a comma-separated list of config types to fetch, skipping types already held in the local
 * stores and loading those stored values into AdConfigCache instead. It sends one request,
 * decrypts the response and writes each returned section to its store and, for some sections, to
 * the cache. Telemetry records a request event and one result event with elapsed time. loadedState
 * becomes true at the end or on any exception, but an unsuccessful response or null body returns
 * without setting it.
 */
package unnamed

import android.os.SystemClock
import unnamed.Gson
import unnamed.TypeToken
import com.dalsaren.worldroid.ui.splash.entity.SubKzConfig
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject
import com.dalsaren.worldroid.ui.splash.entity.SubConfigureConfig

/**
 * requestId is used only as the telemetry session id.
 */
suspend fun loadRemoteConfig(requestId: String) {
    // Declared outside the try so the catch can report elapsed time, and report at all only if the
    // request event was sent.
    var fireAtMs = 0L
    var tracked = false
    try {
        // sub_kz is always requested. With nothing stored on a first day, the list ends as
        // "sub_kz,sub_configure,keyword_jump_configure,holiday_configure,ads_firstday_configure".
        val configTypes = StringBuilder("sub_kz")
        val existingConfig = AppContextProvider.get().remoteSubConfigStore.data
            .anyElementSuspending()?.get(SUB_CONFIGURE_KEY)

        if (existingConfig.isNullOrEmpty()) {
            configTypes.append(",").append("sub_configure")
        } else {
            try {
                // If this parse fails, subConfigList keeps its previous value and sub_configure is
                // still not requested.
                AdConfigCache.subConfigList = Gson().fromJson(
                    existingConfig,
                    object : TypeToken<List<SubConfigureConfig>>() {}.type)
            } catch (e: Exception) {
                e.toString()
            }
        }

        val existingJump = AppContextProvider.get().remoteConfigStore.data
            .anyElementSuspending()?.get(KEYWORD_JUMP_CONFIGURE_KEY)
        if (existingJump.isNullOrEmpty()) {
            configTypes.append(",").append("keyword_jump_configure")
        } else {
            AdConfigCache.saveKeywordJump(existingJump)
        }

        // Holiday config is requested every time, whatever is stored.
        configTypes.append(",").append("holiday_configure")

        val isFirst = AdStyleManager.isFirstDay()
        val existingFirstDay =
            AppContextProvider.get().remoteAdConfigStore.data
                .anyElementSuspending()?.get(AD_FIRST_DAY_CONFIGURE_KEY)
        val existingLoyal =
            AppContextProvider.get().remoteAdConfigStore.data
                .anyElementSuspending()?.get(AD_LOYAL_CONFIGURE_KEY)

        // At most one ads type is added. On a first day with first-day config already stored, this
        // falls to the loyal check, so an empty loyal entry is requested instead.
        if (isFirst && existingFirstDay.isNullOrEmpty()) {
            configTypes.append(",").append("ads_firstday_configure")
        } else if (existingLoyal.isNullOrEmpty()) {
            configTypes.append(",").append("ads_loyal_configure")
        }

        val versionName = AdConfigCache.versionName()

        // elapsedRealtime is monotonic, so the measured duration is unaffected by wall-clock
        // changes.
        fireAtMs = SystemClock.elapsedRealtime()
        tracked = true
        GapTelemetry.track(
            "a000_config_request",
            sessionId = requestId,
            flowType = FlowType.BUY_FLOW
        )

        val response = configApi.value.fetch(
            "YOUR_CONFIG_APP_ID",
            configTypes.toString(),
            versionName,
            System.currentTimeMillis().toString()
        )

        // Both branches measure the same duration, and only the outcome differs; "suc" also needs
        // a non-null body.
        val (result, duration) = if (response.raw.isSuccessful && response.body != null)
            "suc" to (SystemClock.elapsedRealtime() - fireAtMs) else
            "fail" to (SystemClock.elapsedRealtime() - fireAtMs)

        GapTelemetry.track(
            "a000_config_result",
            sessionId = requestId,
            outcome = result,
            durationMs = duration
        )
        // Cleared so a later decrypt or parse exception does not send a second result event.
        tracked = false


        if (!response.raw.isSuccessful) return
        val body = response.body ?: return

        // The response payload is DES-encrypted JSON
        val encrypted = body.bytes()
        val charset = Charsets.UTF_8
        // copyOf trims the key bytes to 8 or pads them with zeros up to 8, the key length DES
        // takes.
        val keyBytes = Arrays.copyOf("YOUR_DES_KEY".toByteArray(charset), 8)
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "DES"))
        // A wrong key or corrupt data makes doFinal throw, which the outer catch reports as
        // "fail".
        val decrypted = String(cipher.doFinal(encrypted), charset)
        val jsonObject = JSONObject(decrypted)

        if (jsonObject.has("sub_kz")) {
            val subKzJson = jsonObject.getString("sub_kz")
            try {
                AdConfigCache.subKzConfig = Gson().fromJson(
                    subKzJson,
                    TypeToken.get(SubKzConfig::class.java))
            } catch (e: Exception) {
                e.toString()
            }
        }

        if (jsonObject.has("sub_configure")) {
            val subConfig = jsonObject.getString("sub_configure")
            // The raw string is stored before parsing, so it is persisted even when parsing fails.
            AppContextProvider.get().remoteSubConfigStore.edit { it[SUB_CONFIGURE_KEY] = subConfig }
            try {
                AdConfigCache.subConfigList = Gson().fromJson(
                    subConfig,
                    object : TypeToken<List<SubConfigureConfig>>() {}.type)
            } catch (e: Exception) {
                e.toString()
            }
        }

        if (jsonObject.has("keyword_jump_configure")) {
            val rawKeywordJump = jsonObject.get("keyword_jump_configure")
            // The value may be a JSON object rather than a string, so it is serialised with
            // toString.
            val keywordJumpJson = rawKeywordJump as? String ?: rawKeywordJump.toString()
            AppContextProvider.get().remoteConfigStore.edit { it[KEYWORD_JUMP_CONFIGURE_KEY] = keywordJumpJson }
            AdConfigCache.saveKeywordJump(keywordJumpJson)
        }

        if (jsonObject.has("holiday_configure")) {
            val holidayJson = jsonObject.getString("holiday_configure")
            AppContextProvider.get().remoteSubConfigStore.edit { it[HOLIDAY_CONFIGURE_KEY] = holidayJson }
        }

        if (jsonObject.has("ads_firstday_configure")) {
            val firstDayJson = jsonObject.getString("ads_firstday_configure")
            AppContextProvider.get().remoteAdConfigStore.edit { it[AD_FIRST_DAY_CONFIGURE_KEY] = firstDayJson }
        }

        if (jsonObject.has("ads_loyal_configure")) {
            val loyalJson = jsonObject.getString("ads_loyal_configure")
            AppContextProvider.get().remoteAdConfigStore.edit { it[AD_LOYAL_CONFIGURE_KEY] = loyalJson }
        }

        // Signals observers that the config load finished.
        AdConfigCache.loadedState.value = true

    } catch (e: Exception) {
        if (tracked) {
            GapTelemetry.track(
                "a000_config_result",
                sessionId = requestId,
                outcome = "fail",
                durationMs = SystemClock.elapsedRealtime() - fireAtMs
            )
        }
        e.printStackTrace()
        e.toString()
        // Also set on failure, so code waiting on loadedState is not left waiting.
        AdConfigCache.loadedState.value = true
    }
}
