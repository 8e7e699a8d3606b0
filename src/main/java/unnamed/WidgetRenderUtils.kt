package unnamed

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder

object WidgetRenderUtils {
    /** navigation's navArgument: a route argument named as in the route pattern. */
    @JvmStatic
    fun navArgument(name: String, builder: (NavArgumentBuilder) -> Unit): NamedNavArgument =
        androidx.navigation.navArgument(name) { builder(this) }

    /** Compose runtime's updateChangedFlags (a restarted composable's flags), through ChangedFlags. */
    @JvmStatic
    fun interleaveBits(flags: Int): Int = ChangedFlags.update(flags)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ChangedFlags.update(flags)

    @JvmStatic
    fun normalizeFlags(flags: Int): Int = ChangedFlags.update(flags)
}
