package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.VideoView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/*
 * The names the wallpaper detail screen (WallpaperScreens.SwipeGuide, routes wallpaper_detail and
 * search_wallpaper_detail) and its view model WallpaperViewModel2 use that nothing declares: the
 * screen state, the lambdas the screen builds whose bodies the first commit does not hold, and the
 * screen pieces it calls under obfuscated names. Lambdas whose bodies sit in multi-case classes were
 * moved out of them (WallpaperSaveAction, WallpaperSetAction, WallpaperSubscribeAction,
 * WallpaperTopBarRestart, SwipeGuideRestart); what stands here is written from the one caller.
 */

/**
 * The detail screen's state: the swipe guide overlay, the
 * tips dialog, the set-wallpaper panel, the full-screen preview and the current page's lock status.
 */
data class WallpaperUiState(
    @JvmField val isLoadingServer: Boolean,
    @JvmField val isShowRewardAd: Boolean,
    @JvmField val isPreviewVisible: Boolean,
    @JvmField val isFullscreenPreviewVisible: Boolean,
    @JvmField val resourceStatus: ResourceStatus,
) {
    companion object {
        /**
         * The compiled copy the callers (AdRewardAction, WallpaperSetAction) make: the mask's set
         * bits keep the current value. Their masks count the four flags from bit 1 and the status at
         * bit 5 (bit 0 is always set), so each caller changes one field: 61 the guide, 59 the tips
         * dialog, 55 the panel, 47 the full-screen preview.
         */
        @JvmStatic
        fun copyMasked(
            state: WallpaperUiState, isLoadingServer: Boolean, isShowRewardAd: Boolean, isPreviewVisible: Boolean,
            isFullscreenPreviewVisible: Boolean, resourceStatus: ResourceStatus?, mask: Int,
        ) = WallpaperUiState(
            if (mask and 2 != 0) state.isLoadingServer else isLoadingServer,
            if (mask and 4 != 0) state.isShowRewardAd else isShowRewardAd,
            if (mask and 8 != 0) state.isPreviewVisible else isPreviewVisible,
            if (mask and 16 != 0) state.isFullscreenPreviewVisible else isFullscreenPreviewVisible,
            if (mask and 32 != 0 || resourceStatus == null) state.resourceStatus else resourceStatus,
        )
    }
}

/** The view model's wallpaper list state (it is only ever Initial in the code). */
enum class WallpaperListState { Initial }

/** The view model's one-shot event stream (kotlinx MutableSharedFlow with one buffered slot). */
object ChannelFactory2 {
    fun create(replay: Int, mask: Int, overflow: Any?): MutableSharedFlow<Any?> = MutableSharedFlow(0, 1)
}

/** A read-only view of a shared flow. */
class SharedFlowWrapper<T>(flow: SharedFlow<T>) : SharedFlow<T> by flow

/** kotlinx launch with its default context and start. */
fun CoroutineScope.launchCoroutineWithDefaults(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/** The same launch of a compiled suspend lambda (LockStateSuspendLambda), which the coroutine starts through its create. */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launchCoroutineWithDefaults(block: Any): Job =
    launch(block = block as suspend CoroutineScope.() -> Unit)

/** The view model's first init job: it follows the subscription and refreshes the lock state. */
class ViewModelTaskLambda(private val viewModel: WallpaperViewModel2, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BillingManager.initState.collect { state ->
            viewModel.subscribeState = state
            viewModel.loadState = state
            viewModel.refresh()
        }
    }
}

/**
 * The view model's second init job: the video wallpaper's outcome (UiEffectCollector's wallpaper
 * case): success toasts and refreshes, failure toasts.
 */
class ViewModelJobLambda(private val viewModel: WallpaperViewModel2, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VideoWallpaperManager.events.collect { event ->
            when (event) {
                is VideoWallpaperManager.Event.Success -> {
                    ToastUtils.show(R.string.set_wallpaper_success)
                    viewModel.refresh()
                }
                is VideoWallpaperManager.Event.Failed -> ToastUtils.show(R.string.set_wallpaper_fail)
                else -> Unit
            }
        }
    }
}

