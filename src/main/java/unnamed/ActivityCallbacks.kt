package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Activity callbacks the application registers (kind 1: WidgetApplication's). They keep the
 * activity in the foreground, weakly, for what must show over it (the app-open ad).
 */
class ActivityCallbacks(@JvmField val kind: Int, @JvmField val owner: Any) : Application.ActivityLifecycleCallbacks {
    companion object {
        @JvmField
        var current: WeakReference<Activity>? = null
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
