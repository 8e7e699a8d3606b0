/*
 * Coordinates full-screen ad shows through shared static state: a pending session, its config, and
 * flags that block a second show while one is under way. showInterstitial needs both a pending
 * session and a current host activity, and falls back to onAdGone when either is missing. When
 * both exist it notifies the session's remote listener, attaches an InterstitialTask to the
 * session's holder, sets busy and starts the show. requestShow and tryShow also need an activity,
 * and both pass their work to showAd.
 */
package unnamed;

import android.os.RemoteException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdShowManager extends FeatureFlags {
    /**
     * Two separate instances are built at class load, but the static methods and fields below are
     * shared by both.
     */
    public static final AdShowManager INSTANCE;
    public static boolean isRunning;
    public static AdSessionConfig sessionConfig;
    public static PendingSession pendingSession;
    public static final AdShowManager SECONDARY_INSTANCE;

    static {
        AdShowManager primary = new AdShowManager();
        INSTANCE = primary;
        AdShowManager secondary = new AdShowManager();
        SECONDARY_INSTANCE = secondary;
    }

    public static final void showInterstitial(String placement, String tag, Function0 onAdGone, Function0 onCaptureFailed, Function1 onNoAd) {
        // While a show is in progress this call does nothing, and none of the callbacks run.
        if (busy) {
            return;
        }
        PendingSession pending = pendingSession;
        if (pending == null) {
            // With no pending session, or no host activity, onAdGone runs at once so the caller
            // goes on as if the ad had already closed.
            onAdGone.invoke();
            return;
        }
        HostActivity activity = FeatureFlags.getActivity();
        if (activity == null) {
            onAdGone.invoke();
            return;
        }
        AdSessionConfig config = sessionConfig;
        AdLoadRequest request = new AdLoadRequest(config, placement, pending, tag);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteAdCallback callback = pending.listener;
            if (callback != null) {
                // The remote listener is told about the load request before the show starts; a
                // listener that is not set skips this step.
                callback.notifyLoaded(new ResponseWrapper(request));
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged, and the show still goes ahead.
            AdLog.error("#007 Could not call remote method.", e);
        }
        InterstitialTask task = new InterstitialTask(config, placement, pending, tag, activity, onAdGone, onCaptureFailed);
        Interstitial holder = pending.holder;
        // The task is placed on the session's holder before busy is set and before show is called.
        holder.task = task;
        busy = true;
        // onNoAd reaches the show through a MultiListener built with 6.
        pending.show(activity, new MultiListener(6, onNoAd));
    }

    public final boolean tryShow(Function0 action) {
        HostActivity activity = FeatureFlags.getActivity();
        if (activity == null) {
            // Returns false only when there is no activity; true means only that the action was
            // handed to showAd.
            return false;
        }
        showAd(activity, action);
        return true;
    }

    public final void requestShow(String message, Function0 callback, Function0 timeoutAction) {
        // isRunning is set below and never cleared in this class, so any later requestShow returns
        // right away.
        if (isRunning) {
            return;
        }
        HostActivity activity = FeatureFlags.getActivity();
        if (activity == null) {
            // When there is no activity, timeoutAction runs at once and isRunning stays false, so
            // a later call can try again.
            timeoutAction.invoke();
            return;
        }
        isRunning = true;
        // The message, activity and both callbacks go to showAd wrapped in a BackgroundTask built
        // with 19.
        showAd(activity, new BackgroundTask(message, activity, callback, timeoutAction, 19));
    }
}
