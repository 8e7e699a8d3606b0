/*
 * The theme preview's pieces the first commit calls but has no body for (theme_preview/{data},
 * ThemePreviewUiKt.ThemePreviewScreen): its states, the lock resolution, the load on entry, the
 * small lambdas of its compiled code, the top bar, the preview image, the bottom panel and the
 * loading overlay. Each is written from its callers.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams
import com.dalsaren.worldroid.ui.subject.resources.ThemeResourcesScreenParams
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/** What the preview's bottom button does: use the theme, unlock it by subscribing, or by a reward ad. */
enum class ResourceStatus { RESOURCE_FREE, RESOURCE_PAY, RESOURCE_AD, IN_SUBSCRIBE, FREE }

/** Where the previewed resource's unlock/download stands. */
enum class ResourceItemState { INIT, LOADING, SUCCESS, FAILED }

/** The preview's footer state: the button's status and the resource's state. */
data class ResourceUiState(@JvmField val status: ResourceStatus, @JvmField val item: ResourceItemState)

/** The previewed theme and its resources. */
data class ThemePreviewState(val content: ThemeContent?, val resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>?)

/** The shared state of the previewed resource (reset to INIT when the preview closes). */
object ResourceItemStore {
    @JvmField val state = MutableStateFlow(ResourceItemState.INIT)
}

object ResourceMapper {
    /**
     * A subscriber gets [default]; a PAY theme needs a subscription; an AD theme needs a reward ad
     * when one can be shown (else it is free); the rest are [default].
     */
    fun resolveStatus(
        initState: BillingState, lockType: ResourceLockType?, item: ResourceItemState?, adUnlockable: Boolean, default: ResourceStatus,
    ): ResourceStatus = when {
        initState == BillingState.InSubscribe -> default
        lockType == ResourceLockType.PAY -> ResourceStatus.RESOURCE_PAY
        lockType == ResourceLockType.AD && adUnlockable -> ResourceStatus.RESOURCE_AD
        else -> default
    }
}

/** Whether a reward ad may be shown now (the ad style's daily reward limit). */
suspend fun AdStyleManager.canShowRewardAds(): Boolean = isRewardAdAllowed()

/** A theme's material downloaded by id and url, and found again by url once it is in. */
private val downloadedMaterials = ConcurrentHashMap<String, android.net.Uri>()

fun MaterialRepository.download(id: Long, url: String?, onDone: (android.net.Uri) -> Unit) {
    if (url.isNullOrEmpty()) return
    CoroutineScope(Dispatchers.IO).launch {
        val uri = runCatching { WallpaperDownloads.download(url) }.getOrNull() ?: return@launch
        downloadedMaterials[url] = uri
        onDone(uri)
    }
}

fun MaterialRepository.findByUrl(url: String): android.net.Uri? = downloadedMaterials[url]

/**
 * ThemePreviewViewModel's two jobs: 0 follows the subscription state, 1 the resource's state;
 * each change resolves the button's lock status again.
 */
class ThemeResourceJob(private val viewModel: ThemePreviewViewModel, private val completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            BillingManager.initState.collect {
                viewModel.initState = it
                viewModel.updateLockState()
            }
        } else {
            ResourceItemStore.state.collect {
                viewModel.resourceStateFlow.value = viewModel.resourceStateFlow.value.copy(item = it)
                viewModel.updateLockState()
            }
        }
    }
}

/**
 * The preview's load on entry (LaunchedEffect, case 19): the theme and its resources from the route's
 * params, the pager's pictures (the resources' thumbnails, else the theme's cover), the lock status,
 * and the show events (once per view model).
 */
class LaunchLambdas(
    private val params: ThemePreviewScreenParams?, private val viewModel: ThemePreviewViewModel, private val sourceTabId: Long?,
    private val source: String, private val completion: Any?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = params ?: return
        val content = params.themeContent
        if (!viewModel.started) {
            viewModel.started = true
            AnalyticsEventLogger.logEvent("f000_themeview_show", null, null, content.id, null, sourceTabId, null)
            val thumbnail = content.thumbnail
            AnalyticsEventLogger.logEvent(
                "f000_material_show", "theme", AnalyticsEventLogger.toSegmentName(content.lockType), content.id, source,
                if (thumbnail.isNullOrBlank()) null else thumbnail, sourceTabId,
            )
        }
        viewModel.themeState = ThemePreviewState(content, params.resourcesList)
        viewModel.themeContentFlow.value = content
        val pictures = params.resourcesList.mapNotNull { it.thumbnail?.takeIf(String::isNotBlank) }
        viewModel.themeListFlow.value = pictures.ifEmpty { listOfNotNull(content.cover_pic ?: content.thumbnail) }
        viewModel.updateLockState()
    }
}

