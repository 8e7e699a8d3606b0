/*
 * The charging animation detail page (route charging_animation_detail/{snapshotId}, first-commit screen
 * ChargingSettingUi.ChargingSettingScreen over ChargingViewModel): the lambda classes and composables it
 * names that have no body anywhere, written from what the screen passes them.
 */
package unnamed

import android.content.Context
import android.graphics.Color as AndroidColor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavHostController
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What the detail page's buttons do to its model (ViewModelAction, ChargingClickAction and ChargingSaveAction cases). */
object ChargingDetailActions {
    private fun update(viewModel: ChargingViewModel, change: (ChargingStatus) -> ChargingStatus) {
        viewModel.chargingFlags.value = change(viewModel.chargingFlags.value as ChargingStatus)
    }

    /** The page's button: a paid video or style is RESOURCE_PAY, an ad-locked video RESOURCE_AD, until the user subscribes. */
    fun buttonState(viewModel: ChargingViewModel): ResourceAccess {
        if (BillingManager.isSubscribing()) return ResourceAccess.RESOURCE_FREE
        @Suppress("UNCHECKED_CAST")
        val item = (viewModel.itemList.value as List<WallPaperResp.Content.Detail>).getOrNull(viewModel.selectedIndex)
        @Suppress("UNCHECKED_CAST")
        val style = (viewModel.resourceList.value as List<GeniusResp.GeniusRespItem.BasicModule.Resource>)
            .getOrNull((viewModel.setting.value as ChargingSaveSetting).styleIndex)
        return when {
            item?.lockType == ResourceLockType.PAY || style?.pay == true -> ResourceAccess.RESOURCE_PAY
            item?.lockType == ResourceLockType.AD -> ResourceAccess.RESOURCE_AD
            else -> ResourceAccess.RESOURCE_FREE
        }
    }

    /** The style at index, downloaded: its data.json's path ("" when it has no file or the download fails). */
    suspend fun styleDataPath(styles: Any?, index: Int): String {
        val style = (styles as List<*>).getOrNull(index) as GeniusResp.GeniusRespItem.BasicModule.Resource?
        val folder = style?.url?.let { runCatching { WallpaperDownloads.download(it).path }.getOrNull() }
        return folder?.let { File(it, "data.json").path } ?: ""
    }

    fun refreshButton(viewModel: ChargingViewModel) = update(viewModel) { it.copy(buttonState = buttonState(viewModel)) }

    /** ViewModelAction on the detail model: 0 ad unlock, 1 help (tutorial), 2/3/5/6 close the banner, tutorial, saved dialog, permission prompt. */
    @JvmStatic
    fun run(viewModel: ChargingViewModel, id: Int) {
        when (id) {
            0 -> viewModel.showAd(viewModel.selectedIndex)
            1 -> update(viewModel) { it.copy(showTutorial = true) }
            2 -> update(viewModel) { it.copy(showSubscribeBanner = false) }
            3 -> update(viewModel) { it.copy(showTutorial = false) }
            4 -> update(viewModel) { it.copy(showEditor = false) }
            5 -> update(viewModel) { it.copy(showDialog = false) }
            6 -> update(viewModel) { it.copy(showPermissionRequest = false) }
        }
    }

    /**
     * Sets the page's video as the charging animation: without the overlay permission it is asked for
     * first; otherwise, once the page's download is done, the video is saved and the saved dialog shows.
     */
    fun apply(viewModel: ChargingViewModel, context: Context, page: Int) {
        if (!Settings.canDrawOverlays(context)) {
            update(viewModel) { it.copy(showPermissionRequest = true) }
            return
        }
        viewModel.viewModelScope.launch {
            viewModel.adLoading.value = true
            while (viewModel.itemStates[page] == ItemState.INIT || viewModel.itemStates[page] == ItemState.LOADING) delay(100)
            val saved = viewModel.itemStates[page] == ItemState.READY && viewModel.saveVideoSetting(page)
            viewModel.adLoading.value = false
            if (saved) update(viewModel) { it.copy(showEditor = false, showDialog = true) }
        }
    }
}

/** One screen's newest style tap; a style whose download ends after a later tap there is not selected. */
class LatestStyleTap {
    private var latest = 0

