package unnamed

import android.app.Activity

/**
 * Runnables posted to a view; kind 24 (MainActivity.onConfigurationChanged) lays the activity's
 * window out again once the configuration change has been handled.
 */
class ViewRunnable(@JvmField val kind: Int, @JvmField val owner: Any) : Runnable {
    override fun run() {
        (owner as Activity).window.decorView.requestLayout()
    }
}