/** A theme's resources split as the install and resources pages take them: wallpapers, the icon pack, widgets. */
fun splitThemeResources(resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>):
    Triple<List<GeniusResp.GeniusRespItem.BasicModule.Resource>, GeniusResp.GeniusRespItem.BasicModule.Resource?, List<GeniusResp.GeniusRespItem.BasicModule.Resource>> {
    val kindOf = { r: GeniusResp.GeniusRespItem.BasicModule.Resource -> (r.remark + " " + (r.more ?: "")).lowercase() }
    val wallpapers = resources.filter { kindOf(it).contains("paper") }
    val icon = resources.firstOrNull { kindOf(it).contains("icon") }
    return Triple(wallpapers, icon, resources.filter { it !in wallpapers && it != icon })
}

/**
 * The "try it" tap's use (ThemeUseAction case 0): the theme's downloaded resources open the install
 * page (wallpapers, icon pack, widgets).
 */
class ThemeUseAction(
    private val scope: CoroutineScope, private val navController: NavController, private val theme: ThemeContent, private val resId: Long?,
    private val kind: Int,
) : (List<GeniusResp.GeniusRespItem.BasicModule.Resource>) -> Unit {
    override fun invoke(resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>) {
        ThemeMaterialRepository.selected = SelectedTheme(theme)
        val (wallpapers, icon, widgets) = splitThemeResources(resources)
        navController.navigate("theme_install/" + com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams(theme, wallpapers, icon, widgets, resId))
    }
}

/** Nothing to use (no resources, or a download failed): a short message. */
class ThemeUseFallback(private val kind: Int) : () -> Unit {
    override fun invoke() {
        ToastUtils.show(R.string.theme_resource_failed)
    }
}

/** Downloads every resource of the theme (IO), then hands them to the use action on the main thread. */
class ThemeResourceLoadBlock(
    private val viewModel: ThemePreviewViewModel, private val useAction: ThemeUseAction, private val fallback: ThemeUseFallback,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resources = viewModel.resources.orEmpty()
        viewModel.loadingFlow.value = true
        val ok = runCatching { resources.filter { !it.url.isNullOrEmpty() }.forEach { WallpaperDownloads.download(it.url!!) } }.isSuccess
        viewModel.loadingFlow.value = false
        withContext(Dispatchers.Main) { if (ok) useAction(resources) else fallback() }
    }
}

/** The bottom button's locked tap (case 2): a PAY theme opens the paywall. */
class ThemePaywallAction(private val navigator: NavHostController, private val themeState: State<*>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(status: Any?) {
        val theme = themeState.value as ThemeContent?
        if (status == ResourceStatus.RESOURCE_PAY) navigator.navigate(themePaywallRoute("theme_preview", theme?.id))
    }
}

/** The entry's interstitial on leaving: the entry itself (entering a screen shows the "cp" of it). */
object InterstitialEntries {
    @JvmStatic fun resolve(entry: EntryType): EntryType = entry
}

/** Whether an interstitial may show for the entry (the ad style's cp switches). */
object InterstitialManager {
    @JvmStatic fun shouldShow(entry: EntryType): Boolean = AdStyleManager.isCpAllowed(entry)
}

/**
 * STAND-IN (ads): the interstitial ("cp") display. The ads part's InterstitialAdManager does not
 * compile yet; with no ad loaded the screen goes on at once, as the SDK's no-fill path does.
 */
object InterstitialPresenter {
    @JvmStatic fun show(placement: String, id: String?, onClosed: () -> Unit) {
        onClosed()
    }
}

/** STAND-IN (ads): the interstitial preload on entering a screen; nothing loads without the ads part. */
object InterstitialEffects {
    @Composable
    @JvmStatic
    fun show(enabled: Boolean, entry: EntryType, id: String?) {
    }
}

/** The back tap's interstitial callback (case 23): leave the screen. */
class CallbackLambdas(private val navigator: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}

/** The preview's back (system back and the top bar's arrow): ThemePreviewUiKt.onBackPressed. */
class BackPressLambda(
    private val params: ThemePreviewScreenParams?, private val sourceTabId: Long?, private val entry: EntryType?,
    private val viewModel: ThemePreviewViewModel, private val fromSearch: Boolean, private val navigator: NavHostController, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        ThemePreviewUiKt.onBackPressed(params, sourceTabId, entry, viewModel, fromSearch, navigator)
    }
}

/** The pager's page count (case 17): endless, the start page sits in the middle. */
class SimpleFunctions(private val kind: Int) : () -> Int {
    override fun invoke(): Int = Int.MAX_VALUE
}

