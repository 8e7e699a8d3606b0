/*
 * Forwards each Activity lifecycle event of an Application to a target held only weakly, so
 * registering the proxy does not keep that target alive. Every callback reads the reference once.
 * If the target is still there it gets the same arguments; otherwise the proxy unregisters itself
 * from the application the first time and marks itself unregistered. The constructors set kind,
 * which changes only error handling: kind 0 drops exceptions quietly, and kind 1 also calls
 * ErrorLog.record(). The target must implement Application.ActivityLifecycleCallbacks, since each
 * callback casts it to that type.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class LifecycleCallbacksProxy implements Application.ActivityLifecycleCallbacks {
    /**
     * 0 for an ActivityStateTracker target and 1 for an ActivityLifecycleListener; every callback
     * sends any value other than 0 down the default path.
     */
    public final int kind;
    /**
     * Only reference to the target; once it is cleared, events stop being delivered and the next
     * event triggers unregistering.
     */
    public final WeakReference callbacksRef;
    /**
     * The application this proxy removes itself from when the target is gone.
     */
    public final Application application;
    /**
     * Starts false and only ever becomes true, so later events that still reach this proxy skip a
     * second unregister call.
     */
    public boolean unregistered;

    public LifecycleCallbacksProxy(Application application, ActivityStateTracker tracker) {
        // Tracker constructor: kind 0, so failures in any callback stay silent.
        this.kind = 0;
        this.unregistered = false;
        this.callbacksRef = new WeakReference(tracker);
        this.application = application;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0:
                try {
                    // Reads the weak reference once into a local, so the null check and the call
                    // use the same object even if the referent is cleared in between.
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks != null) {
                        activityLifecycleCallbacks.onActivityCreated(activity, bundle);
                    } else if (!this.unregistered) {
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // Kind 1 path, also taken for any kind other than 0.
            default:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks2 = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks2 != null) {
                        activityLifecycleCallbacks2.onActivityCreated(activity, bundle);
                    } else if (!this.unregistered) {
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception e) {
                    // Records through ErrorLog with no arguments, so the caught exception itself
                    // is not handed over, and nothing is rethrown.
                    ErrorLog.record();
                    return;
                }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks != null) {
                        // The target's own cleanup for this activity runs only while the target is
                        // still reachable.
                        activityLifecycleCallbacks.onActivityDestroyed(activity);
                    } else if (!this.unregistered) {
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception ignored) {
                    // A failure in the target's destroy handling is dropped; the proxy stays
                    // registered and keeps forwarding later events.
                    return;
                }
            default:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks2 = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks2 != null) {
                        activityLifecycleCallbacks2.onActivityDestroyed(activity);
                    } else if (!this.unregistered) {
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception e) {
                    // After recording, the proxy keeps working; a target that throws is never
                    // unregistered for that reason alone.
                    ErrorLog.record();
                    return;
                }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks != null) {
                        activityLifecycleCallbacks.onActivityPaused(activity);
                    } else if (!this.unregistered) {
                        // Whichever callback first sees the cleared reference does the
                        // unregistering, so it may be this pause rather than a create or destroy.
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks2 = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks2 != null) {
                        activityLifecycleCallbacks2.onActivityPaused(activity);
                    } else if (!this.unregistered) {
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception e) {
                    ErrorLog.record();
                    return;
                }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks != null) {
                        activityLifecycleCallbacks.onActivityResumed(activity);
                    } else if (!this.unregistered) {
                        // If an event still arrives after unregistering, the flag leaves this
                        // branch doing nothing.
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks2 = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks2 != null) {
                        activityLifecycleCallbacks2.onActivityResumed(activity);
                    } else if (!this.unregistered) {
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception e) {
                    ErrorLog.record();
                    return;
                }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks != null) {
                        activityLifecycleCallbacks.onActivitySaveInstanceState(activity, bundle);
                    } else if (!this.unregistered) {
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks2 = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks2 != null) {
                        activityLifecycleCallbacks2.onActivitySaveInstanceState(activity, bundle);
                    } else if (!this.unregistered) {
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception e) {
                    ErrorLog.record();
                    return;
                }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks != null) {
                        activityLifecycleCallbacks.onActivityStarted(activity);
                    } else if (!this.unregistered) {
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks2 = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks2 != null) {
                        activityLifecycleCallbacks2.onActivityStarted(activity);
                    } else if (!this.unregistered) {
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception e) {
                    ErrorLog.record();
                    return;
                }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks != null) {
                        activityLifecycleCallbacks.onActivityStopped(activity);
                    } else if (!this.unregistered) {
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                try {
                    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks2 = (Application.ActivityLifecycleCallbacks) this.callbacksRef.get();
                    if (activityLifecycleCallbacks2 != null) {
                        activityLifecycleCallbacks2.onActivityStopped(activity);
                    } else if (!this.unregistered) {
                        this.application.unregisterActivityLifecycleCallbacks(this);
                        this.unregistered = true;
                    }
                    return;
                } catch (Exception e) {
                    // Same reporting as the other kind 1 handlers; the stop event is not retried.
                    ErrorLog.record();
                    return;
                }
        }
    }

    /**
     * Listener constructor: kind 1, so failures in any callback are reported through
     * ErrorLog.record().
     */
    public LifecycleCallbacksProxy(Application application, ActivityLifecycleListener listener) {
        this.kind = 1;
        this.unregistered = false;
        this.callbacksRef = new WeakReference(listener);
        this.application = application;
    }
}
