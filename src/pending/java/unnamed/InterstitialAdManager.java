/*
 * Process-wide manager that keeps at most one loaded interstitial in static state and shows it on
 * request. scheduleCooldownCheck either starts a load at once, once the ad-style cooldown has
 * passed since AdStyleManager.lastAdTime, or launches one delayed task in this scope to try again
 * later. showInterstitial shows the cached ad and registers a load-cache listener and a completion
 * callback on it. Whenever nothing can be shown, it calls onFinish straight away. Shared state
 * (interstitialAd, adLoading, pendingRequest, interstitialJob and FeatureFlags.Y) links the two
 * paths, and coroutines launched from this object run in coroutineContext.
 */
package unnamed;

import android.os.RemoteException;

import com.dalsaren.worldroid.utils.network.bean.ads.AdStyle;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class InterstitialAdManager extends FeatureFlags implements ho1 {
    public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    public static final ka8 ioContext = ScopesKt.createEmptyHolder();
    /**
     * Built once from b02.i plus the ioContext holder; d0 returns it, so launches that use this
     * object as scope run in it.
     */
    public static final CoroutineContext coroutineContext;
    public static sxa interstitialAd;
    public static AdEvent pendingRequest;
    /**
     * Volatile so a load started on one thread is seen by checks on another; while it is true,
     * scheduleCooldownCheck does nothing.
     */
    public static volatile boolean adLoading;
    public static o38 interstitialJob;

    static {
        g12 dispatcher = db2.a;
        b02 io = b02.i;
        io.getClass();
        coroutineContext = kotlin.coroutines.e.c(io, ioContext);
    }

    /**
     * Acts only when a handler exists, no load is in progress and no ad is cached.
     */
    public final void scheduleCooldownCheck() {
        c41 handler = FeatureFlags.b();
        if (handler != null && !adLoading && interstitialAd == null) {
            long now = System.currentTimeMillis();
            AdStyle adStyle = AdStyleManager.currentAdStyle;
            // The cooldown defaults to 120 seconds. cp_cooltime overrides it only when it parses
            // as an integer: "30" gives 30000 ms, while null or "abc" keeps 120000 ms.
            int cooldown = 120;
            if (adStyle != null) {
                String cp_cooltime = adStyle.getCp_cooltime();
                if (cp_cooltime != null) {
                    Integer intOrNull = StringsKt.toIntOrNull(cp_cooltime);
                    if (intOrNull != null) {
                        cooldown = intOrNull;
                    }
                }
            }
            // This is int arithmetic, so a cooldown above 2147483 seconds wraps before it is
            // widened to long.
            int cooltime = cooldown * 1000;
            long elapsed = now - AdStyleManager.lastAdTime;
            long cooltimeMillis = cooltime;
            // Example: a cooldown of 120 s with the last ad 50 s ago gives a delay of 70000 ms for
            // LoadResourceTask.
            if (elapsed < cooltimeMillis) {
                long delay = cooltimeMillis - elapsed;
                wk4 job = interstitialJob;
                // A new delayed job starts only when none is stored or the stored job's c()
                // returns false, so at most one pending retry is kept.
                if (job == null || !job.c()) {
                    interstitialJob = ScopesKt.launchCoroutineWithDefaults(this, null, null, new LoadResourceTask(delay, null, 0), 3);
                    return;
                }
            } else {
                // adLoading is set before the Frame is handed to a(...), so repeated calls cannot
                // start a second load.
                adLoading = true;
                a(handler, new Frame(25, handler));
            }
        }
    }

    /**
     * Throws if where is null. onFinish runs right away when there is no handler, no cached ad, or
     * FeatureFlags.Y is already set. Otherwise it is passed into the fh4 callback.
     */
    public static void showInterstitial(String where, String reason, Function0 onFinish) {
        where.getClass();
        c41 handler = FeatureFlags.b();
        if (handler == null) {
            onFinish.invoke();
            return;
        }
        sxa ad = interstitialAd;
        if (ad == null) {
            onFinish.invoke();
            return;
        }
        if (FeatureFlags.Y) {
            onFinish.invoke();
            return;
        }
        AdEvent pending = pendingRequest;
        AdEvent adEventBuild;
        // A pending request keeps its type, unit id, detail, callback and timestamp, with only
        // where replaced. Without one, a fresh event is built from where, "interstitial" and the
        // ad's unit id.
        if (pending != null) {
            Object companion = AdEvent.Y;
            AdInfo pendingInfo = (AdInfo) pending.e;
            String type = pendingInfo.b;
            String unitId = pendingInfo.c;
            String detail = pendingInfo.d;
            detail.getClass();
            AdInfo info = new AdInfo(where, type, unitId, detail);
            Function0 callback = (Function0) pending.i;
            Long timestamp = (Long) pending.v;
            adEventBuild = new AdEvent(info, callback, timestamp, 12);
        } else {
            Object companion = AdEvent.Y;
            String adUnitId = ad.a();
            adUnitId.getClass();
            adEventBuild = new AdEvent(where, "interstitial", adUnitId);
        }
        // Both listeners are attached through ad.b only when it is non-null. A RemoteException is
        // logged and not rethrown, so showing continues.
        AdLoadCache loadCache = new AdLoadCache(adEventBuild, where, ad, reason);
        try {
            if (false) {
                throw new RemoteException();
            }
            m1b m1bVar = ad.b;
            if (m1bVar != null) {
                m1bVar.M1(new x8c(loadCache));
            }
        } catch (RemoteException e10) {
            AdLog.i("#007 Could not call remote method.", e10);
        }
        fh4 fh4Var = new fh4(adEventBuild, handler, where, ad, reason, onFinish);
        try {
            if (false) {
                throw new RemoteException();
            }
            m1b m1bVar2 = ad.b;
            if (m1bVar2 != null) {
                m1bVar2.C1(new foa(fh4Var));
            }
        } catch (RemoteException e11) {
            AdLog.i("#007 Could not call remote method.", e11);
        }
        // The flag is set before ad.c(handler), so a call arriving while this ad is showing takes
        // the early onFinish path.
        FeatureFlags.Y = true;
        ad.c(handler);
    }

    @Override
    public final CoroutineContext d0() {
        return coroutineContext;
    }
}
