/*
 * Lazily creates or runs one activity-bound thing chosen by classId: reporting fully drawn, a
 * view-model initializer wrapping case 0, a lifecycle-observing tracker, a saved-state view-model
 * factory, or a deferred action.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper

class ActivityInitializer(
    val activity: ComponentActivity,
    val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (classId) {
        0 -> {
            activity.reportFullyDrawn()
        }
        1 -> ViewModelInitializer(activity.viewModelClass, ActivityInitializer(activity, 0))
        2 -> ReadinessTracker().also { obj ->
            activity.lifecycle.addObserver(obj)
        }
        3 -> SavedStateViewModelFactory(
            activity.application,
            activity,
            activity.intent?.extras
        )
        else -> DeferredAction(DeferredRunnable2(activity, 0)).also { deferred ->
            if (Build.VERSION.SDK_INT >= 33) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler(Looper.getMainLooper()).post(HandlerMessage(28, activity, deferred))
                } else {
                    val helper = activity.contextAwareHelper
                    helper.addOnContextAvailableListener(ActivityCallback(1, deferred, activity))
                }
            }
        }
    }
}
