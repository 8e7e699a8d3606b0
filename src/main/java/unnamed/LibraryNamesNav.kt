// Written for the splash (not a first-commit file): the names SplashConfigHelper and its subscription sync
// (SubscriptionSync.kt) call, pointed at the build's real classes.
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.ui.splash.entity.ChannelConfig
import com.dalsaren.worldroid.ui.splash.entity.StyleConfig
import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.google.gson.Gson
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeUnit

/** What the splash's subscription sync tells the splash screen: where to go after the splash. */
sealed interface StyleResult

/** Nothing to show (a subscriber, or a redeem user): go home. */
object EmptyStyleResult : StyleResult

/** A returning user: the "first_notstart" paywall (subscribe/{data}). */
data class NotStartResult(val request: FirstNotStartRequest) : StyleResult

/** A new user: the paywall style picked for them (subscribe_ab/{data}). */
data class StyleConfigResult(val payload: StyleConfigWrapper) : StyleResult

/** Whether the user subscribes, and their attribution, once the splash has waited for both. */
data class SubscriptionResult(val isSubscribed: Boolean, val userInfo: AFUserInfo)

/** kotlinx's Channel() with the mask of defaults (all left out: a rendezvous channel). */
object ChannelFactory {
    @JvmStatic
    fun createChannel(capacity: Int, mask: Int, onUndeliveredElement: Any?): Channel<StyleResult> =
        Channel(if (mask and 1 != 0) Channel.RENDEZVOUS else capacity)

    /** BoxWithConstraints(modifier, contentAlignment, content) (the control theme editor's add sheet frame). */
    @JvmStatic
    fun box(modifier: androidx.compose.ui.Modifier, alignment: androidx.compose.ui.Alignment, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
        GridContainer.render(modifier, alignment, content, composer, changed, mask)
}

/** The channel the subscription sync sends its result on (SplashConfigHelper.channel). */
val SplashConfigHelper.synchronizationChannel: Channel<StyleResult> get() = channel

/** The splash's keys of the local config store. */
object ConfigKeys {
    @JvmStatic
    fun dataStore(context: Context): DataStore<Preferences> = DataStores.localConfigStore(context)

    /** False once the app has started before. */
    @JvmField val firstStart: Preferences.Key<Boolean> = DataStores.IS_FIRST_START_KEY
    /** True once the style paywall was shown: later starts show the "first_notstart" one. */
    @JvmField val firstNotStart: Preferences.Key<Boolean> = DataStores.HAS_SHOW_SUBSCRIBE_AB_KEY
    /** The picked paywall style, by name and as JSON. */
    @JvmField val subStyleName: Preferences.Key<String> = DataStores.SUBSCRIBE_AB_TYPE_KEY
    @JvmField val subStyleJson: Preferences.Key<String> = DataStores.SUBSCRIBE_STYLE_CONFIG_KEY
    /** True once the first open was checked (and its keyword jump rule evaluated). */
    @JvmField val firstOpenChecked: Preferences.Key<Boolean> = DataStores.KEYWORD_JUMP_EVALUATED_KEY
}

val HAS_SHOW_REDEEM_DIALOG_KEY: Preferences.Key<Boolean> = DataStores.HAS_SHOWN_REDEEM_DIALOG_KEY
val SKIP_STARTUP_SUBSCRIPTIONS_FOR_ONELINK_KEY: Preferences.Key<Boolean> = DataStores.SKIP_STARTUP_SUBSCRIPTIONS_FOR_ONELINK_KEY

/** Saves the picked style (ConfigEvent) or marks the first open checked (ConfigEvent2) in the local config store. */
class ConfigEvent(val name: String, val style: StyleConfig, val unused: Any?, val arity: Int) {
    fun applyTo(prefs: MutablePreferences) {
        prefs[ConfigKeys.subStyleName] = name
        prefs[ConfigKeys.subStyleJson] = Gson().toJson(style)
    }
}

class ConfigEvent2(val arity: Int, val unused: Any?, val kind: Int) {
    fun applyTo(prefs: MutablePreferences) {
        prefs[ConfigKeys.firstOpenChecked] = true
    }
}

/** The redeem-user flags at the splash: 22 skips the start paywall for a onelink user, 23 clears that once the redeem dialog was shown. */
class DelayAction(val arity: Int, val unused: Any?, val kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SKIP_STARTUP_SUBSCRIPTIONS_FOR_ONELINK_KEY] = kind == 22
    }
}

object AsyncUtils {
    suspend fun edit(store: DataStore<Preferences>, event: ConfigEvent) {
        store.edit { event.applyTo(it) }
    }

    suspend fun edit(store: DataStore<Preferences>, event: ConfigEvent2) {
        store.edit { event.applyTo(it) }
    }

    /** kotlin.time's Duration of an amount in a unit, as milliseconds. */
    @JvmStatic
    fun duration(amount: Long, unit: TimeUnit): Long = unit.toMillis(amount)
}

