package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The settings page's shown effect: block 14 of the first commit's MultiStepSuspendTask2, moved out. */
class ProfileShowTask(private val firstArg: Any?, private val secondArg: Any?, private val completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        AnalyticsEventLogger.logEvent("f000_profile_show")
        val navigator = firstArg as ProfileNavigator
        val ctx = secondArg as Context
        navigator.open(ctx)
        return Unit
    }
}
