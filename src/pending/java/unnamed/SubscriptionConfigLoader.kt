/*
 * Picks the subscription style the app shows at start and records the choice. resolveStyleConfig
 * reads flags and a cached style from the preferences store returned by
 * ConfigKeys.configRepository. If a saved style parses, it reuses it. Otherwise it walks the
 * remote rules held in ConfigStore, saves the winner back, logs it and sends an "af_ab" event.
 * handleKeywordJump always stores firstOpenFlag as false, which sends every later
 * resolveStyleConfig call into the fixed "first_notstart" branch. checkFirstOpenGate can clear
 * firstStartFlag, and fetchSubscriptionStatus limits a subscription check to ten seconds.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.telephony.TelephonyManager

import androidx.datastore.preferences.core.edit
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.dalsaren.worldroid.ui.splash.entity.ChannelConfig
import com.dalsaren.worldroid.ui.splash.entity.StyleConfig
import com.dalsaren.worldroid.ui.splash.entity.SubKzConfig
import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.af.AFUserType

import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.text.Regex
import kotlin.time.Duration.Companion.milliseconds

class SubscriptionConfigLoader : ViewModel() {

    /**
     * With RENDEZVOUS capacity, a send suspends until a receiver takes the value; signalsCopy
     * points to this same channel object, not a second channel.
     */
    private val signals = Channel<Unit>(Channel.RENDEZVOUS)
    private val signalsCopy = signals

    /**
     * After this, resolveStyleConfig's computing branch uses a freshly built SubKzConfig and an
     * empty rule list until ConfigStore is filled again.
     */
    override fun resetCache() {
        ConfigStore.subKzConfig=null
        ConfigStore.subConfigures=emptyList()
    }

    // 处理关键字跳转
    suspend fun handleKeywordJump() {
        try {
            val keyword = KeywordSource.fetchKeyword()
            val rule = ConfigStore.findKeywordJumpRule(keyword)
            // takeIf turns zero or negative ids into null, and a missing rule gives null for both
            // the id and the category, so nothing is queued.
            val placementId = rule?.placementId?.takeIf { it > 0L }
            val categoryType = when (rule?.type) {
                "theme_category" -> CategoryType.THEME
                "wall_category" -> CategoryType.WALLPAPER
                "widget_category" -> CategoryType.WIDGET
                else -> null
            }
            // pendingPlacement is only overwritten when both parts are known; an unknown type
            // string leaves any earlier value in place.
            if (placementId != null && categoryType != null) {
                val placement = CategoryPlacement(categoryType, placementId)
                StateHolders.pendingPlacement.value = placement
            }
            rule.toString()
        } catch (exception: Exception) {
            // Any exception from the keyword fetch or the rule lookup is swallowed, so the caller
            // never sees it and the finally block still runs.
            exception.toString()
        } finally {
            // 无论成功与否都写回配置
            ConfigKeys.configRepository(AppContextHolder.context()).edit { prefs ->
                prefs[ConfigKeys.firstOpenFlag] = false
            }
        }
    }

    /**
     * A missing firstOpenFlag counts as a first open because of the "?: true". A first open logs
     * "fstart_kp" only when the style enables firstkp_switch. Any other state asks AdStyleManager
     * before logging "fnstart_kp".
     */
    suspend fun reportFirstStart(afUserInfo: AFUserInfo) {
        val adsStyle = AdStyleManager.fetchStyle(afUserInfo)
        // firstOrNull takes one snapshot of the store; it is null if the flow ends without
        // emitting.
        ConfigKeys.configRepository(AppContextHolder.context()).data.firstOrNull().let { result ->
            val isFirstOpen = result?.get(ConfigKeys.firstOpenFlag) ?: true
            if (isFirstOpen) {
                if (adsStyle.firstkp_switch == true)
                    KpTracker.log("fstart_kp", true)
            } else {
                if (AdStyleManager.isFirstOpen(false))
                    KpTracker.log("fnstart_kp", false)
            }
        }
    }

    suspend fun resolveStyleConfig(afUserInfo: AFUserInfo): ConfigResult {
        val result = ConfigKeys.configRepository(AppContextHolder.context()).data.firstOrNull()
        // Only an explicitly stored false counts here; a missing key leaves isFirstStartFalse
        // false.
        val isFirstStartFalse = result?.get(ConfigKeys.firstOpenFlag) == false
        val showLowMonth = result?.get(ConfigKeys.firstStartFlag) == true
        val subType = result?.get(ConfigKeys.subTypeKey)
        val styleConfigJson = result?.get(ConfigKeys.styleConfigKey)

        // A parse failure yields null, which disables the cached branch below and forces a fresh
        // selection.
        val styleConfig = styleConfigJson?.let {
            try {
                Gson().fromJson<StyleConfig>(it, TypeToken.get(StyleConfig::class.java))
            } catch (exception: Exception) {
                exception.toString()
                null
            }
        }

        if (!subType.isNullOrEmpty()) {
            // For example, "normal" becomes "sub_normal" and "D0" becomes "sub_config_D0".
            AppAnalytics.subType = if (subType == "normal") "sub_${subType}" else "sub_config_${subType}"
        }

        return when {
            // Branch order matters: this fixed product list wins over any cached or remote style,
            // and nothing is saved or reported on this path.
            isFirstStartFalse || showLowMonth -> ConfigResult.Queried(
                Config(
                    "first_notstart",
                    listOf("com.dalsaren.worldroid.highmonthlytrial", "com.dalsaren.worldroid.yearly"),
                    true,
                    null
                )
            )

            // Reuse needs both a non-empty stored name and JSON that parsed. The save at the end
            // of the else branch is what makes this path hit on later calls.
            !subType.isNullOrEmpty() && styleConfig != null -> {
                ConfigResult.Found(SubConfig(styleConfig))
            }

            else -> {
                var styleConfig: StyleConfig
                // elapsedRealtime is monotonic, so the logged selection time is not affected by
                // wall-clock changes.
                val currentTime = SystemClock.elapsedRealtime()
                val subKzConfig=ConfigStore.subKzConfig?: SubKzConfig()
                val subConfigureConfig = ConfigStore.subConfigures
                afUserInfo.toString()
                when {
                    !subKzConfig.switcher -> {
                        styleConfig = StyleConfigs.fallback("switchClose")
                    }

                    (System.currentTimeMillis() - TimeUtils.millis()) / 86_400_000L > subKzConfig.install_day -> {
                        styleConfig = StyleConfigs.fallback("noMatch")
                    }

                    subConfigureConfig.isNotEmpty() -> {
                        val packageName = AppContextHolder.context().packageName
                        val currentVersion = TimeUtils.versionCode(packageName).toInt()
                        afUserInfo.toString()

                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm z")
                        // List order is priority: the first config whose version range and time
                        // window both match is used, and the rest are ignored.
                        val filteredConfig = subConfigureConfig.firstOrNull { config ->
                            val inVersionRange = currentVersion in config.min_version.toInt()..config.max_version.toInt()
                            // The lambda is invoked at once. The regex pads a one-digit offset,
                            // turning "GMT+8" into "GMT+08", before parsing with the "yyyy-MM-dd
                            // HH:mm z" pattern. Text the formatter rejects makes
                            // ZonedDateTime.parse throw, and nothing in this method catches that.
                            val inTimeRange = {
                                val cleanedStartTimer = config.start_timer.replace(Regex("GMT([+-])(\\d)\\b")) { "GMT${it.groupValues[1]}0${it.groupValues[2]}" }
                                val cleanedEndTimer = config.end_timer.replace(Regex("GMT([+-])(\\d)\\b")) { "GMT${it.groupValues[1]}0${it.groupValues[2]}" }
                                val startTimer = ZonedDateTime.parse(cleanedStartTimer, formatter)
                                val endTimer = ZonedDateTime.parse(cleanedEndTimer, formatter)
                                val currentTimeRemote = ZonedDateTime.ofInstant(
                                    Instant.ofEpochMilli(TimeUtils.millis()), startTimer.zone
                                )
                                currentTimeRemote.isAfter(startTimer) && currentTimeRemote.isBefore(endTimer)
                            }()
                            // The time window excludes both its start and its end instant.
                            inVersionRange && inTimeRange

                        }
                        if (filteredConfig != null) {
                            val styleConfigFilter = filteredConfig.style
                            val tm = AppContextHolder.context().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            // The SIM country is used first, then the default locale's country,
                            // and "US" when both are empty.
                            val country = tm.simCountryIso.ifEmpty {
                                Locale.getDefault().country.ifEmpty { "US" }
                            }
                            // Exact pass: only GA users can match here, and only when their type
                            // is listed and their media source appears in channel.source, ignoring
                            // case. Every other user type goes on to the candidate pass.
                            val matched = styleConfigFilter.firstOrNull { styleConfig ->
                                val sysVersionMatch = Build.VERSION.SDK_INT >= styleConfig.sys_min_version && Build.VERSION.SDK_INT < styleConfig.sys_max_version
                                val countryMatch = ColorTable.matchCountry(country, styleConfig.country)
                                val filterCountryMatch = ColorTable.matchFilter(country, styleConfig.filter_ctry)
                                val channelMatch = when (afUserInfo.afUserType) {
                                    AFUserType.GA -> {
                                        styleConfig.channel?.type?.contains(AFUserType.GA.typeCode) == true &&
                                                afUserInfo.mediaSource?.let { source ->
                                                    styleConfig.channel?.source?.any { it.equals(source, ignoreCase = true) }
                                                } == true
                                    }
                                    else -> false
                                }
                                sysVersionMatch && countryMatch && filterCountryMatch && channelMatch
                            }
                            if (matched != null) {
                                styleConfig = matched
                                styleConfig.toString()
                            } else {
                                // 无精确匹配时按渠道规则筛选候选样式
                                val candidates = styleConfigFilter.filter { candidate ->
                                    val sysVersionMatch = Build.VERSION.SDK_INT >= candidate.sys_min_version && Build.VERSION.SDK_INT < candidate.sys_max_version
                                    val countryMatch = ColorTable.matchCountry(country, candidate.country) &&
                                            ColorTable.matchFilter(country, candidate.filter_ctry)
                                    val channel = candidate.channel
                                    val channelMatch = if (channel != null) {
                                        val userType = afUserInfo.afUserType
                                        // A channel listing ORIGIN_CAP accepts any of these five
                                        // paid user types without looking at the source list.
                                        if (channel.type.contains(AFUserType.ORIGIN_CAP.typeCode) &&
                                            setOf(
                                                AFUserType.GA, AFUserType.FB, AFUserType.FB_NON,
                                                AFUserType.ADWORDS, AFUserType.ADWORDS_NON
                                            ).contains(userType)
                                        ) {
                                            true
                                        } else if (!channel.type.contains(userType.typeCode)) {
                                            false
                                        } else if (userType == AFUserType.GA && !channel.source.isNullOrEmpty()) {
                                            val mediaSource = afUserInfo.mediaSource
                                            channel.source!!.any { it.equals(mediaSource, ignoreCase = true) }
                                        } else {
                                            true
                                        }
                                    } else {
                                        // A candidate without a channel config is never chosen.
                                        false
                                    }
                                    sysVersionMatch && countryMatch && channelMatch
                                }
                                if (candidates.isEmpty()) {
                                    styleConfig = StyleConfigs.fallback("noMatch")
                                } else {
                                    candidates.toString()
                                    // Candidates with zero or negative percent are excluded from
                                    // the draw, so an all-zero list falls back to "noMatch".
                                    val weighted = candidates.filter { it.percent > 0 }
                                    if (weighted.isNotEmpty()) {
                                        // 按 percent 权重随机选取
                                        val total = weighted.sumOf { it.percent }
                                        // Weighted draw: percents 20, 30 and 50 give a total of
                                        // 100 and a target from 0 to 99. The running sums are 20,
                                        // 50 and 100, so a target of 35 picks the second entry,
                                        // since 35 < 50.
                                        val target = (0 until total).random()
                                        var accumulated = 0
                                        styleConfig = weighted.firstOrNull {
                                            accumulated += it.percent
                                            target < accumulated
                                        } ?: weighted.last()
                                    } else {
                                        styleConfig = StyleConfigs.fallback("noMatch")
                                    }
                                    styleConfig.toString()
                                }
                            }
                        } else {
                            styleConfig = StyleConfigs.fallback("noMatch")
                        }
                    }
                    // Reached only when no remote configures are loaded; organic and unknown users
                    // then get the "configFail" fallback.
                    afUserInfo.afUserType == AFUserType.UNKNOWN || afUserInfo.afUserType == AFUserType.ORGANIC -> {
                        styleConfig = StyleConfigs.fallback("configFail")
                    }
                    else -> { // 无下发配置的非自然量用户使用默认 D0 样式
                        styleConfig = StyleConfig(
                            "D0", listOf("ALL"), null, 1, 0, 999,
                            ChannelConfig(listOf(-1, 0)),
                            "com.dalsaren.worldroid.weeklytrial", null, 10, 30, 6, 30,
                            "com.dalsaren.worldroid.weeklytrial", null, null, 3, 30, 6, 30
                        )
                    }
                }

                // Measures only the selection above, not the save or the reporting that follows.
                val elapsedTime = SystemClock.elapsedRealtime() - currentTime
                Analytics.log(
                    "a000_config_release",
                    afUserInfo.afUserType.typeCode.toString(),
                    styleConfig.name,
                    elapsedTime,
                    LaunchState.session?.label
                )
                styleConfig.name
                val styleName = styleConfig.name
                // 1.保存已加载的style
                ConfigKeys.configRepository(AppContextHolder.context()).edit { prefs ->
                    prefs[ConfigKeys.subTypeKey] = styleName
                    prefs[ConfigKeys.styleConfigKey] = Gson().toJson(styleConfig)
                }
                // Same name-to-label mapping as the cached path, so both paths report the same
                // subType.
                AppAnalytics.subType = if (styleName == "normal") "sub_${styleName}" else "sub_config_${styleName}"

                // 2. 上报af和firebase
                val eventData = hashMapOf<String, Any?>("af_param_1" to AppAnalytics.subType)
                eventData.toString()
                val af = AppsFlyerLib.getInstance()
                // Both listener callbacks are empty and the call is not awaited, so a failed send
                // does not change the result.
                af.logEvent(AppContextHolder.context(), "af_ab", eventData,  object :
                    AppsFlyerRequestListener {
                    override fun onSuccess() {
                    }

                    override fun onError(errorCode: Int, errorDesc: String) {
                    }
                })

                val bundle = Bundle()
                // Each value is copied into a Bundle under its own key with a typed put; a value
                // of any type not listed throws IllegalArgumentException.
                eventData.forEach { entry ->
                    when (val value = entry.value) {
                        is String -> bundle.putString(entry.key, value)
                        is Int -> bundle.putInt(entry.key, value)
                        is Long -> bundle.putLong(entry.key, value)
                        is Double -> bundle.putDouble(entry.key, value)
                        is Float -> bundle.putFloat(entry.key, value)
                        is Boolean -> bundle.putBoolean(entry.key, value)
                        is ByteArray -> bundle.putByteArray(entry.key, value)
                        else -> throw IllegalArgumentException("Unsupported type: ${value!!::class.java}")
                    }
                }
                bundle.toString()
                ExecutorPool.instance.logBundle(bundle, "fbase_ab")
                // Every computed path returns Found, including the fallback styles, so callers
                // cannot tell a fallback from a matched style.
                ConfigResult.Found(SubConfig(styleConfig))
            }
        }
    }

    /**
     * Returns true only when the user is not subscribed, firstOpenFlag is not stored as false and
     * firstStartFlag is not true. A non-subscribed user who fails the check has firstStartFlag
     * reset to false. For example, a stored firstStartFlag of true returns false once and clears
     * the flag.
     */
    suspend fun checkFirstOpenGate(): Boolean {
        val result = ConfigKeys.configRepository(AppContextHolder.context()).data.firstOrNull()
        val isPremium = result?.get(ConfigKeys.subscribeFlag) == true
        val isNot = result?.get(ConfigKeys.firstOpenFlag) == false
        val isLow =result?.get(ConfigKeys.firstStartFlag) == true
        val isNormal = !isPremium && !isNot && !isLow

        if (!isPremium && !isNormal)
            ConfigKeys.configRepository(AppContextHolder.context()).edit { prefs ->
                prefs[ConfigKeys.firstStartFlag] = false
            }

        return isNormal
    }

    /**
     * When SubscriptionCheck does not finish within ten seconds, withTimeoutOrNull cancels it and
     * returns null. The fallback then reports a subscription only if the billing state is
     * InSubscribe, and it takes the user info from the second element of afUserInfoState. A null
     * result from SubscriptionCheck also ends in this fallback.
     */
    suspend fun fetchSubscriptionStatus(isFirst:Boolean): SubscriptionStatus {
        val timeoutForeverConsulting = 10_000.milliseconds

        // 最多等待 10 秒，超时则按当前状态返回
        return withTimeoutOrNull(timeoutForeverConsulting) {
            SubscriptionCheck(isFirst)
        } ?: SubscriptionStatus(
            isSubscribe = BillingManager.instance.value == SubscriptionState.InSubscribe,
            afUserInfo = KeywordSource.afUserInfoState.value.second,
        )

    }
}