object TimeUtils {
    @JvmStatic
    fun toMillis(duration: Long): Long = duration
}

object TimeoutUtils {
    suspend fun withTimeoutOrNull(millis: Long, block: SubscriptionWaitBlock): SubscriptionResult? =
        kotlinx.coroutines.withTimeoutOrNull(millis) { block.await() }
}

/**
 * Waits until the billing client has told whether the user subscribes and, on the first open, until
 * the attribution has told the user type; then gives both.
 */
class SubscriptionWaitBlock(val firstOpen: Boolean, val unused: Any?) {
    suspend fun await(): SubscriptionResult {
        val state = SubscriptionManager.state.first { it != BillingState.Init && it != BillingState.Loading }
        val info = if (firstOpen) AfUserManager.userInfoFlow.first { it.first }.second else AfUserManager.userInfoFlow.value.second
        return SubscriptionResult(state == BillingState.InSubscribe, info)
    }
}

/** The subscription state (BillingManager's). */
object SubscriptionManager {
    val state: MutableStateFlow<BillingState> get() = BillingManager.initState
}

/** The attribution (AttributionRepository's): the user info flow (received, info) and the keyword of the jump rule. */
object AfUserManager {
    @Suppress("UNCHECKED_CAST")
    val userInfoFlow: kotlinx.coroutines.flow.StateFlow<Pair<Boolean, AFUserInfo>>
        get() = AttributionRepository.userInfoFlow as kotlinx.coroutines.flow.StateFlow<Pair<Boolean, AFUserInfo>>

    /** The campaign the user came by: the keyword the jump rules are keyed by. */
    suspend fun getUserType(): String? = AttributionRepository.getCampaign()
}

/** The category a keyword jump opens at home: a pending catalog target's section (widgets, themes, wallpapers). */
enum class JumpCategory { WIDGET, THEME, WALLPAPER }

/** The installed package's info. */
object PackageUtils {
    @JvmStatic
    val packageManager: PackageManager get() = AppContextHolder.application.packageManager

    @JvmStatic
    fun versionCode(packageName: String): Long = packageManager.getPackageInfo(packageName, 0).longVersionCode
}

/** "GMT+8" to "GMT+08:00", the offset form the timer pattern's zone (z) parses. */
class GmtOffsetReplacer(val kind: Int) : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence =
        "GMT" + match.groupValues[1] + match.groupValues[2].padStart(2, '0') + ":00"
}

/** A style the splash falls back to when no remote one applies, named by why (switchClose, noMatch, configFail). */
fun String.fallback(): StyleConfig = StyleConfig(
    this, listOf("ALL"), null, 1, 0, 999, ChannelConfig(type = listOf(-1, 0)),
    "com.dalsaren.worldroid.weeklytrial", null, 10, 30, 6, 30,
    "com.dalsaren.worldroid.weeklytrial", null, null, 3, 30, 6, 30,
)

/** AppsFlyer's request listener: the af_ab event's result is not read. */
class LogEventListener(val kind: Int) : AppsFlyerRequestListener {
    override fun onSuccess() {}
    override fun onError(code: Int, message: String) {}
}

/**
 * Stand-in for Firebase Analytics (not in the build): logs the event to logcat only.
 */
object AnalyticsProvider {
    @JvmStatic
    fun get(): AnalyticsProvider = this

    fun logEvent(name: String, params: Bundle) {
        Log.d("Analytics", "$name $params")
    }
}

/** The splash's app-open ("kp") ad: preload(unit, placement) shows fstart_kp or fnstart_kp through AppOpenAds (no fill: the app goes on). */
object AdPlacementLogger {
    @JvmField val instance = this

    fun preload(adUnitId: String, placement: String) {
        AppOpenAds.show(placement, placement == "fstart_kp")
    }
}

/** The session's flags: whether the user came by a redeem (offer code) link. */
class SessionFlags {
    val redeemUserFlow = MutableStateFlow<Boolean?>(null)

    companion object {
        @JvmField val shared = SessionFlags()
    }
}

/** DataStore's edit under the name the subscription sync calls. */
suspend fun BitmapSlotBinder.updateStore(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit) {
    edit(store, transform)
}

/** The page source of the start paywall ("sub_normal", "sub_config_<style>"), which the paywall's events carry. */
object SubscribePageSource {
    @JvmStatic
    var value: String? = null

    @JvmStatic
    fun toBundle(map: Map<String, Any>): Bundle = Bundle().apply { map.forEach { (k, v) -> putString(k, v.toString()) } }
}

/** The device's advertising id once the ads part has read it (AdIdFetchThread); null until then. */
data class AdvertisingInfo(val aid: String?)

object AppInstance {
    @JvmStatic
    @Volatile
    var current: AdvertisingInfo? = null
}