/** Search result lists handed to the detail under a snapshot id (read once by WallpaperDetailLoadJob). */
object PageCache {
    val entries = ConcurrentHashMap<String, IndexedPage>()
}

/** Whether leaving the detail shows an interstitial: for every entry a non-subscriber came from. */
object AdPolicy {
    @JvmStatic
    fun shouldShowAd(entryType: EntryType): Boolean = true
}

/** The interstitial type of an entry (InterstitialEntries). */
object IntConverter {
    @JvmStatic
    fun convert(entryType: EntryType): EntryType? = InterstitialEntries.resolve(entryType)

    /** A colour given as 0xAARRGGBB, packed as Compose's Color. */
    @JvmStatic
    fun fromLong(argb: Long): Long = androidx.compose.ui.graphics.Color(argb.toInt()).value.toLong()
}

/**
 * Ads stand-in: the wallpaper's rewarded ad. No rewarded-ad SDK loads an ad here (no fill), so the
 * load fails at once and an AD wallpaper stays locked. Only test code sets [fillForTests]: then the
 * ad is watched to its reward and closes.
 */
object RewardAds {
    @JvmField
    var fillForTests = false

    @JvmStatic
    fun showRewardAd(position: String, callbacks: RewardAdCallback, onLoadFailure: () -> Any) {
        if (!fillForTests) {
            onLoadFailure()
            return
        }
        callbacks.onRewarded()
        callbacks.onClosed()
    }
}

/**
 * What a watched reward ad does: the shown page's wallpaper is unlocked, under the page index the
 * view model reads (counter, as AdRewardAction 3 records a failure), then AdRewardAction 4 refreshes
 * and toasts; closing ends the loading.
 */
class RewardAdCallback(
    private val pagerState: PagerState,
    private val position: String,
    private val loading: MutableState<Boolean>,
    private val wallpapers: State<List<WallPaperResp.Content.Detail>>,
    private val viewModel: WallpaperViewModel2,
    private val kind: Int,
) {
    fun onRewarded() {
        viewModel.cache[viewModel.counter] = ResourceItemState.SUCCESS
        AdRewardAction(viewModel, 4).invoke()
    }

    fun onClosed() = WallpaperScreens.setStateValue(loading, false)
}

/** Kind 4: the pager's page count (the wallpapers); kind 5: a failed ad load ends the loading. */
class ListSection(private val kind: Int, private val state: Any) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        4 -> (state as State<List<*>>).value.size
        else -> {
            (state as MutableState<Boolean>).value = false
            Unit
        }
    }
}

/** After the leaving interstitial closes, the detail pops back. */
class AdClosedLambda(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/** Back (top bar, kind 1; system back, kind 0): tracked, then leaves through navigateBack. */
class WallpaperBackLambda(
    private val pagerState: PagerState,
    private val isLive: Boolean,
    private val actionId: String?,
    private val source: String,
    private val wallpapers: State<*>,
    private val entryType: EntryType?,
    private val viewModel: WallpaperViewModel2,
    private val isSearch: Boolean,
    private val navController: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        WallpaperScreens.trackWallpaperAction(pagerState, isLive, actionId, source, wallpapers, "back")
        WallpaperScreens.navigateBack(entryType, viewModel, pagerState, isSearch, navController, wallpapers)
    }
}

/**
 * The bar's "set wallpaper": a live wallpaper is handed to the video wallpaper service, a still one
 * opens the panel that asks for the screen. A page whose file is not downloaded yet can't be set.
 */