    /** A style tapped: downloads it (styleDataPath) and selects it unless a later tap came first. */
    fun select(scope: CoroutineScope, styles: Any?, index: Int, select: (Int, String) -> Unit) {
        val tap = ++latest
        scope.launch {
            val path = ChargingDetailActions.styleDataPath(styles, index)
            if (tap == latest) select(index, path)
        }
    }
}

private val latestStyleTap = LatestStyleTap()

/** 4: a tap beside the editor panel closes it. */
class ChargingClickAction(private val viewModel: ChargingViewModel, private val id: Int) : () -> Unit {
    override fun invoke() = ChargingDetailActions.run(viewModel, id)
}

/**
 * 7: the editor panel's options (ChargingOptions.options): a changed setting is taken in, a style index
 * picks that style (downloaded, its data.json the style path), and Unit (its set button) applies the page.
 */
class ChargingSaveAction(
    private val viewModel: ChargingViewModel, private val context: Context, private val pagerState: PagerState, private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (value) {
            is ChargingSaveSetting -> {
                viewModel.setting.value = value
                viewModel.applySetting()
            }
            is Int -> latestStyleTap.select(viewModel.viewModelScope, viewModel.resourceList.value, value, viewModel::selectResource)
            else -> ChargingDetailActions.apply(viewModel, context, pagerState.currentPage)
        }
    }
}

/** 0: the page opened without its snapshot (nothing to show): back to where it came from. */
class ResourcesLoadEffect(private val navigator: NavHostController, private val completion: Any?, private val id: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.popBackStack()
    }
}

/** The screen's restart: recomposes ChargingSettingScreen with the same navigator. */
class ChargingSettingUpdate(private val navigator: NavHostController, private val changed: Int, private val id: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        ChargingSettingUi.ChargingSettingScreen(navigator, composer, ChangedFlags.update(changed or 1))
}

/** PreviewImage's restart. */
class PreviewImageUpdate(
    private val detail: WallPaperResp.Content.Detail, private val viewModel: ChargingViewModel, private val index: Int,
    private val setting: ChargingSaveSetting, private val pagerState: PagerState, private val muted: Boolean, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        ChargingSettingUi.PreviewImage(detail, viewModel, index, setting, pagerState, muted, composer, ChangedFlags.update(changed or 1))
}

/** 3: the pager's page count, the size of the page list. */
class StateLambda(private val kind: Int, private val state: State<*>) : () -> Int {
    override fun invoke(): Int = (state.value as List<*>).size
}

/** The pager's current page is the model's selected page, and its button follows that page's lock. */
class ResourceCollectCoroutine(
    private val pagerState: PagerState, private val viewModel: ChargingViewModel, private val itemsState: State<*>,
    private val channel: String, private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            viewModel.selectedIndex = page
            ChargingDetailActions.refreshButton(viewModel)
        }
    }
}

/** The pager's page: PreviewImage of that page's detail (muted while an interstitial is up). */
class ChargingSettingsContent(
    private val viewModel: ChargingViewModel, private val pagerState: PagerState, private val itemsState: State<*>,
    private val settingState: State<*>, private val adShowing: State<*>,
) : kotlin.jvm.functions.Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val detail = (itemsState.value as List<WallPaperResp.Content.Detail>)[page]
        ChargingSettingUi.PreviewImage(detail, viewModel, page, settingState.value as ChargingSaveSetting, pagerState,
            adShowing.value as Boolean, composer, 0)
    }
}

/** 9: the editor slides in from (and out to) the bottom: its offset is its full height. */
class TransitionOffset(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}

/** A page's video: once its download is done, its file (image state 2); a failed download keeps the thumbnail (1). */
class ImageUrlEffect(
    private val viewModel: ChargingViewModel, private val index: Int, private val detail: WallPaperResp.Content.Detail,
    private val imageState: MutableIntState, private val imageUri: MutableState<Uri?>, private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            when (viewModel.itemStates[index]) {
                ItemState.READY -> {
                    imageUri.value = Uri.fromFile(File(viewModel.videoPaths[index] ?: return))
                    imageState.intValue = 2
                    return
                }
                ItemState.FAILED -> {
                    imageState.intValue = 1
                    return
                }
                else -> delay(100)
            }
        }
    }
}

