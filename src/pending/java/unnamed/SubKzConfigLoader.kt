/*
 * Builds one config request for every key that has nothing usable cached, sends it, then decrypts
 * the reply and stores each section it contains. load reads cached strings from the sub, general
 * and ads repositories through LayoutNodes.awaitFirst. Whenever a value is missing or fails to
 * load, it appends that key to a comma-separated list. "sub_kz" and "holiday_configure" are always
 * requested. Sections present in the reply are persisted with BrushEngine.requestConfig, and some
 * are also applied to ConfigStore. ConfigStore.loaded becomes true at the end or after an
 * exception, but the early returns after an unsuccessful or empty response leave it unchanged.
 */
package unnamed

import android.os.SystemClock
import com.dalsaren.worldroid.ui.splash.entity.SubKzConfig
import org.json.JSONObject
import okhttp3.ResponseBody

/**
 * requestId tags both analytics events of one load, so a request event and its result event share
 * it.
 */
class SubKzConfigLoader(private val requestId: String) {

    suspend fun load() {
        // Holds the start time only between the request event and the result event, so the catch
        // block logs a failed result just for exceptions thrown while the request is in flight.
        var requestStart: Long? = null
        try {
            // Each missing cache appends ",name"; with nothing cached and no holiday the list
            // becomes
            // "sub_kz,sub_configure,keyword_jump_configure,recommend_configure,holiday_configure,ads_loyal_configure".
            var keys = "sub_kz"

            // Cached sub list: only requested when nothing is stored yet
            val subListJson = LayoutNodes.awaitFirst<PackageSource>(
                ConfigKeys.subKzRepository(AppContextHolder.appContext()).data
            )?.read(ConfigKeys.LIST_KEY) as String?
            if (subListJson.isNullOrEmpty()) {
                // A cached list is parsed into ConfigStore.subConfigs instead; a parse failure
                // leaves subConfigs unchanged and does not add the key.
                keys += ",sub_configure"
            } else {
                try {
                    ConfigStore.subConfigs = Gson().parseList(
                        subListJson, object : ListTypeToken<ConfigModel>() {}.type
                    )
                } catch (e: Exception) {
                    e.toString()
                }
            }

            // Cached keyword, recommend and ads configs
            val keywordJson = LayoutNodes.awaitFirst<PackageSource>(
                ConfigKeys.generalRepository(AppContextHolder.appContext()).data
            )?.read(ConfigKeys.KEYWORD_KEY) as String?
            if (keywordJson.isNullOrEmpty()) {
                keys += ",keyword_jump_configure"
            } else {
                ConfigStore.saveKeywordConfig(keywordJson)
            }

            // The && short-circuits, so loadRecommendStyle runs only on a non-empty cache; a
            // cached style it rejects is requested again.
            val recommendJson = LayoutNodes.awaitFirst<PackageSource>(
                ConfigKeys.generalRepository(AppContextHolder.appContext()).data
            )?.read(ConfigKeys.RECOMMEND_KEY) as String?
            val recommendLoaded = !recommendJson.isNullOrEmpty() &&
                RecommendStyleLoader.instance.loadRecommendStyle(recommendJson)
            if (!recommendLoaded) keys += ",recommend_configure"

            keys += ",holiday_configure"
            val isHoliday = AdStyleManager.isHoliday()
            val firstday = LayoutNodes.awaitFirst<PackageSource>(
                ConfigKeys.adsRepository(AppContextHolder.appContext()).data
            )?.read(ConfigKeys.FIRSTDAY_KEY) as String?
            val loyal = LayoutNodes.awaitFirst<PackageSource>(
                ConfigKeys.adsRepository(AppContextHolder.appContext()).data
            )?.read(ConfigKeys.LOYAL_KEY) as String?

            if (!isHoliday || !firstday.isNullOrEmpty()) {
                // Firstday is requested only on a holiday with no cached firstday; in every other
                // case loyal is requested when its cache is empty. On a holiday with empty
                // firstday, loyal is skipped even if it is also empty.
                if (loyal.isNullOrEmpty()) {
                    keys += ",ads_loyal_configure"
                }
            } else {
                keys += ",ads_firstday_configure"
            }

            // One request for every key that is not cached
            val latestVersionCode = ConfigStore.versionTag()
            // elapsedRealtime is monotonic, so the measured duration ignores wall-clock changes;
            // currentTimeMillis only supplies the request's timestamp argument.
            val t0 = SystemClock.elapsedRealtime()
            requestStart = t0
            Analytics.log(
                name = "a000_config_request",
                requestId = requestId,
                buyFlow = BuyFlow.BUY_FLOW
            )

            val result = ApiClient.instance.value.fetchConfig(
                "gUcoeuLTkjDrIBAfbhjDmdrhL",
                keys,
                latestVersionCode,
                System.currentTimeMillis().toString()
            )
            val ok = result.response.isSuccessful
            val payload = result.body
            // The result event is logged before decryption, so "suc" means only an HTTP success
            // with a non-null body.
            val resTs = if (!ok || payload == null) "fail" else "suc"
            val elapsed = SystemClock.elapsedRealtime() - t0
            Analytics.log(name = "a000_config_result", reqTs = resTs, runCountMs = elapsed,
                requestId = requestId)
            // Failures after the result event are not reported again
            requestStart = null
            if (!ok) return
            val body = payload as ResponseBody? ?: return
            val key = CryptoUtil.toKey("2XDBYHWknedY8WLDenqxqg".toByteArray(Charsets.UTF_8))
            // A null from decrypt throws here and ends in the catch block, which still sets
            // loaded.
            val dec = CryptoUtil.decrypt(body.bytes(), key)!!
            val res = JSONObject(String(dec, Charsets.UTF_8))

            // sub_kz
            if (res.has("sub_kz")) {
                val subKzJson = res.getString("sub_kz")
                try {
                    ConfigStore.subKz = Gson().parseObject(subKzJson, ClassToken(SubKzConfig::class.java)) as SubKzConfig
                } catch (e: Exception) {
                    e.toString()
                }
            }

            // sub list
            if (res.has("sub_configure")) {
                val subListConfig = res.getString("sub_configure")
                // The raw string is persisted before parsing, so it is stored even if parsing
                // fails, and the next load finds it cached and skips the key.
                BrushEngine.requestConfig(ConfigKeys.subKzRepository(AppContextHolder.appContext()), ConfigRequest(subListConfig, null, 3))
                try {
                    ConfigStore.subConfigs = Gson().parseList(
                        subListConfig, object : ListTypeToken<ConfigModel>() {}.type
                    )
                } catch (e: Exception) {
                    e.toString()
                }
            }

            // keyword
            if (res.has("keyword_jump_configure")) {
                val keywordValue = res.get("keyword_jump_configure")
                // Accepts either a JSON string or a nested object or array, turning the latter
                // into its JSON text.
                val keywordConfig = (keywordValue as? String) ?: keywordValue.toString()
                BrushEngine.requestConfig(ConfigKeys.generalRepository(AppContextHolder.appContext()), ConfigRequest(keywordConfig, null, 4))
                ConfigStore.saveKeywordConfig(keywordConfig)
            }

            // recommend
            if (res.has("recommend_configure")) {
                val recommendValue = res.get("recommend_configure")
                val recommendConfig = (recommendValue as? String) ?: recommendValue.toString()
                val loaded = RecommendStyleLoader.instance.loadRecommendStyle(recommendConfig)
                // Unlike the other sections, recommend is persisted only after loadRecommendStyle
                // succeeds, so a rejected style stays uncached and is requested again on the next
                // load.
                if (loaded) BrushEngine.requestConfig(ConfigKeys.generalRepository(AppContextHolder.appContext()), ConfigRequest(recommendConfig, null, 5))
            }

            // holiday
            if (res.has("holiday_configure")) {
                val holidayJson = res.getString("holiday_configure")
                // The holiday section is stored in the sub repository and is never read back in
                // this method.
                BrushEngine.requestConfig(ConfigKeys.subKzRepository(AppContextHolder.appContext()), ConfigRequest(holidayJson, null, 6))
            }

            // firstday
            if (res.has("ads_firstday_configure")) {
                val firstdayJson = res.getString("ads_firstday_configure")
                BrushEngine.requestConfig(ConfigKeys.adsRepository(AppContextHolder.appContext()), ConfigRequest(firstdayJson, null, 7))
            }

            // loyal
            if (res.has("ads_loyal_configure")) {
                val loyalJson = res.getString("ads_loyal_configure")
                BrushEngine.requestConfig(ConfigKeys.adsRepository(AppContextHolder.appContext()), ConfigRequest(loyalJson, null, 8))
            }

            // Set only after every section present in the reply has been handled.
            ConfigStore.loaded.value = true
        } catch (e: Exception) {
            // requestStart is null before the request event and after the result event, so only
            // in-flight failures log here, with the time since the request began.
            requestStart?.let {
                Analytics.log(name = "a000_config_result", reqTs = "fail", runCountMs = SystemClock.elapsedRealtime() - it,
                    requestId = requestId)
            }
            e.printStackTrace()
            e.toString()
            // loaded is set to true here as well as on success.
            ConfigStore.loaded.value = true
        }
    }
}