class ApplyWallpaperLambda(
    private val map: ConcurrentHashMap<*, *>,
    private val pagerState: PagerState,
    private val isLive: Boolean,
    private val actionId: String?,
    private val source: String,
    private val wallpapers: State<*>,
    private val scope: CoroutineScope,
    private val viewModel: WallpaperViewModel2,
    private val loading: MutableState<Boolean>,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<android.content.Intent, ActivityResult>,
) : () -> Unit {
    override fun invoke() {
        WallpaperScreens.trackWallpaperAction(pagerState, isLive, actionId, source, wallpapers, "apply")
        val uri = map[pagerState.currentPage] as Uri?
        when {
            uri == null -> ToastUtils.show(R.string.download_wallpaper_fail)
            isLive -> {
                WallpaperScreens.setStateValue(loading, true)
                viewModel.applyLiveWallpaper(scope, context, uri, loading, launcher)
            }
            else -> viewModel.pendingState.value = viewModel.pendingState.value.copy(isPreviewVisible = true)
        }
    }
}

/** The bar's reward-ad button: the page's rewarded ad (trackJiliClick). */
class RewardAdClickLambda(
    private val kind: Int,
    private val loading: MutableState<Boolean>,
    private val pagerState: PagerState,
    private val wallpapers: State<*>,
    private val viewModel: WallpaperViewModel2,
    private val isLive: Boolean,
) : () -> Unit {
    override fun invoke() = WallpaperScreens.trackJiliClick(isLive, loading, pagerState, wallpapers, viewModel)
}

/** The tips dialog's dismiss. */
class WallpaperDismissLambda(private val kind: Int, private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}

/** The set panel slides in and out by its full height. */
class SlideOffsetLambda(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}

/** The live wallpaper picker's result (SwitchLambda2's case 17). */
class LiveWallpaperResultLambda(private val kind: Int, private val viewModel: WallpaperViewModel2, private val context: Context) :
    (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) = viewModel.onPickerResult(context, result.resultCode)
}

/** A search whose snapshot is gone leaves the detail. */
class NavControllerEffect(private val navController: NavHostController, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navController.popBackStack()
    }
}

/** The view model's events (the live wallpaper's picker result) end the loading dialog. */
class WallpaperEventsEffect(
    private val viewModel: WallpaperViewModel2,
    private val loading: MutableState<Boolean>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigationEvent.collect { loading.value = it as Boolean }
    }
}

/**
 * The shown page goes to the first commit's WallpaperPageChangeHandler (in the order this effect is
 * built with): it becomes the view model's counter, whose lock state is resolved, and is logged as shown.
 */
class PagerPageEffect(
    private val pagerState: PagerState,
    private val viewModel: WallpaperViewModel2,
    private val wallpapers: State<*>,
    private val isLive: Boolean,
    private val actionId: String?,
    private val source: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectAsState's State is the MutableState it remembers
        snapshotFlow { pagerState.currentPage }.collect(WallpaperPageChangeHandler(viewModel, wallpapers as MutableState<*>, isLive, actionId, source))
    }
}

/** The swipe guide is reported shown (and closes) after it has played for a while. */
class GuideEffect(private val onGuideShown: () -> Unit, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000)
        onGuideShown()
    }
}

/** Downloads a page's file (WallpaperLoadCoroutine) in the app's scope and hands it to the callback. */
object WallpaperDownloader {
    fun download(themeDetailId: Long, url: String, callback: WallpaperDownloadCallback) {
        CatalogRepository.scope.launch {
            callback.onResult(runCatching { WallpaperDownloads.download(url) }.getOrNull())
        }
    }
}

/** A page's download: the file is kept for the page (download/set) and shown; no file shows nothing. */
class WallpaperDownloadCallback(
    private val step: MutableIntState,
    private val isLive: Boolean,
    private val cache: ConcurrentHashMap<Any?, Any?>,
    private val index: Int,
    private val uri: MutableState<Any?>,
) {
    fun onResult(file: Uri?) {
        if (file != null) {
            cache[index] = file
            uri.value = file
        }
        step.intValue = 2
    }
}

