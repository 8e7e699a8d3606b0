/*
 * Chooses which subscription-page style the splash flow shows, and handles related first-launch
 * chores. resolveStyleConfig reads stored preferences from the DataStore first. It returns early
 * for returning users or for a style already stored. Otherwise it filters the remote lists cached
 * in AdConfigCache by switch, install age, app version, time window, SDK, country and attribution
 * channel, then picks by weight. It persists the result, sets SubscribePageSource and logs
 * analytics. The other suspend methods read the same DataStore flags to gate first-open handling,
 * ad preloading, catalog jumps and a bounded wait for subscription state. onCleared empties the
 * shared cache.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager

import com.appsflyer.AppsFlyerLib
import com.dalsaren.worldroid.ui.splash.entity.ChannelConfig
import com.dalsaren.worldroid.ui.splash.entity.StyleConfig
import com.dalsaren.worldroid.ui.splash.entity.SubKzConfig
import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.af.AFUserType

import java.time.Instant
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import java.util.concurrent.TimeUnit
import kotlin.text.Regex

class SplashConfigHelper : ViewModel() {

    val channel = ChannelFactory.createChannel(0, 7, null)
    /**
     * Refers to the same object as channel, not a second instance.
     */
    val channelAlias = channel

    /**
     * Resets the shared cache read by resolveStyleConfig so its values do not outlive this
     * ViewModel.
     */
    override fun onCleared() {
        AdConfigCache.subKzConfig = null
        AdConfigCache.subList = emptyList()
    }

    suspend fun resolveStyleConfig(v: AFUserInfo): StyleResult {
        // Takes one snapshot of the stored preferences. If it is null, every flag below falls back
        // to false or null.
        val fp = FlowUtils.firstOrNull(ConfigKeys.dataStore(AppContextHolder.get()).data)

        // Only an explicit false counts, so a missing key is treated as a first start.
        val isNotFirstStart = fp?.get(ConfigKeys.firstStart) == false
        val isColdConfig = fp?.get(ConfigKeys.firstNotStart) == true
        val targetMode = fp?.get(ConfigKeys.subStyleName)
        val jsonSource = fp?.get(ConfigKeys.subStyleJson)
        // Stored JSON that fails to parse becomes null, which sends the flow on to remote
        // selection instead of failing.
        val fallbackObject = jsonSource?.let { json ->
            try {
                Gson().fromJson(json, TypeToken.get(StyleConfig::class.java)) as StyleConfig?
            } catch (e: Exception) {
                e.toString()
                null
            }
        }
        // Set before any early return, so even returning users get a page source. For example,
        // "normal" gives "sub_normal" and "B2" gives "sub_config_B2".
        if (!targetMode.isNullOrEmpty()) {
            SubscribePageSource.value = if (targetMode == "normal") "sub_$targetMode" else "sub_config_$targetMode"
        }
        // Returning users get a retention request with two fixed SKUs. This path skips selection,
        // persistence and logging.
        if (isNotFirstStart || isColdConfig) {
            val retentionSkus = listOf("com.dalsaren.worldroid.highmonthlytrial", "com.dalsaren.worldroid.yearly")
            return NotStartResult(FirstNotStartRequest(true, "first_notstart", retentionSkus, null))
        }
        // A stored style is reused only when both the mode name and the parsed JSON are present.
        if (targetMode != null && targetMode.isNotEmpty() && fallbackObject != null) {
            return StyleConfigResult(StyleConfigWrapper(fallbackObject))
        }
        // Start time for the latency reported in the release event.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val kzConfig = AdConfigCache.subKzConfig ?: SubKzConfig()
        val timerConfigList = AdConfigCache.subList
        v.toString()
        // Branches are tried in order, and the first that holds decides the style.
        val resultConfig: StyleConfig = when {
            !kzConfig.switcher -> "switchClose".fallback()
            ((System.currentTimeMillis() - (try {
                val pm = PackageUtils.packageManager
                val packageInfo = pm.getPackageInfo(AppContextHolder.get().packageName, 0)
                packageInfo.firstInstallTime
            } catch (e: Exception) {
                System.currentTimeMillis()
            })) / (24L * 60 * 60 * 1000)) > kzConfig.install_day -> "noMatch".fallback()
            // With no timer configs, unknown and organic users get the failure fallback. Every
            // other user type gets the built-in "D0" style.
            timerConfigList.isEmpty() -> {
                when (v.afUserType) {
                    AFUserType.UNKNOWN, AFUserType.ORGANIC -> "configFail".fallback()
                    else -> {
                        StyleConfig(
                            "D0",
                            listOf("ALL"),
                            null,
                            1,
                            0,
                            999,
                            ChannelConfig(type = listOf(-1, 0)),
                            "com.dalsaren.worldroid.weeklytrial",
                            null,
                            10,
                            30,
                            6,
                            30,
                            "com.dalsaren.worldroid.weeklytrial",
                            null,
                            null,
                            3,
                            30,
                            6,
                            30,
                        )
                    }
                }
            }
            else -> {
                val currentAppVersion = PackageUtils.versionCode(AppContextHolder.get().packageName).toInt()
                v.toString()
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm z")
                // Finds the first timer entry whose version range (inclusive at both ends) and
                // date window both contain this install.
                val dailyBundles = timerConfigList.firstOrNull { item ->
                    val versionMatch = currentAppVersion in item.min_version..item.max_version
                    // Normalizes "GMT+8"-style offsets so the zone can be parsed
                    val utcRegex = Regex("GMT([+-])(\\d{1,2})\\b")
                    // ZonedDateTime.parse throws on a malformed timer string. Nothing here catches
                    // it, so the exception leaves resolveStyleConfig.
                    val startUtcTime = ZonedDateTime.parse(utcRegex.replace(item.start_timer, GmtOffsetReplacer(0)), formatter)
                    val endUtcTime = ZonedDateTime.parse(utcRegex.replace(item.end_timer, GmtOffsetReplacer(0)), formatter)
                    val installTimeMillis = try {
                        val pm = PackageUtils.packageManager
                        pm.getPackageInfo(AppContextHolder.get().packageName, 0).firstInstallTime
                    } catch (e: Exception) { System.currentTimeMillis() }
                    val atDate = ZonedDateTime.ofInstant(Instant.ofEpochMilli(installTimeMillis), startUtcTime.zone)
                    // Both comparisons are strict, so an install exactly at the start or end
                    // instant does not match.
                    val timeMatch = atDate.isAfter(startUtcTime) && atDate.isBefore(endUtcTime)
                    versionMatch && timeMatch
                }
                if (dailyBundles == null) {
                    "noMatch".fallback()
                } else {
                    val configList = dailyBundles.style
                    // The country comes from the SIM, then the device locale, and finally defaults
                    // to "US".
                    val defaultCountry = (AppContextHolder.get().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso.ifEmpty { Locale.getDefault().country.ifEmpty { "US" } }
                    // The first pass takes only GA users whose media source appears, ignoring
                    // case, in a non-empty source list. The SDK must fall in the half-open range
                    // from sys_min_version up to but not including sys_max_version.
                    val matchedTargetSpecific = configList.find { item ->
                        val isSdkMatched = Build.VERSION.SDK_INT in item.sys_min_version until item.sys_max_version
                        val isCountryMatched = ArrayUtils.containsCountry(defaultCountry, item.country) && ArrayUtils.isNotFiltered(defaultCountry, item.filter_ctry)
                        val itemChannel = item.channel
                        val mediaSource = v.mediaSource
                        val source = itemChannel?.source
                        val isChannelMatched = v.afUserType == AFUserType.GA
                            && itemChannel != null
                            && itemChannel.type.contains(AFUserType.GA.typeCode)
                            && mediaSource != null
                            && !source.isNullOrEmpty()
                            && source.any { it.equals(mediaSource, true) }
                        isSdkMatched && isCountryMatched && isChannelMatched
                    }
                    if (matchedTargetSpecific != null) {
                        matchedTargetSpecific.toString()
                        matchedTargetSpecific
                    } else {
                        // The fallback pass keeps every candidate that fits SDK and country. The
                        // ORIGIN_CAP code admits the five listed attributed types. Otherwise the
                        // user's own type code must be listed, and a GA user must also match the
                        // source list when it is non-empty. A null channel excludes the entry.
                        val eligibleCandidates = configList.filter { cfg ->
                            val pass0 = Build.VERSION.SDK_INT in cfg.sys_min_version until cfg.sys_max_version
                            val pass1 = ArrayUtils.containsCountry(defaultCountry, cfg.country) && ArrayUtils.isNotFiltered(defaultCountry, cfg.filter_ctry)
                            val pass2 = cfg.channel?.run {
                                val afUserType = v.afUserType
                                val allowedOriginTypes = listOf(AFUserType.GA, AFUserType.FB, AFUserType.FB_NON, AFUserType.ADWORDS, AFUserType.ADWORDS_NON)
                                if (type.contains(AFUserType.ORIGIN_CAP.typeCode) && afUserType in allowedOriginTypes) true
                                else type.contains(afUserType.typeCode) && (afUserType != AFUserType.GA || source.isNullOrEmpty() || source!!.any { it.equals(v.mediaSource, true) })
                            } == true
                            pass0 && pass1 && pass2
                        }
                        if (eligibleCandidates.isEmpty()) "noMatch".fallback() else {
                            eligibleCandidates.toString()
                            // Entries with a percent of zero or below never take part in the
                            // weighted pick.
                            val activeOnly = eligibleCandidates.filter { it.percent > 0 }
                            val selected = if (activeOnly.isEmpty()) "noMatch".fallback() else {
                                // Weighted random pick by percent
                                val totalWeightSum = activeOnly.sumOf { it.percent }
                                // For percents 30 and 70, the total is 100 and the pointer falls
                                // in 0..99. A pointer of 29 picks the first entry (29 < 30), and
                                // 30 picks the second.
                                val randomPointer = (0 until totalWeightSum).random()
                                var finalSelectedOption: StyleConfig? = null
                                var runningOffset = 0
                                for (item in activeOnly) {
                                    runningOffset += item.percent
                                    if (randomPointer < runningOffset) {
                                        finalSelectedOption = item
                                        break
                                    }
                                }
                                finalSelectedOption ?: activeOnly.last()
                            }
                            selected.toString()
                            selected
                        }
                    }
                }
            }
        }
        // Reports the user type code, the chosen style name and the elapsed milliseconds of
        // selection.
        AnalyticsEventLogger.logEvent(
            "a000_config_release",
            v.afUserType.typeCode.toString(),
            resultConfig.name,
            SystemClock.elapsedRealtime() - elapsedRealtime,
            AppInstance.current?.aid
        )
        val styleName = resultConfig.name
        // Hands the chosen style and its config to AsyncUtils.edit for storage.
        AsyncUtils.edit(ConfigKeys.dataStore(AppContextHolder.get()), ConfigEvent(styleName, resultConfig, null, 2))
        SubscribePageSource.value = if (styleName == "normal") "sub_$styleName" else "sub_config_$styleName"
        // The page source is sent to AppsFlyer and then converted into a bundle for the second
        // analytics provider.
        val g1Map = hashMapOf<String, Any>("af_param_1" to SubscribePageSource.value.orEmpty())
        g1Map.toString()
        AppsFlyerLib.getInstance().logEvent(AppContextHolder.get(), "af_ab", g1Map, LogEventListener(11))
        val g2Bundle = SubscribePageSource.toBundle(g1Map)
        g2Bundle.toString()
        AnalyticsProvider.get().logEvent("fbase_ab", g2Bundle)
        return StyleConfigResult(StyleConfigWrapper(resultConfig))
    }

    /**
     * Returns true only when firstOpenChecked is not true, firstStart is not false and
     * firstNotStart is not true.
     */
    suspend fun checkFirstOpen(): Boolean {
        val fp = FlowUtils.firstOrNull(ConfigKeys.dataStore(AppContextHolder.get()).data)

        val type = fp?.get(ConfigKeys.firstOpenChecked) == true
        val isColdConfig = fp?.get(ConfigKeys.firstStart) == false
        val isSubed = fp?.get(ConfigKeys.firstNotStart) == true
        val canInOp = !type && !isColdConfig && !isSubed
        // Writes the event only when the check flag is unset and one of the other two flags blocks
        // first-open.
        if (!type && !canInOp) {
            AsyncUtils.edit(ConfigKeys.dataStore(AppContextHolder.get()), ConfigEvent2(2, null, 24))
        }
        return canInOp
    }

    suspend fun reportFirstStart(v: AFUserInfo) {
        val configTest = AdStyleManager.fetchAdStyle(v)
        val fp2 = FlowUtils.firstOrNull(ConfigKeys.dataStore(AppContextHolder.get()).data)

        // A missing firstStart key counts as true, meaning a first start.
        val isSubed = fp2?.get(ConfigKeys.firstStart) ?: true
        // For a non-first start, the "fnstart_kp" ad is preloaded when AdStyleManager allows ads.
        // For a first start, "fstart_kp" is preloaded only when firstkp_switch is explicitly true,
        // and null counts as off.
        if (!isSubed) {
            if (AdStyleManager.canShowAd()) {
                AdPlacementLogger.instance.preload("ca-app-pub-0000000000000000/0000000002", "fnstart_kp")
            }
        } else {
            if (configTest.firstkp_switch == true) {
                AdPlacementLogger.instance.preload("ca-app-pub-0000000000000000/0000000001", "fstart_kp")
            }
        }
    }

    suspend fun handleJumpRule() {
        try {
            val jsonRule = AfUserManager.getUserType()
            val jumpRule = AdConfigCache.getRule(jsonRule)
            // A placement id that is null, zero or negative leaves the target unset.
            val targetId = jumpRule?.placementId?.takeIf { it > 0L }
            val category = when (jumpRule?.type) {
                "widget_category" -> JumpCategory.WIDGET
                "theme_category" -> JumpCategory.THEME
                "wall_category" -> JumpCategory.WALLPAPER
                else -> null
            }

            // Unknown rule types or missing ids leave CatalogNavigator unchanged.
            if (targetId != null && category != null) {
                CatalogNavigator.target.value = PendingCatalogTarget(category, targetId)
            }
            jumpRule.toString()
        } catch (e: Exception) {
            e.toString()
        } finally {
            // This runs whether the rule lookup succeeded or threw, so the event is always
            // written. Exceptions are swallowed.
            AsyncUtils.edit(ConfigKeys.dataStore(AppContextHolder.get()), ConfigEvent2(2, null, 21))
        }
    }

    suspend fun awaitSubscriptionState(z: Boolean): SubscriptionResult {
        val timeout = AsyncUtils.duration(10000, TimeUnit.MILLISECONDS)
        // Waits up to 10 seconds for SubscriptionWaitBlock. On timeout the result is built from
        // the current subscription state and the second element of the user-info pair.
        val qVal = TimeoutUtils.withTimeoutOrNull(TimeUtils.toMillis(timeout), SubscriptionWaitBlock(z, null)) as SubscriptionResult?
        return qVal ?: SubscriptionResult(
            SubscriptionManager.state.value == SubscribeState.InSubscribe,
            (AfUserManager.userInfoFlow.value as Pair<*, *>).second as AFUserInfo
        )
    }
}
