package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder

object WidgetRenderUtils {
    /** The picture being cut out and its cutout, shared by the cutout screens (CutoutScreen recycles and clears them). */
    @JvmField
    var sourceBitmap: android.graphics.Bitmap? = null

    @JvmField
    var cutoutBitmap: android.graphics.Bitmap? = null

    /** The same two, as the cutout editor's picture load (CutoutImageLoad) reads them: the picture and its cut-out (the mask). */
    val source: android.graphics.Bitmap? get() = sourceBitmap
    val output: android.graphics.Bitmap? get() = cutoutBitmap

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

    /**
     * The splash (route "splash", RouteContentLambda 0): the app's name on the theme's background
     * while SplashConfigHelper's start runs (CoroutineTask 21: the f000_startanimation_show event,
     * then the subscription sync, which also preloads the splash's kp ad). Its result picks the next
     * route, the splash leaving the back stack: home, the "first_notstart" paywall or the picked style's
     * paywall.
     */
    @Composable
    @JvmStatic
    fun ViewModelHost(navigator: NavHostController) {
        val viewModel: SplashConfigHelper = viewModel { SplashConfigHelper() }
        LaunchedEffect(viewModel) {
            AnalyticsEventLogger.logEvent("f000_startanimation_show")
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.syncSubscription() }
            val next = when (val result = viewModel.channel.receive()) {
                is NotStartResult -> "subscribe/" + result.request
                is StyleConfigResult -> "subscribe_ab/" + result.payload
                else -> "home"
            }
            navigator.navigate(next) { popUpTo("splash") { inclusive = true } }
        }
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium, color = MaterialTheme.colorScheme.onBackground)
        }
    }
}
