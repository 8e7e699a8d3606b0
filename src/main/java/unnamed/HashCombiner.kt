package unnamed

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

object HashCombiner {
    /** The text without its last n characters (kotlin.text's dropLast). */
    @JvmStatic
    fun dropLast(n: Int, unused: Int, text: String): String = text.dropLast(n)

    /** The arguments a route's content reads: its back stack entry's. */
    @JvmStatic
    fun resolveArgs(changed: Int, scope: AnimatedContentScope, entry: NavBackStackEntry): Bundle? = entry.arguments
}
