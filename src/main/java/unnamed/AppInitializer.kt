package unnamed

import android.app.Application
import android.content.Context
import android.os.SystemClock
import com.appsflyer.AppsFlyerLib
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

class AppInitializer(
    application: Application
) : AppViewModel(application) {
    init {
        CoroutineLauncher.launch(BroadcastWatcher, BackgroundDispatcher, null, StartupJob(2, null, 11), 2)
        val app = this.application
        GapTelemetry.initialize(
            app,
            this::getAdvertisingId
        )
        val session = GapTelemetry.session
        if (session != null) {
            // Checking and setting startParams under the session lock means the start event is
            // tracked at most once per session.
            synchronized(session) {
                // The start event is reported once, while no start parameters are recorded
                if (session.startParams == null) {
                    val zone = ZoneId.systemDefault()
                    val today = LocalDate.now(zone)
                    // If the package lookup fails, installTime stays null and the tab parameter is
                    // left out.
                    val installTime = runCatching {
                        (session.context as Context).packageManager
                            .getPackageInfo((session.context as Context).packageName, 0).firstInstallTime
                    }.getOrNull()
                    // Whole days since install, never below zero
                    val days: Long? = installTime?.takeIf { it > 0L }?.let {
                        // Installed yesterday gives day_1. An install date after today, from a
                        // clock change, is clamped to day_0. Install times of 0 or below are
                        // ignored.
                        val between = ChronoUnit.DAYS.between(Instant.ofEpochMilli(it).atZone(zone).toLocalDate(), today)
                        if (between >= 0L) between else 0L
                    }
                    val params = ParamMap()
                    if (days != null) {
                        params.put("tab", "day_" + days)
                    }
                    params.put("ref_obj", (session.config as AppConfig).refObject)
                    val built = params.build()
                    session.startParams = built
                    GapTelemetry.trackEvent("a000_app_start_pure", built, null, null) { session.markColdStartQueued() }
                }
            }
        }
        val app1 = this.application
        // Play Billing's client, with the purchases listener and pending one-time purchases it
        // requires; it is stored before connect, so the connection uses it.
        PurchaseManager.client = BillingClient.newBuilder(app1)
            .setListener(PurchaseManager)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        PurchaseManager.connect(null, null)
        CoroutineLauncher.launch(SetupService, BackgroundDispatcher, null, StartupSyncJob(2, null), 2)
        // elapsedRealtime is monotonic, so the start time passed to the conversion listener is
        // unaffected by wall-clock changes.
        val startedAt = SystemClock.elapsedRealtime()
        val appConfig = GapTelemetry.appConfig
        val uid: String? = appConfig?.uid
        val conversionListener = AttributionListener(startedAt, uid)
        AppsFlyerLib.getInstance().setDebugLog(false)
        // AppsFlyer must be initialised before start. The request event is logged between the two
        // calls.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, AppContextHolder.context())
        AnalyticsEventLogger.logEvent("a000_af_request", null, null, null, uid, null, null, null, null, 494)
        AppsFlyerLib.getInstance().start(AppContextHolder.context())
        // Not joined yet (their bodies are not found in the build): see the README's pending list.
        // CoroutineLauncher.launch(FeatureService, null, null, FeatureLoadJob(IndexedSupplier(13), IndexedAction(4), null), 3)
        // CoroutineLauncher.launch(ContentService, null, null, ContentLoadJob(IndexedSupplier(14), IndexedAction(5), null), 3)
        CoroutineLauncher.launch(ContentService, null, null, ContentRefreshJob(2, null), 3)
        CoroutineLauncher.launch(ContentService, null, null, GeniusModulesJob(), 3)
        // CoroutineLauncher.launch(BackgroundWork.scope, null, null, BackgroundJob(2, null, 0), 3)
        val profileConfig = GapTelemetry.appConfig
        CoroutineLauncher.launch(UserInfoSync, BackgroundDispatcher, null, ProfileSyncJob(profileConfig?.uid, null), 2)
        // CoroutineLauncher.launch(MaintenanceService, BackgroundDispatcher, null, StartupJob(2, null, 26), 2)
        // CoroutineLauncher.launch(ResourceService, null, null, StartupJob(2, null, 13), 3)
        // CoroutineLauncher.launch(ModelScopes.scopeOf(this), BackgroundDispatcher, null, ModelStartJob(this, null), 2)
    }

    /** The advertising id, or null when ad tracking is limited or the id can't be read. */
    suspend fun getAdvertisingId(context: Context): String? = runCatching {
        AdvertisingIdClient.getAdvertisingIdInfo(context).takeUnless { it.isLimitAdTrackingEnabled }?.id
    }.getOrNull()

    override fun clearResources() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the flag guards the call and is reset afterwards.
        if (BroadcastWatcher.registered) {
            AppContextHolder.context().unregisterReceiver(BroadcastWatcher.receiver)
            BroadcastWatcher.registered = false
        }
        // Not joined yet (the work they stop is not found in the build):
        // PendingWork.job?.cancel(null)
        // PendingWork.entries.clear()
        // PendingWork.keys.clear()
        // Active state is reset so a later start begins empty. The parent job is cancelled last.
        // ActiveWork.job?.cancel(null)
        // ActiveWork.job = null
        // ActiveWork.first = null
        // ActiveWork.second = null
        // ActiveWork.running = false
        // ActiveWork.parentJob.cancel(null)
    }
}
