// Written for the start path (not a first-commit file); joins the build with MainActivity.
package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.dalsaren.worldroid.ui.MainActivity

/**
 * Hilt's context-available listener (kind 1: MainActivity's): once the activity has a context it
 * is injected, once, from its activity component. MainActivity has no injected field, so the
 * injection only builds the component.
 */
class ContextCallback(@JvmField val owner: Any, @JvmField val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        val activity = owner as MainActivity
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent()
        }
    }
}
