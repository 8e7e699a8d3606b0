package unnamed

import android.content.BroadcastReceiver
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/*
 * The start ViewModel's (AppInitializer's) jobs and scopes, under the names it launches them by:
 * each job is the app's own work for that step (remote config, catalog sync, the signed-in user,
 * the charging broadcast).
 */

/**
 * The charging broadcast registration (OverlayController's power receiver, registered when the
 * charging overlay is on); also the scope its start check runs in.
 */
object BroadcastWatcher : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    var registered: Boolean
        get() = OverlayController.receiverRegistered
        set(value) { OverlayController.receiverRegistered = value }

    val receiver: BroadcastReceiver? get() = OverlayController.powerReceiver
}

/** Where the start's remote-config load runs. */
object SetupService : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
}

/** Where the start's catalog sync runs. */
object ContentService : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
}

/** Start job kind 11: with the charging overlay switched on, registers its power receiver. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StartupJob(arity: Int, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    if (OverlayController.loadSetting()?.open == true) {
        OverlayController.registerReceiver2()
    }
}

/** Loads the remote config (subscription, ad and keyword sections) under the telemetry session's id. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StartupSyncJob(arity: Int, completion: Any?): suspend CoroutineScope.() -> Unit = {
    loadRemoteConfig(GapTelemetry.session?.sessionId ?: java.util.UUID.randomUUID().toString())
}

/** Syncs the widget, theme and wallpaper catalogs. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ContentRefreshJob(arity: Int, completion: Any?): suspend CoroutineScope.() -> Unit = {
    CatalogSyncer.syncAll()
}

/** Restores the signed-in user from local storage; with none stored, makes one on the server. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProfileSyncJob(uid: String?, completion: Any?): suspend CoroutineScope.() -> Unit = {
    if (UserInfoSync.loadCachedUserInfo() == null) {
        UserInfoSync.handleMissingUser()
    }
}

/**
 * Fetches the catalog's top-level modules the app reads by id (stickers 421, filters 481, DIY 455,
 * 525, home popup 423), stores their JSON under DataStores.RESOURCES_KEY, where GeniusResourceRepo's
 * getters read it, and announces them (GeniusResourceRepo.prefetchModules). The first commit keeps
 * the fetch (WidgetStartupTask.fetchGeniusResp) and the store (SaveStringLambda 12) but not the start
 * job that runs them; a failed fetch keeps the modules stored before.
 */
@Suppress("FunctionName")
fun GeniusModulesJob(): suspend CoroutineScope.() -> Unit = {
    val modules = try {
        GeniusApi.service().requestMixedContents(listOf(421L, 481L, 455L, 525L, 423L))
    } catch (e: Exception) {
        e.toString()
        null
    }
    if (modules != null) {
        AppContextHolder.application.remoteConfigStore().edit { it[DataStores.RESOURCES_KEY] = Gson().toJson(modules) }
        GeniusResourceRepo.prefetchModules(modules, true)
    }
}
