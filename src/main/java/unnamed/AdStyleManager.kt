/*
 * Decides which ad style the app uses and whether each kind of ad may show now. The load functions
 * read a saved style from the local store or, failing that, parse the remote config list and pass
 * it to pickAdStyle, saving the result. The chosen style becomes currentAdStyle, which every gate
 * check (kp, cp, reward) reads together with the shared volatile counters and timestamps.
 * loadAdStyle must run before the gates can return true, because each gate returns false while no
 * style is set.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.af.AFUserType
import com.dalsaren.worldroid.utils.network.bean.ads.AdConfig
import com.dalsaren.worldroid.utils.network.bean.ads.AdStyle
import java.time.LocalDate
import java.util.Locale
import kotlin.coroutines.CoroutineContext

object AdStyleManager : CoroutineScope {

    private val scope = WidgetUiUtils.createEmptyHolder()
    var currentAdStyle: AdStyle? = null
    @Volatile var configCache: String = ""

    @Volatile var lastAdTime: Long = 0

    @Volatile var rewardVideoShownCount: Int = 0
    @Volatile var rewardInterstitialShownCount: Int = 0

    @Volatile var notFirstKpShownCount: Int = 0
    @Volatile var lastNotFirstKpTime: Long = 0

    @Volatile var cpShownCount: Int = 0


    /**
     * Runs on the first access to the object and launches one coroutine that starts the first-day
     * check and then the counter reset.
     */
    init {
        WidgetUiUtils.launchCoroutineWithDefaults(
            this,
            ContextProvider.dispatcher
        ) { startPeriodicRefresh() ; startDailyReset() }
    }

    /**
     * Combines the shared dispatcher with the scope holder, so every launch made with this object
     * as the scope runs on that dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = ContextProvider.dispatcher + scope

    /**
     * True only when a style is loaded, its notfirstkp switch is on, the cool time has passed and
     * the daily cap is not reached. With cooltime "30", a kp shown 25 s ago gives 25000 > 30000,
     * which is false, so the ad is blocked. A missing or non-numeric cooltime means 60 s, and a
     * missing daymaxnum means 3.
     */
    val isNotFirstKpAllowed: Boolean get() {
        if (currentAdStyle != null) {
            val interval = System.currentTimeMillis() - lastNotFirstKpTime
            // The interval must be strictly greater, so exactly 60000 ms after the last kp is
            // still blocked.
            val cdTime = (currentAdStyle?.notfirstkp_cooltime?.toIntOrNull() ?: 60) * 1000
            val dayMaxNum = currentAdStyle?.notfirstkp_daymaxnum?.toIntOrNull() ?: 3
            return currentAdStyle?.notfirstkp_switch == true
                    && interval > cdTime && notFirstKpShownCount < dayMaxNum
        } else {
            return false
        }
    }

    /**
     * CP 广告出广判断
     *
     * 根据广告样式配置开关和当日出广次数，判断当前场景是否允许展示 CP 广告。
     *
     * @param entryType 广告入口场景
     */
    fun isCpAllowed(entryType: EntryType): Boolean {
        // Each entry type maps to its own switch, and all types share one daily counter and cap.
        if (currentAdStyle != null) {
            val isOpen = when (entryType) {
                EntryType.HOME -> currentAdStyle?.homecp_switch
                EntryType.THEME -> currentAdStyle?.themecp_switch
                EntryType.WALL -> currentAdStyle?.wallcp_switch
                EntryType.ENTER_HOME -> currentAdStyle?.enter_homecp_switch
                EntryType.ENTER_THEME -> currentAdStyle?.enter_themecp_switch
                EntryType.ENTER_WALL -> currentAdStyle?.enter_wallcp_switch
                EntryType.ENTER_SEARCH -> currentAdStyle?.enter_searchcp_switch
                EntryType.SEARCH -> currentAdStyle?.searchcp_switch
            }
            // A missing or non-numeric cp_daymaxnum becomes 0. Then 0 < 0 is false, so no cp ad is
            // allowed, whatever the switch says.
            val cpDayMaxNum = currentAdStyle?.cp_daymaxnum?.toIntOrNull() ?: 0
            return isOpen == true && cpShownCount < cpDayMaxNum
        } else {
            return false
        }
    }

    /**
     * 根据版本号、国家、用户渠道和点击次数选取广告样式
     * 返回 (ab_retention 开关, 选中的广告样式)
     */
    fun pickAdStyle(
        isFirstInstall: Boolean,
        userInfo: AFUserInfo,
        configs: List<AdConfig>,
        functionCliOpenNum: Int,
        rewardAdsClickNum: Int
    ): Pair<Boolean, AdStyle> {

        userInfo.toString()
        if (configs.isEmpty()) {
            val adStyle = defaultAdStyle(isFirstInstall)
            return Pair(false, adStyle)
        }

        // 版本号
        val ctxApp = WidgetUtils3.getApplication()
        // The first config whose [min_version, max_version] range contains this build wins, so the
        // order of the list matters.
        val versionCode = PackageInfoHolder.getVersionCode(ctxApp.packageName).toInt()
        var style_setting: AdConfig? = null
        // 匹配当前版本配置
        for (item in configs) {
            // A missing bound counts as 999. With versionCode 120 and min_version null, minVer is
            // 999 > 120, so that config never matches.
            val minVer = item.min_version ?: 999
            val maxVer = item.max_version ?: 999
            if (versionCode <= maxVer && minVer <= versionCode) {
                style_setting = item
                break
            }
        }
        // The boolean is false both here and for an empty list. After a version match, the
        // config's ab_retention is returned even when a default style is used.
        if (style_setting == null) {
            val adStyle = defaultAdStyle(isFirstInstall)
            return Pair(false, adStyle)
        }
        // 从配置中获取类型
        val styles = style_setting.style
        val ab = style_setting?.ab_retention ?: false

        val tm = WidgetUtils3.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Prefers the SIM country. When that is empty it uses the locale country, and when that is
        // also empty it uses "US".
        val simCountry = tm.simCountryIso
        // 优先使用运营商国家
        val country = if (simCountry.isNotEmpty()) simCountry
        else Locale.getDefault().country.takeIf { it.isNotEmpty() } ?: "US"

        // 0. 用户指定广告样式（PickAdStyle），匹配 country + channel，且功能开关及广告位超开不超关
        val pickStyle = styles.firstOrNull { style ->
            val countryMatch = ArrayUtils.containsCountry(country, style.country ?: emptyList())
                    && ArrayUtils.isNotFiltered(country, style.filter_ctry)
            // This priority pick matches only GA users whose media source equals, ignoring case,
            // one of the style's channel sources. Nothing is weighted: the first style in list
            // order that matches is returned.
            val af = userInfo.afUserType
            val channel = af == AFUserType.GA
                    && style.channel?.type?.contains(AFUserType.GA.typeCode) == true
            val mediaSource = userInfo.mediaSource
            val sourceMatch = mediaSource != null
                    && style.channel?.source.orEmpty().any { it.equals(mediaSource, ignoreCase = true) }
            val isFn = !isFirstInstall
            // On a first install both thresholds pass. Later, meeting either the function-click or
            // the reward-ad threshold is enough. A missing or non-numeric threshold is 0, which
            // always passes.
            val functionCliMatch = if(isFn) (functionCliOpenNum >= (style.functioncli_num?.toIntOrNull() ?: 0))
            else true
            val rewardAdsMatch = if(isFn) (rewardAdsClickNum >= (style.rewardads_num?.toIntOrNull() ?: 0))
            else true
            countryMatch && channel && sourceMatch && (functionCliMatch || rewardAdsMatch)
        }
        pickStyle?.let {
            it.toString()
            return Pair(ab, pickStyle)
        }

        // 1. 按 国家、af_usertype、功能开关及广告位超开不超关 过滤可用样式
        val afUserType = userInfo.afUserType!!
        // Keeps styles that match the country and the user's channel. A style with no channel is
        // excluded.
        val filtered = styles.filter { style ->
            val matched = ArrayUtils.containsCountry(country, style.country ?: emptyList())
                    && ArrayUtils.isNotFiltered(country, style.filter_ctry)
                    && (style.channel?.let { channel ->
                when {
                    // ORIGIN_CAP 样式适用于 GA / FB / ADWORDS 各类用户
                    channel.type.contains(AFUserType.ORIGIN_CAP.typeCode)
                            && afUserType in setOf(AFUserType.GA, AFUserType.FB, AFUserType.FB_NON
                        , AFUserType.ADWORDS, AFUserType.ADWORDS_NON) -> true
                    // A style typed for the user's own type matches. For GA it also needs a
                    // media-source match, but only if the style lists any sources.
                    channel.type.contains(afUserType.typeCode) -> {
                        when {
                            afUserType == AFUserType.GA && channel.source.orEmpty().isNotEmpty() ->
                                channel.source.orEmpty().any { it.equals(userInfo.mediaSource, ignoreCase = true) }
                            else -> true
                        }
                    }
                    else -> false
                }
            } ?: false)

            val isFn = !isFirstInstall
            val functionCliMatch = if(isFn) (functionCliOpenNum >= (style.functioncli_num?.toIntOrNull() ?: 0))
            else true
            val rewardAdsMatch = if(isFn) (rewardAdsClickNum >= (style.rewardads_num?.toIntOrNull() ?: 0))
            else true
            matched && (functionCliMatch || rewardAdsMatch)
        }
        if (filtered.isEmpty()) {
            val adStyle = defaultAdStyle(isFirstInstall)
            return Pair(ab, adStyle)
        }

        filtered.toString()
        // 2. 没有 percent>0 的样式时使用默认样式
        val withPercent = filtered.filter { (it.percent ?: 0) > 0 }
        if (withPercent.isEmpty()) {
            val adStyle = defaultAdStyle(isFirstInstall)
            return Pair(ab, adStyle)
        }

        // 3. 按概率百分比随机
        val total = filtered.sumOf { it.percent ?: 0 }
        val randomValue = (0 until total).random()

        var cumulative = 0
        for (style in filtered) {
            cumulative += (style.percent ?: 0)
            if (randomValue < cumulative) {
                return Pair(ab, style)
            }
        }

        // Reached only if the loop returns nothing.
        return Pair(ab, filtered.last())
    }

    /**
     * 默认广告样式（没有可用配置或解析异常时使用）
     */
    fun defaultAdStyle(isFirstInstall: Boolean): AdStyle {
        // The two defaults differ only in their filter_ctry value.
        return if (isFirstInstall) {
            AdStyle(
                name = "default",
                country = listOf("ALL"),
                percent = 1,
                filter_ctry = listOf("3")
            )
        } else {
            AdStyle(
                name = "default",
                country = listOf("ALL"),
                percent = 1,
                filter_ctry = listOf("10")
            )
        }
    }

    /**
     * Passes the current style as it is, possibly null, to the resolver for this placement.
     */
    fun getAdShowStyle(position: AdPlacement) = AdShowResolver.resolve(currentAdStyle, position).showStyle

    /**
     * Stores the two counts under the keys that loadNonFirstDayAdStyle later reads as function
     * clicks and reward ad clicks.
     */
    suspend fun reportEvent(eventName: String, primary: Int, secondary: Int) {
        BitmapSlotBinder.edit(DataStores.localAdConfigStore(WidgetUtils3.getApplication())) { prefs ->
            prefs.set(DataStores.FIRST_DAY_FUNCTION_CLICK_NUM_KEY, primary)
            prefs.set(DataStores.AD_FIRST_DAY_REWARD_NUM_KEY, secondary)
        }
    }

    /**
     * 激励广告出广判断：已展示次数未达到 rewardads_maxnum 时允许
     */
    suspend fun isRewardAdAllowed(): Boolean {
        // On the first day the reward video count is checked against rewardads_maxnum, and on
        // later days the reward interstitial count is checked against it. A missing max means 0,
        // so no reward ad is allowed. Calling isFirstDay may record today as the first day.
        val style = currentAdStyle ?: return false
        val firstDay = isFirstDay()
        val maxNum = style.rewardads_maxnum?.toIntOrNull() ?: 0
        return if (firstDay) rewardVideoShownCount < maxNum else rewardInterstitialShownCount < maxNum
    }

    /**
     * 加载广告样式并设为当前样式，首日和非首日使用不同的配置
     */
    suspend fun loadAdStyle(userInfo: AFUserInfo): AdStyle {
        // The result becomes currentAdStyle, which every gate check reads from then on.
        val style = if (isFirstDay()) {
            loadFirstDayAdStyle(userInfo)
        } else {
            loadNonFirstDayAdStyle(userInfo)
        }
        currentAdStyle = style
        style.toString()
        return currentAdStyle!!
    }

    /**
     * 首日广告样式：优先使用已保存的样式，否则从远程配置中选取并保存
     */
    suspend fun loadFirstDayAdStyle(userInfo: AFUserInfo): AdStyle {
        // A saved style wins over remote config, so the first choice sticks across calls. If the
        // saved JSON fails to parse, the first-install default is returned and nothing is saved
        // again.
        val cached = FlowUtils.firstOrNull(DataStores.localAdConfigStore(WidgetUtils3.getApplication()).data)
            ?.get(DataStores.AD_FIRST_DAY_STYLE_CONFIG_KEY)
        if (!cached.isNullOrEmpty()) {
            return try {
                Gson().fromJson(cached, TypeToken.get(AdStyle::class.java))
            } catch (e: Throwable) {
                e.printStackTrace()
                defaultAdStyle(true)
            }
        }
        val configJson = FlowUtils.firstOrNull(DataStores.remoteAdConfigStore(WidgetUtils3.getApplication()).data)
            ?.get(DataStores.AD_FIRST_DAY_CONFIGURE_KEY)
        // A missing, empty or unparsable remote config becomes an empty list, and pickAdStyle
        // turns that into the default style.
        val configs: List<AdConfig> = try {
            if (!configJson.isNullOrEmpty()) {
                Gson().fromJson(configJson, object : TypeToken<List<AdConfig>>() {}.type)
            } else {
                emptyList()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            emptyList()
        }
        // Click counts are 0 here, and pickAdStyle ignores them when isFirstInstall is true.
        val (retained, style) = pickAdStyle(true, userInfo, configs, 0, 0)
        if (retained) {
            // Reports the style's name under this event id only when ab_retention was set and the
            // name is not blank.
            style.name?.ifBlank { null }?.let { EventReporter.report("289", it) }
        }
        // Saving here means later calls take the cached branch above.
        BitmapSlotBinder.edit(DataStores.localAdConfigStore(WidgetUtils3.getApplication())) { prefs ->
            prefs.set(DataStores.AD_FIRST_DAY_STYLE_CONFIG_KEY, Gson().toJson(style))
        }
        return style
    }

    /**
     * 非首日广告样式：优先使用已保存的样式，否则结合功能点击数和激励广告数从远程配置中选取并保存
     */
    suspend fun loadNonFirstDayAdStyle(userInfo: AFUserInfo): AdStyle {
        val cached = FlowUtils.firstOrNull(DataStores.localAdConfigStore(WidgetUtils3.getApplication()).data)
            ?.get(DataStores.AD_LOYAL_STYLE_CONFIG_KEY)
        if (!cached.isNullOrEmpty()) {
            return try {
                Gson().fromJson(cached, TypeToken.get(AdStyle::class.java))
            } catch (e: Throwable) {
                e.printStackTrace()
                defaultAdStyle(false)
            }
        }
        val configJson = FlowUtils.firstOrNull(DataStores.remoteAdConfigStore(WidgetUtils3.getApplication()).data)
            ?.get(DataStores.AD_LOYAL_CONFIGURE_KEY)
        // These counts are the ones stored by reportEvent, and they default to 0 if never stored.
        // They gate the functioncli_num and rewardads_num thresholds in pickAdStyle.
        val functionClicks = FlowUtils.firstOrNull(DataStores.localAdConfigStore(WidgetUtils3.getApplication()).data)
            ?.get(DataStores.FIRST_DAY_FUNCTION_CLICK_NUM_KEY) ?: 0
        val rewardAdClicks = FlowUtils.firstOrNull(DataStores.localAdConfigStore(WidgetUtils3.getApplication()).data)
            ?.get(DataStores.AD_FIRST_DAY_REWARD_NUM_KEY) ?: 0
        val configs: List<AdConfig> = try {
            if (!configJson.isNullOrEmpty()) {
                Gson().fromJson(configJson, object : TypeToken<List<AdConfig>>() {}.type)
            } else {
                emptyList()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            emptyList()
        }
        val (retained, style) = pickAdStyle(false, userInfo, configs, functionClicks, rewardAdClicks)
        if (retained) {
            // Same reporting as on the first day, under a different event id.
            style.name?.ifBlank { null }?.let { EventReporter.report("291", it) }
        }
        BitmapSlotBinder.edit(DataStores.localAdConfigStore(WidgetUtils3.getApplication())) { prefs ->
            prefs.set(DataStores.AD_LOYAL_STYLE_CONFIG_KEY, Gson().toJson(style))
        }
        return style
    }

    /**
     * 判断今天是否为首日
     */
    suspend fun isFirstDay(): Boolean {
        // LocalDate.toString gives yyyy-MM-dd, and the stored date is compared as a string with
        // that form.
        val today = LocalDate.now().toString()
        var firstDay = false
        BitmapSlotBinder.edit(DataStores.localAdConfigStore(WidgetUtils3.getApplication())) { prefs ->
            val firstLaunchDay = prefs.get(DataStores.FIRST_DAY_DATE_KEY)
            // The first call ever stores today and returns true. From then on, only a call on that
            // same calendar date returns true.
            if (firstLaunchDay == null) {
                prefs.set(DataStores.FIRST_DAY_DATE_KEY, today)
                firstDay = true
            } else {
                firstDay = firstLaunchDay == today
            }
        }
        return firstDay
    }

    /**
     * Launches a single call to isFirstDay, so the first-launch date is recorded soon after the
     * object starts.
     */
    fun startPeriodicRefresh() {
        WidgetUiUtils.launchCoroutineWithDefaults(this, ContextProvider.dispatcher) {
            isFirstDay()
        }
    }

    /**
     * Sets the four shown counters to zero once, in its own coroutine. The kp timestamp is left as
     * it is.
     */
    fun startDailyReset() {
        WidgetUiUtils.launchCoroutineWithDefaults(this, ContextProvider.dispatcher) {
            // 重置所有每日计数
            notFirstKpShownCount = 0
            cpShownCount = 0
            rewardVideoShownCount = 0
            rewardInterstitialShownCount = 0
        }
    }

    /**
     * Whether an app-open ("kp") ad may show now: on the first start when the style's firstkp
     * switch is on; on a later start under isNotFirstKpAllowed (switch, cool time, daily cap). No
     * ad style loaded, no ad.
     */
    @JvmStatic
    fun canShow(firstStart: Boolean): Boolean =
        if (firstStart) currentAdStyle?.firstkp_switch == true else isNotFirstKpAllowed

    /** canShow, as the splash asks it. */
    @JvmStatic
    fun isFirstOpen(firstStart: Boolean): Boolean = canShow(firstStart)

    /** canShow(false), as the splash asks it. */
    @JvmStatic
    fun canShowAd(): Boolean = canShow(false)

    /** loadAdStyle, as the splash calls it. */
    suspend fun fetchStyle(userInfo: AFUserInfo): AdStyle = loadAdStyle(userInfo)

    /**
     * Same as fetchStyle: it loads the style and sets it as current.
     */
    suspend fun fetchAdStyle(userInfo: AFUserInfo): AdStyle = loadAdStyle(userInfo)

    /** Counts a kp ad that was shown on a later start, for the cool time and the daily cap. */
    @JvmStatic
    fun onNotFirstKpShown() {
        // The count feeds the daily cap, and the timestamp is what isNotFirstKpAllowed subtracts
        // to measure the cool time.
        notFirstKpShownCount++
        lastNotFirstKpTime = System.currentTimeMillis()
    }
}
