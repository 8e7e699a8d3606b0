/*
 * Wraps content in MaterialTheme with one of Material3's stock color schemes, chosen by darkTheme.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/** The app's Material theme around the main screen (StartRouteContent variant 0). */
object AppTheme {
    @Composable
    @JvmStatic
    fun apply(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
        // True darkTheme gives the darkColorScheme() defaults and false gives the
        // lightColorScheme() defaults.
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)
    }
}
