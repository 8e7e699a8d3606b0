/*
 * Handles activity destinations. The Activity is resolved once, at construction, by unwrapping the
 * context. navigate always throws. Popping finishes that activity, or reports false when the
 * context chain held none.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Navigator for activity destinations. Popping the back stack finishes the activity
 * the given context belongs to.
 */
@Navigator.Name("activity")
public open class ActivityNavigator(context: Context) : Navigator<ActivityDestination>() {

    /**
     * Walks the context, then each ContextWrapper's baseContext, until it reaches a non-wrapper.
     * For example, a wrapper around an Activity yields the Activity on the second step.
     */
    public val activity: Activity? = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<Activity>()
        .firstOrNull()

    public final override fun createDestination(): ActivityDestination {
        return ActivityDestination(this)
    }

    final override fun navigate(destination: ActivityDestination): NavDestination? {
        // Every call fails with an IllegalStateException that names the destination id.
        error("Destination ${destination.id} does not have an Intent set.")
    }

    /**
     * Returns true only after a found activity has been asked to finish.
     */
    final override fun popBackStack(): Boolean {
        val a = activity
        return if (a != null) {
            a.finish()
            true
        } else {
            false
        }
    }
}