/** Screen pieces the detail calls under obfuscated names. */
object WallpaperDetailUi {
    /** Full-screen preview: the system bars hide while it shows; back or a tap leaves it. */
    @JvmStatic
    @Composable
    fun FullscreenPreview(activity: Activity, visible: Boolean, onExit: () -> Unit) {
        if (!visible) return
        DisposableEffect(activity) {
            val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            onDispose { controller.show(WindowInsetsCompat.Type.systemBars()) }
        }
        BackHandler(onBack = onExit)
        Box(Modifier.fillMaxSize().clickable(onClick = onExit))
    }

    /** A live wallpaper's video, looping and muted, over its thumbnail. */
    @JvmStatic
    @Composable
    fun VideoPlayer(modifier: Modifier, uri: Uri, thumbnail: String?) {
        Box(modifier) {
            Image(ComposeCalls.asyncImagePainter(thumbnail), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            AndroidView(factory = { context ->
                VideoView(context).apply {
                    setOnPreparedListener { player ->
                        player.isLooping = true
                        player.setVolume(0f, 0f)
                        start()
                    }
                    setVideoURI(uri)
                }
            }, modifier = Modifier.fillMaxSize())
        }
    }

    /** The tips dialog: how locked wallpapers open. */
    @JvmStatic
    @Composable
    fun TipsDialogContent(onDismiss: () -> Unit) {
        Column(Modifier.background(Color.White).padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.wallpaper_tips), color = Color.Black)
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.wallpaper_tips_ok)) }
        }
    }

    /** The set panel: which screen a still wallpaper goes on (1 lock, 2 home, 3 both); outside closes it. */
    @JvmStatic
    @Composable
    fun SetPanel(modifier: Modifier, onHide: () -> Unit, onChoose: (Int) -> Unit) {
        Box(Modifier.fillMaxSize().background(Color(0x66000000)).clickable(onClick = onHide)) {
            Column(modifier.fillMaxWidth().align(Alignment.BottomCenter).background(Color.White).padding(16.dp)) {
                listOf(R.string.wallpaper_set_lock to 1, R.string.wallpaper_set_home to 2, R.string.wallpaper_set_both to 3)
                    .forEach { (label, mode) ->
                        TextButton(onClick = { onChoose(mode) }, Modifier.fillMaxWidth()) { Text(stringResource(label), color = Color.Black) }
                    }
            }
        }
    }
}

/** The detail's bottom bar: set (free), subscribe (PAY, VIP badge) or watch an ad (AD, ad badge). */
object SetWallpaperBar {
    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier, status: ResourceStatus, textRes: Int, lockedTextRes: Int,
        onApply: () -> Unit, onSubscribe: (Boolean) -> Unit, onReward: () -> Unit,
    ) {
        val onClick = when (status) {
            ResourceStatus.RESOURCE_PAY -> { { onSubscribe(false) } }
            ResourceStatus.RESOURCE_AD -> onReward
            else -> onApply
        }
        Button(onClick = onClick, modifier.padding(24.dp).fillMaxWidth().testTag("set_wallpaper")) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                val badge = when (status) {
                    ResourceStatus.RESOURCE_PAY -> R.drawable.ic_vip_badge
                    ResourceStatus.RESOURCE_AD -> R.drawable.ic_btn_ad
                    else -> null
                }
                if (badge != null) {
                    Image(painterResource(badge), null, Modifier.size(19.dp))
                    Spacer(Modifier.width(6.dp))
                }
                Text(stringResource(if (badge == null) textRes else lockedTextRes))
            }
        }
    }
}

/** The loading dialog over the detail while a save or set runs. */
object LoadingDialog {
    @JvmStatic
    @Composable
    fun Content(visible: Boolean) {
        if (visible) Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
    }
}

/** A spinner over the detail while [show] is set (the detail passes false: its pages show their own placeholders). */
object SpinnerSection {
    @JvmStatic
    @Composable
    fun render(show: Boolean, entryType: EntryType, location: String) {
        if (show) Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
