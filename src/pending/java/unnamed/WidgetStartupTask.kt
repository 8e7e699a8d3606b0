/*
 * Gathers suspend startup and bookkeeping steps in one object that keeps no state of its own,
 * working instead on shared holders such as AdStyleManager and UserInfoSync. Many steps read or
 * write one of three preference DataStores taken from the application. The ad methods keep daily
 * counters keyed by today's date string, so adStyleStartup should run first; it loads configCache
 * and the counts from the store before the increment methods compare dates. The fetch methods turn
 * any Exception into a null result. The two collect methods return Nothing, so they end only by
 * throwing and need a coroutine of their own.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import unnamed.Gson
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.utils.network.bean.article.resp.CommonResp
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.search.RecommendWidgetsRequest
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

object WidgetStartupTask {

    /**
     * 从本地读取广告配置，跨天时清零计数并保存
     */
    suspend fun adStyleStartup() {
        // first() suspends until the store gives its current snapshot. Missing keys fall back to
        // an empty string or zero, so a fresh install starts with every count at 0 and an empty
        // configCache, which differs from today and triggers the reset below.
        val fp = DataStores.localAdConfigStore(WidgetUtils3.getApplication()).data.first()
        // LocalDate.now().toString() gives yyyy-MM-dd in the default time zone, so a new day
        // starts at local midnight. Every date comparison in this object uses this same format.
        val today = LocalDate.now().toString()

        // 读本地缓存
        AdStyleManager.configCache = fp[DataStores.AD_SAVE_DATE_KEY] ?: ""
        // 恢复计数
        AdStyleManager.notFirstKpShownCount = fp[DataStores.AD_APP_OPEN_NUM_KEY] ?: 0
        AdStyleManager.cpShownCount = fp[DataStores.AD_INTERSTITIAL_NUM_KEY] ?: 0
        AdStyleManager.rewardVideoShownCount = fp[DataStores.AD_FIRST_DAY_REWARD_NUM_KEY] ?: 0
        AdStyleManager.rewardInterstitialShownCount = fp[DataStores.AD_LOYAL_REWARD_NUM_KEY] ?: 0
        AdStyleManager.lastNotFirstKpTime = fp[DataStores.AD_APP_OPEN_LAST_SHOW_TIME_KEY] ?: 0L
        AdStyleManager.lastAdTime = fp[DataStores.AD_INTERSTITIAL_LAST_SHOW_TIME_KEY] ?: 0L

        // 跨天清零
        if (AdStyleManager.configCache != today) {
            AdStyleManager.configCache = today
            AdStyleManager.notFirstKpShownCount = 0
            AdStyleManager.cpShownCount = 0

            AdStyleManager.reportEvent(
                AdStyleManager.configCache,
                AdStyleManager.notFirstKpShownCount,
                AdStyleManager.cpShownCount
            )
        }
    }

    /**
     * 插屏广告展示次数加一
     */
    suspend fun dailyCountAdd() {
        val today = LocalDate.now().toString()

        // 与 configCache 日期对比，如果一致就增加，否则重置
        if (AdStyleManager.configCache == today) {
            AdStyleManager.cpShownCount++
            DataStores.localAdConfigStore(WidgetUtils3.getApplication()).edit {
                it[DataStores.AD_INTERSTITIAL_NUM_KEY] = AdStyleManager.cpShownCount
            }
        } else {
            // 重置
            AdStyleManager.configCache = today
            // On a new day the current show counts as the first, so the interstitial count is 1
            // rather than 0 and the open-app count restarts at 0. This branch changes memory and
            // reports, but does not edit the store.
            AdStyleManager.notFirstKpShownCount = 0
            AdStyleManager.cpShownCount = 1

            AdStyleManager.reportEvent(
                AdStyleManager.configCache,
                AdStyleManager.notFirstKpShownCount,
                AdStyleManager.cpShownCount
            )
        }
    }

    /**
     * 非首次开屏广告展示次数加一
     */
    suspend fun notFirstKpAdd() {
        val today = LocalDate.now().toString()
        if (AdStyleManager.configCache == today) {
            AdStyleManager.notFirstKpShownCount++
            DataStores.localAdConfigStore(WidgetUtils3.getApplication()).edit {
                it[DataStores.AD_APP_OPEN_NUM_KEY] = AdStyleManager.notFirstKpShownCount
            }
        } else {
            // This mirrors the reset in dailyCountAdd: the open-app count starts at 1 to include
            // the current show, and the interstitial count drops to 0.
            AdStyleManager.configCache = today
            AdStyleManager.notFirstKpShownCount = 1
            AdStyleManager.cpShownCount = 0

            AdStyleManager.reportEvent(
                AdStyleManager.configCache,
                AdStyleManager.notFirstKpShownCount,
                AdStyleManager.cpShownCount
            )
        }
    }

    /**
     * 奖励广告展示次数加一
     */
    suspend fun rewardCounterUpdate() {
        // The check is read once, before the increment, and kept. That way the edit below writes
        // the same key whose counter was just bumped, even if canShowRewardAds would answer
        // differently after the increment.
        val wasFirstDay = AdStyleManager.canShowRewardAds()
        if (wasFirstDay) {
            AdStyleManager.rewardVideoShownCount++
        } else {
            AdStyleManager.rewardInterstitialShownCount++
        }
        // 保存奖励广告计数
        DataStores.localAdConfigStore(WidgetUtils3.getApplication()).edit {
            if (wasFirstDay) {
                it[DataStores.AD_FIRST_DAY_REWARD_NUM_KEY] = AdStyleManager.rewardVideoShownCount
            } else {
                it[DataStores.AD_LOYAL_REWARD_NUM_KEY] = AdStyleManager.rewardInterstitialShownCount
            }
        }
    }

    /**
     * 保存当天日期
     */
    suspend fun logDailyEvent() {
        // Only the date is written. Stored alongside the counts from the increment methods, it
        // lets adStyleStartup tell on the next launch whether those counts belong to today.
        val today = LocalDate.now().toString()
        DataStores.localAdConfigStore(WidgetUtils3.getApplication()).edit {
            it[DataStores.AD_SAVE_DATE_KEY] = today
        }
    }

    /**
     * 保存开屏广告上次展示时间
     */
    suspend fun saveAppOpenTime() {
        // The current value of lastNotFirstKpTime is saved, so the caller has to set that field
        // first; saveInterstitialTime works the same way with lastAdTime.
        DataStores.localAdConfigStore(WidgetUtils3.getApplication()).edit {
            it[DataStores.AD_APP_OPEN_LAST_SHOW_TIME_KEY] = AdStyleManager.lastNotFirstKpTime
        }
    }

    /**
     * 保存插屏广告上次展示时间
     */
    suspend fun saveInterstitialTime() {
        DataStores.localAdConfigStore(WidgetUtils3.getApplication()).edit {
            it[DataStores.AD_INTERSTITIAL_LAST_SHOW_TIME_KEY] = AdStyleManager.lastAdTime
        }
    }

    suspend fun fetchCommonResp(): CommonResp? {
        // Any Exception becomes null instead of propagating; fetchGeniusResp1995 and
        // fetchGeniusResp follow the same pattern.
        return try {
            CommonRepository.getCommonResp()
        } catch (e: Exception) {
            e.toString()
            null
        }
    }

    suspend fun loadCatalogDirectory() {
        CatalogRepository.fetchDirectory()
    }

    suspend fun refreshCatalogContent() {
        ThemeCatalogRepository.refreshDirectory()
    }

    suspend fun loadCatalogCache() {
        catalogCache.loadDirectory()
    }

    /**
     * 充电设置开启时注册广播
     */
    suspend fun overlaySettingCheck() {
        val setting: ChargingSaveSetting? = ChargingSaveManager.loadSetting()
        // With ?. and == true, a null setting and open == false are treated alike, and in both
        // cases no receiver is registered.
        if (setting?.open == true) {
            ChargingSaveManager.registerReceiver2()
        }
    }

    /**
     * 读取 token，没有时返回空字符串
     */
    suspend fun readUserToken(): String {
        // A null token becomes the empty string, so callers check for emptiness rather than null.
        return UserInfoSync.getToken2() ?: ""
    }

    /**
     * 持续收集用户事件，不会返回
     */
    suspend fun collectEvents(): Nothing {
        UserInfoSync.eventFlow.collect { event -> UserInfoSync.onEvent(event) }
    }

    suspend fun resetCurrentValue() {
        CurrentValueHolder.current.value = null
    }

    /**
     * 延时一秒后把状态的第一个值置为 false
     */
    suspend fun delayThenLaunch() {
        // delay suspends without blocking. The update then runs in the view model's scope, so it
        // belongs to that scope rather than to this caller. Only the first element changes; the
        // second is copied from the value when the block runs.
        delay(1000)
        StatusViewModel.instance.viewModelScope.launch {
            StatusViewModel.state.value = Pair(false, StatusViewModel.state.value.second)
        }
    }

    suspend fun isPositive(value: Int): Boolean {
        return value > 0
    }

    /**
     * 持续收集功能开关状态，不会返回
     */
    suspend fun collectFeatureFlag(): Nothing {
        FeatureFlagState.state.collect { value -> FeatureFlagState.onChanged(value) }
    }

    /**
     * 清除本地保存的用户信息
     */
    suspend fun delayActionConfig() {
        // Once USER_KEY is removed, the next readUserInfo finds null and goes to
        // handleMissingUser.
        DataStores.localConfigStore(WidgetUtils3.getApplication()).edit {
            it.remove(DataStores.USER_KEY)
        }
    }

    suspend fun fetchGeniusResp1995(): GeniusResp? {
        return try {
            GeniusApi.service().requestMixedContent(1995L)
        } catch (e: Exception) {
            e.toString()
            null
        }
    }

    suspend fun fetchGeniusResp(): GeniusResp? {
        return try {
            GeniusApi.service().requestMixedContents(listOf(421L, 481L, 455L, 525L, 423L))
        } catch (e: Exception) {
            e.toString()
            null
        }
    }

    /**
     * 从本地读取缓存的配置
     */
    suspend fun readCachedConfig() {
        try {
            val application = WidgetUtils3.getApplication()
            // firstOrNull gives null if the flow ends without a value, and a missing key also
            // gives null; in either case the holder keeps its previous config. Parse errors are
            // caught below and only printed.
            val fp = DataStores.cachedConfigStore(application).data.firstOrNull()
            val configJson = fp?.get(DataStores.CACHED_CONFIG_KEY)
            if (configJson != null) {
                CachedConfigHolder.config = Gson().fromJson(configJson, CachedConfig::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun yielderStep() {
        Yielder.step()
    }

    /**
     * 从本地恢复用户信息，没有时交给 UserInfoSync 处理
     */
    suspend fun readUserInfo() {
        val fp = DataStores.localConfigStore(WidgetUtils3.getApplication()).data.firstOrNull()
        val userInfoJson = fp?.get(DataStores.USER_KEY)
        // isNullOrEmpty treats a missing key and an empty stored string alike, sending both to
        // handleMissingUser. The state is set before the emit, so collectors that read
        // userInfoState see the new user.
        if (!userInfoJson.isNullOrEmpty()) {
            val userInfo = Gson().fromJson(userInfoJson, UserInfo::class.java)
            UserInfoSync.userInfoState.value = userInfo
            UserInfoSync.userInfoFlow.emit(UserInfoInit(UserInfoSync.userInfoState.value!!))
        } else {
            UserInfoSync.handleMissingUser()
        }
    }

    /**
     * 保存当前用户信息到本地
     */
    suspend fun delayActionLast() {
        DataStores.localConfigStore(WidgetUtils3.getApplication()).edit {
            // The JSON written here is what readUserInfo later parses back into UserInfo under the
            // same key.
            it[DataStores.USER_KEY] = Gson().toJson(UserInfoSync.userInfoState.value)
        }
    }


}
