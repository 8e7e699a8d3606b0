/*
 * Names the control theme screens (control_theme_preview, control_theme_install,
 * control_theme_install_preview) call that no file declares: renamed library names, and small
 * pieces written from their callers where the first commit has no body.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlinx.coroutines.CoroutineScope
import kotlin.Result
import kotlinx.coroutines.Dispatchers

/** A control theme's control pack (first) and phone wallpaper (second). */
typealias ControlThemeResources = Pair<GeniusResp.GeniusRespItem.BasicModule.Resource?, GeniusResp.GeniusRespItem.BasicModule.Resource?>

/** Dispatchers.IO as the compiled code names it. */
val IoDispatcher = Dispatchers.IO

/** Modifier (the empty modifier, Modifier.Companion) as the compiled code names it. */
object EmptyModifier : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = initial
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R = initial
    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = false
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = true
    override infix fun then(other: Modifier): Modifier = other
}

/** Modifier.border and shapes for Java callers. */
object ControlModifiers {
    @JvmStatic fun border(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)
    @JvmStatic fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun solid(color: Long): Brush = SolidColor(Color(color.toULong()))
}

/** One picture (url, file or uri) filling the modifier, cropped. */
@Composable
fun ControlPicture(model: Any?, modifier: Modifier) {
    AsyncImage(model = model, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
}

/** The control preview's back (top bar arrow and system back): ThemePreviewKt.handleBackPress. */
class ThemeBackAction(
    private val params: ControlThemePreviewScreenParams?, private val sourceTabId: Long?, private val entry: EntryType?,
    private val isSearch: Boolean, private val navigator: NavHostController, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        ThemePreviewKt.handleBackPress(params, sourceTabId, entry, isSearch, navigator)
    }
}

/** The bottom button's locked tap: a PAY control theme opens the paywall. */
class ThemeStateAction(private val navigator: NavHostController, private val themeState: State<*>) : (Any?) -> Unit {
    override fun invoke(status: Any?) {
        val theme = themeState.value as ThemeContent?
        if (status == ResourceStatus.RESOURCE_PAY) navigator.navigate(themePaywallRoute("control_theme_preview", theme?.id))
    }
}

/**
 * The use tap's downloads done (ResourceLoadContinuation's state mapper): when both came, the next
 * step opens control_theme_install with the theme, its control pack and wallpaper; a failure maps
 * to nothing (the fallback runs).
 */
class ThemeAppliedAction(
    private val navController: NavController, private val resId: Long?, private val themeState: State<*>, private val kind: Int,
) : (Result<List<Any?>>) -> Any? {
    override fun invoke(result: Result<List<Any?>>): Any? {
        val theme = themeState.value as ThemeContent? ?: return null
        if (result.isFailure) return null
        return { resources: ControlThemeResources ->
            val pack = resources.first
            val wallpaper = resources.second
            if (pack != null && wallpaper != null) {
                navController.navigate("control_theme_install/" + ControlThemeInstallScreenParams(theme, pack, wallpaper, resId))
            }
        }
    }
}

/** prefetchResources' first load: the control pack (a zip the download unpacks). */
suspend fun loadFirstResource(repository: ThemePreviewViewModel, resource: GeniusResp.GeniusRespItem.BasicModule.Resource): Any? =
    WallpaperDownloads.download(resource.url ?: throw java.io.IOException("the control pack has no url"))

/** prefetchResources' second load: the phone wallpaper. */
suspend fun loadSecondResource(repository: ThemePreviewViewModel, resource: GeniusResp.GeniusRespItem.BasicModule.Resource): Any? =
    WallpaperDownloads.download(resource.url ?: throw java.io.IOException("the wallpaper has no url"))

/**
 * A control theme's layout as the control centre shows it (its background, status bar and tiles),
 * read from the theme's folder; the tiles do nothing here. An unreadable folder shows nothing.
 */
@Composable
fun ControlLayoutPreview(folderPath: String, modifier: Modifier) {
    val model = androidx.compose.runtime.remember(folderPath) { runCatching { ControlModelLoader.loadModel(folderPath) }.getOrNull() }
    androidx.compose.foundation.layout.Box(modifier) {
        if (model != null) ControlPreview.ControlContent(model, Modifier.fillMaxSize())
    }
}