/** The clock and date over a video are light unless the video's first frame is light. */
class ImageLoadEffect(
    private val viewModel: ChargingViewModel, private val index: Int, private val imageUri: State<Uri?>,
    private val useLightText: MutableState<Boolean>, private val context: Context, private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = imageUri.value ?: return
        val frame = withContext(Dispatchers.IO) {
            runCatching {
                MediaMetadataRetriever().run {
                    try {
                        setDataSource(context, uri)
                        getFrameAtTime(0)
                    } finally {
                        release()
                    }
                }
            }.getOrNull()
        } ?: return
        val small = android.graphics.Bitmap.createScaledBitmap(frame, 8, 8, true)
        var sum = 0f
        for (x in 0 until 8) for (y in 0 until 8) {
            val c = small.getPixel(x, y)
            sum += (0.299f * AndroidColor.red(c) + 0.587f * AndroidColor.green(c) + 0.114f * AndroidColor.blue(c)) / 255f
        }
        useLightText.value = sum / 64f < 0.5f
    }
}

/** The top bar's back (0) and the system back (1): after the interstitial, if one shows, back to where the page came from. */
class ChargingLeaveAction(
    private val pagerState: PagerState, private val viewModel: ChargingViewModel, private val channel: String,
    private val itemsState: MutableState<*>, private val from: EntryType?, private val isFromSearch: Boolean,
    private val navigator: NavHostController, private val adShowing: MutableState<*>, private val kind: Int,
) : () -> Unit {
    override fun invoke() =
        ChargingSettingUi.handleSetClick(from, viewModel, pagerState, isFromSearch, navigator, adShowing, itemsState)
}

/** A locked page's subscribe button: the paywall for the charging video on the current page. */
class ChargingSubscribeAction(private val pagerState: PagerState, private val navigator: NavHostController, private val itemsState: State<*>) :
    (Any?) -> Unit {
    override fun invoke(source: Any?) {
        val detail = (itemsState.value as List<*>).getOrNull(pagerState.currentPage) as WallPaperResp.Content.Detail?
        val request = FirstNotStartRequest(false, "charging",
            listOf("com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.yearly"), detail?.theme_detail_id?.toString())
        navigator.navigate("subscribe/$request")
    }
}

/** 2: the interstitial closed: leave the page. */
class TrackingLambda(private val navigator: NavHostController, private val id: Int) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}

/** lottie-compose's LottieCompositionSpec.File(path) (a value class, which Java can't build) under the name the screen builds it by. */
class FileLottieSpec(val path: String)

/** The entry's interstitial type (the entry itself), and whether an entry shows an interstitial on leaving (the ads part's rule). */
object EntryPoints {
    @JvmStatic fun normalize(entry: EntryType): EntryType = entry
}

object AdManager {
    @JvmStatic fun isEnabled(entry: EntryType): Boolean = AdStyleManager.canShowAd()
}

/** The page's show event, once per shown detail. */
object ScreenTracking {
    @JvmStatic
    @Composable
    fun trackShow(flag: Boolean, entry: EntryType, id: String?) {
        LaunchedEffect(id) { AnalyticsEventLogger.logEvent("c000_walldetail_show", entry.name.lowercase(), "charging", id) }
    }
}

/** The detail page's composables: its bottom bar, dialogs, video, clock and date. */
object ChargingDetailViews {
    /** A paid page offers the subscription, an ad-locked one the ad unlock; otherwise the label's button sets it. */
    @Composable
    fun ActionBar(modifier: Modifier, state: ResourceAccess, label: Int, onConfirm: () -> Unit, onSubscribe: (Any?) -> Unit, onUnlock: () -> Unit) {
        Row(modifier.padding(16.dp)) {
            when (state) {
                ResourceAccess.RESOURCE_PAY -> Button({ onSubscribe("charging") }) { Text(stringResource(R.string.charging_subscribe)) }
                ResourceAccess.RESOURCE_AD -> Button(onUnlock) { Text(stringResource(R.string.charging_unlock_ad)) }
                ResourceAccess.RESOURCE_FREE -> Button(onConfirm) { Text(stringResource(label)) }
            }
        }
    }

    @Composable
    fun EmptyState(modifier: Modifier) {
        Box(modifier, Alignment.Center) { Text(stringResource(R.string.charging_empty)) }
    }

