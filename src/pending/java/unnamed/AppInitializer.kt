package unnamed

import android.app.Application
import android.content.Context
import android.os.SystemClock
import com.appsflyer.AppsFlyerLib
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
        EventTracker.initialize(
            app,
            MethodReference(
                2, this, AppInitializer::class.java, "getAdvertisingId",
                "getAdvertisingId(Landroid/content/Context;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 8
            )
        )
        val session = EventTracker.session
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
                    EventTracker.track("a000_app_start_pure", built, TaskInvoker(18, session), null, 44)
                }
            }
        }
        val app1 = this.application
        val onConnected = IndexedAction(6)
        val builder = StoreClientBuilder(app1)
        builder.listener = PurchaseManager
        builder.pendingParams = PendingPurchaseParams(0)
        builder.enabled = true
        // Both a purchase listener and pending-purchase params are required before the client is
        // built.
        if (builder.listener == null) {
            Errors.illegalArgument("Please provide a valid listener for purchases updates.")
        }
        if (builder.pendingParams == null) {
            Errors.illegalArgument("Pending purchases for one-time products must be supported.")
        }
        // Non-null because of the check above.
        val pending = builder.pendingParams!!
        val listener = builder.listener
        val client: StoreClient = if (listener != null) {
            if (builder.useExtended()) ExtendedStoreClient(pending, app1, listener, builder)
            else StoreClient(pending, app1, listener, builder)
        } else {
            if (builder.useExtended()) ExtendedStoreClient(pending, app1, builder)
            else StoreClient(pending, app1, builder)
        }
        // The client is stored before connect, so the connection uses it.
        PurchaseManager.client = client
        PurchaseManager.connect(null, onConnected, 1)
        CoroutineLauncher.launch(SetupService, BackgroundDispatcher, null, StartupSyncJob(2, null), 2)
        // elapsedRealtime is monotonic, so the start time passed to the conversion listener is
        // unaffected by wall-clock changes.
        val startedAt = SystemClock.elapsedRealtime()
        val appConfig = EventTracker.appConfig
        val uid: String? = appConfig?.uid
        val conversionListener = ConversionListener(startedAt, uid)
        AppsFlyerLib.getInstance().setDebugLog(false)
        // AppsFlyer must be initialised before start. The request event is logged between the two
        // calls.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, AppHolder.context())
        AttributionLog.log("a000_af_request", null, null, null, uid, null, null, null, null, 494)
        AppsFlyerLib.getInstance().start(AppHolder.context())
        CoroutineLauncher.launch(FeatureService, null, null, FeatureLoadJob(IndexedSupplier(13), IndexedAction(4), null), 3)
        CoroutineLauncher.launch(ContentService, null, null, ContentLoadJob(IndexedSupplier(14), IndexedAction(5), null), 3)
        CoroutineLauncher.launch(ContentService, null, null, ContentRefreshJob(2, null), 3)
        CoroutineLauncher.launch(BackgroundWork.scope, null, null, BackgroundJob(2, null, 0), 3)
        val profileConfig = EventTracker.appConfig
        CoroutineLauncher.launch(ProfileService, BackgroundDispatcher, null, ProfileSyncJob(profileConfig?.uid, null), 2)
        CoroutineLauncher.launch(MaintenanceService, BackgroundDispatcher, null, StartupJob(2, null, 26), 2)
        CoroutineLauncher.launch(ResourceService, null, null, StartupJob(2, null, 13), 3)
        CoroutineLauncher.launch(ModelScopes.scopeOf(this), BackgroundDispatcher, null, ModelStartJob(this, null), 2)
    }

    override fun clearResources() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the flag guards the call and is reset afterwards.
        if (BroadcastWatcher.registered) {
            AppHolder.context().unregisterReceiver(BroadcastWatcher.receiver)
            BroadcastWatcher.registered = false
        }
        PendingWork.job?.cancel(null)
        PendingWork.entries.clear()
        PendingWork.keys.clear()
        // Active state is reset so a later start begins empty. The parent job is cancelled last.
        ActiveWork.job?.cancel(null)
        ActiveWork.job = null
        ActiveWork.first = null
        ActiveWork.second = null
        ActiveWork.running = false
        ActiveWork.parentJob.cancel(null)
    }
}