/**
 * A carousel page's place against the current page: case 3 its page fraction (0 = current, 1 = one
 * page away), case 2 its lift in pixels (pages off the centre sit lower, up to 40 px).
 */
class PagerStateLambdas(private val pagerState: PagerState, private val page: Int, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val fraction = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
        return if (kind == 3) fraction else (abs(fraction).coerceAtMost(1f) * 40f).toInt()
    }
}

/** A page's content shift (dp, case 1): a slight parallax by the page fraction and the page width. */
class OffsetCalculations(
    private val density: Density, private val outerSize: MutableState<*>, private val innerSize: MutableState<*>,
    private val pageFraction: State<*>, private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val outerWidth = ((outerSize.value as SizeBox).packedValue shr 32).toInt()
        val innerWidth = ((innerSize.value as SizeBox).packedValue shr 32).toInt()
        val fraction = (pageFraction.value as Number).toFloat()
        return fraction * (outerWidth - innerWidth).coerceAtLeast(0) / 2f / density.density
    }
}

/** The page's lift (case 7) as an offset: the state's pixels down. */
class ModifierLambdas(private val state: State<*>, private val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(0, (state.value as Number).toInt())
}

/** Keeps a measured size (cases 25 outer, 26 inner) in its state. */
class SizeChangeLambdas(private val kind: Int, private val state: MutableState<Any?>) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        state.value = SizeBox((size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL))
    }
}

/** A top bar: back arrow, the title and the compiled code's actions slot (Composer, Int), if any. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ThemePreviewTopBar(title: String, onBack: () -> Unit, actions: Any?) {
    androidx.compose.foundation.layout.Row(
        Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(onClick = onBack) { Text("\u2190") }
        Text(title, Modifier.weight(1f))
        (actions as? Function2<androidx.compose.runtime.Composer, Int, Unit>)?.invoke(androidx.compose.runtime.currentComposer, 0)
    }
}

/** One preview picture, rounded and bordered, at the page's aspect ratio (width / height). */
@Composable
fun ThemePreviewImage(model: Any?, aspectRatio: Float) {
    val shape = RoundedCornerShape(12.dp)
    AsyncImage(
        model = model, contentDescription = null, contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio).clip(shape).border(BorderStroke(1.dp, Color(0xFFE0E0E0)), shape),
    )
}

/** A full-screen spinner while [visible]. */
@Composable
fun ThemePreviewLoading(visible: Boolean) {
    if (!visible) return
    Box(Modifier.fillMaxSize().background(Color(0x66000000)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The preview's bottom button: a free (or subscribed) theme is used, a PAY theme opens the paywall,
 * an AD theme asks for a reward ad.
 */
@Composable
fun ThemePreviewBottomPanel(
    modifier: Modifier, status: ResourceStatus, textRes: Int, lockedTextRes: Int, onUse: () -> Unit, onLocked: (Any?) -> Unit, onReward: () -> Unit,
) {
    Box(modifier.fillMaxWidth().padding(24.dp)) {
        Button(
            onClick = {
                when (status) {
                    ResourceStatus.RESOURCE_PAY -> onLocked(status)
                    ResourceStatus.RESOURCE_AD -> onReward()
                    else -> onUse()
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(if (status == ResourceStatus.RESOURCE_PAY) lockedTextRes else textRes))
        }
    }
}

/** The top bar's back tap (ThemeLoader case 0): ThemePreviewUiKt.onBackPressed. */
class ThemeLoader(
    private val params: ThemePreviewScreenParams?, private val sourceTabId: Long?, private val entry: EntryType?,
    private val viewModel: ThemePreviewViewModel, private val fromSearch: Boolean, private val navigator: NavHostController, private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        ThemePreviewUiKt.onBackPressed(params, sourceTabId, entry, viewModel, fromSearch, navigator)
    }
}

/** The top bar's resources tap: the theme's resources page (wallpapers, icon pack, widgets), through ThemeResourceNavigationCoroutine. */
class ResourcesClickLambda(
    private val themeState: State<*>, private val viewModel: ThemePreviewViewModel, private val scope: CoroutineScope,
    private val navigator: NavHostController, private val sourceTabId: Long?,
) : () -> Unit {
    override fun invoke() {
        val theme = themeState.value as ThemeContent? ?: return
        val (wallpapers, icon, widgets) = splitThemeResources(viewModel.resources.orEmpty())
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = ThemeResourceNavigationCoroutine(navigator, theme, wallpapers, icon, widgets, sourceTabId, null) as suspend CoroutineScope.() -> Unit)
    }
}

/** A top bar's text button label. */
@Composable
fun ThemeBarText(text: String, color: Long) {
    Text(text, color = Color(color))
}