    @Composable
    fun SubscribeBanner(onClose: () -> Unit) {
        Row(Modifier.fillMaxWidth().statusBarsPadding().padding(top = 56.dp).background(Color(0xCC000000)).padding(12.dp)) {
            Text(stringResource(R.string.charging_subscribe), Modifier.weight(1f), color = Color.White)
            Text("×", Modifier.clickable(onClick = onClose), color = Color.White)
        }
    }

    @Composable
    fun Tutorial(onClose: () -> Unit) {
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = { TextButton(onClose) { Text(stringResource(android.R.string.ok)) } },
            text = { Text(stringResource(R.string.charging_tutorial)) },
        )
    }

    /** The video loops muted or at full volume (a media3 player in a PlayerView). */
    @Composable
    fun VideoPlayer(modifier: Modifier, uri: Uri, loop: Boolean, volume: Float, thumbnail: String?) {
        val context = LocalContext.current
        val player = remember(uri) {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(uri))
                prepare()
                playWhenReady = true
            }
        }
        player.repeatMode = if (loop) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        player.volume = volume
        DisposableEffect(player) { onDispose { player.release() } }
        AndroidView({ PlayerView(it).apply { useController = false; this.player = player } }, modifier)
    }

    /** The time over the video, in the setting's font when it names one. */
    @Composable
    fun ClockText(modifier: Modifier, color: Long, fontSize: Long, lineHeight: Long, font: String?) {
        val time = remember { SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()) }
        Text(time, modifier, style = textStyle(color, fontSize, font))
    }

    @Composable
    fun DateText(modifier: Modifier, fontSize: Long, color: Long, font: String?) {
        val date = remember { SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(Date()) }
        Text(date, modifier, style = textStyle(color, fontSize, font))
    }

    private fun textStyle(color: Long, fontSize: Long, font: String?): TextStyle {
        // The style's font name, looked up in the font registry as the charging overlay does (OverlayController.show)
        val family = font?.let { name -> CommonFontRegistry.ALL_FONTS.firstOrNull { it.name == name }?.fontFamily }
        return TextStyle(color = Color(color.toULong()), fontSize = TextStyle2.unpackTextUnit(fontSize), fontFamily = family)
    }

    @Composable
    fun PageImage(painter: Painter, description: String?, modifier: Modifier, contentScale: ContentScale) {
        Image(painter, description, modifier, contentScale = contentScale)
    }

    /** The style's Lottie animation (its data.json), looped. */
    @Composable
    fun rememberComposition(path: String): LottieCompositionResult = rememberLottieComposition(LottieCompositionSpec.File(path))

    @Composable
    fun StyleAnimation(composition: LottieComposition?, modifier: Modifier, iterations: Int) =
        LottieAnimation(composition, modifier, iterations = iterations)

    @Composable
    fun Editor(visible: Boolean, enter: EnterTransition, exit: ExitTransition, content: @Composable AnimatedVisibilityScope.() -> Unit) {
        AnimatedVisibility(visible, enter = enter, exit = exit, content = content)
    }

    /** The top bar's icons: back, and help (the tutorial). */
    @JvmField val backIcon: @Composable () -> Unit = { Image(painterResource(R.drawable.ic_wallpaper_back), "back") }
    @JvmField val helpIcon: @Composable () -> Unit = { Text("?", color = Color.White) }

    @Composable
    fun IconButtonOf(onClick: () -> Unit, content: @Composable () -> Unit) {
        IconButton(onClick) { content() }
    }
}

/**
 * The download callback of a charging animation tapped in the home widget tab (ChargingClickHandler;
 * case 16 of a merged lambda with no body anywhere): once the tapped animation's video is downloaded,
 * opens its detail page with the section's snapshot, on the main thread; a failed download shows
 * download_failed.
 */
class ThemeInstallScope(
    private val viewModel: CatalogMenuViewModel,
    private val scope: CoroutineScope,
    private val navigator: NavHostController,
    private val snapshot: ChargingDetailSnapshot,
    private val kind: Int,
) : (Uri) -> Unit {
    override fun invoke(file: Uri) {
        scope.launch(Dispatchers.Main) {
            if (file.path.isNullOrEmpty()) ToastUtils.show(R.string.download_failed)
            else ChargingAnimationHelper.openAnimationDetail(navigator, snapshot)
        }
    }
}
