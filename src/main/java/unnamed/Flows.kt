package unnamed

import android.content.Context

/** Shared helpers the code calls under this name. */
object Flows {
    /** The screen's width and height in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): Pair<Int, Int> {
        val metrics = context.resources.displayMetrics
        return Pair(metrics.widthPixels, metrics.heightPixels)
    }
}
