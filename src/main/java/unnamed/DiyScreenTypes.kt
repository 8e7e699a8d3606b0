package unnamed

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.compose.currentBackStackEntryAsState
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.entity.StickerState
import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel
import com.dalsaren.worldroid.utils.network.bean.genius.resp.MoreInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.google.gson.Gson

/*
 * The names DiyScreenKt (route diy_wallpaper/{data}) calls that nothing in the first commit declares,
 * written from its calls: the route's argument, the editor's panels, selection and state, and the
 * navigator it is handed.
 */

/**
 * diy_wallpaper/{data}: the DIY wallpaper the editor opens, as WallpaperLaunchCoroutine and
 * DiyWallpaperLaunchCoroutine build it (id, unpacked folder, more info, live, pay, superscript, lock,
 * entry, thumbnail, category). Its string form is the route's URL-encoded JSON; RouteContentLambda
 * reads it back with Gson.
 */
data class Analytics(
    val id: Long,
    val path: String,
    val moreInfo: MoreInfo?,
    val isLive: Boolean,
    val pay: Boolean,
    val superscript: Int,
    val lockType: ResourceLockType?,
    val source: EntryType?,
    val thumbnail: String?,
    val categoryId: Long?,
) {
    override fun toString(): String = Uri.encode(Gson().toJson(this))

    companion object {
        /** The editor's second-level click report (TextEditCallback: the text's "done"). */
        fun wallDetail(args: Analytics, page: String, button: String, action: String) =
            StatReporter.report("c000_diywallpaper_sec_cli", action, page, args.id, button = button, categoryId = args.categoryId)
    }
}

/** The back-stack entry now shown (results of the photo, sticker and text routes are read from it). */
@Composable
fun NavHostController.currentEntry(): NavBackStackEntry? {
    val entry by currentBackStackEntryAsState()
    return entry
}

fun NavHostController.popBack() {
    popBackStack()
}

/**
 * Opens the cut-out editor (cutout_enter/{data}) on the picture of the layer being cut out, as a new sticker of the
 * wallpaper being edited (the route's CutoutParams, as the first commit's sticker picker builds it).
 */
fun NavHostController.openCutout(args: Analytics, viewModel: DiyWallPaperViewModel) {
    val source = viewModel.viewStatesFlow.value.getOrNull(viewModel.cutoutIndex)?.value?.originalPath
    navigate("cutout_enter/" + CutoutParams(source, DiyElementType.DIY_STICKER, args.id.toString(), java.util.UUID.randomUUID().toString()))
}

/** The entries DiyScreen tells apart (EntryType's names for them). */
object EntranceSource {
    @JvmField val ENTER_SEARCH = EntryType.ENTER_SEARCH
    @JvmField val ENTER_WIDGET = EntryType.ENTER_HOME
}

/** The bottom panel open under the canvas. */
enum class EditorPanel { None, Photo, Filter, TextStyle, StickerAdd, StickerEdit, TextEdit, Text }

fun isTextPanel(panel: EditorPanel): Boolean =
    panel == EditorPanel.Text || panel == EditorPanel.TextEdit || panel == EditorPanel.TextStyle

/** A live wallpaper first plays its Lottie intro; the others start IDLE. */
enum class IntroState { IDLE, LOTTIE_INTRO, FINISHED }

/** What the cut-out keeps of a photo. */
enum class CutoutType { PERSON, OBJECT }

/** The item picked on the canvas: a photo layer, a sticker, a text, or nothing. */
sealed interface DiySelection
data object NoSelection : DiySelection
data class LayerSelection(val index: Int) : DiySelection
data class StickerSelection(val index: Int) : DiySelection
data class TextSelection(val index: Int) : DiySelection

/** The selected photo layer, -1 for none. */
fun layerIndexOf(selection: DiySelection): Int = (selection as? LayerSelection)?.index ?: -1

/** The selected sticker, -1 for none. */
fun pageIndexOf(selection: DiySelection): Int = (selection as? StickerSelection)?.index ?: -1

/** Which tools the toolbar offers for this wallpaper. */
data class DiyToolConfig(val photo: Boolean = false, val text: Boolean = true, val sticker: Boolean = true, val filter: Boolean = false, val cutout: Boolean = false)

/** The sticker tools of the bottom bar. */
enum class DiyTool { Stroke, Flip, Delete }

data class DiyScreenUiState(
    val panel: EditorPanel = EditorPanel.None,
    val selection: DiySelection = NoSelection,
    val isFullScreen: Boolean = false,
    val introState: IntroState = IntroState.IDLE,
    val isEdited: Boolean = false,
    val showToolBar: Boolean = true,
    val isVip: Boolean = false,
    val toolConfig: DiyToolConfig = DiyToolConfig(),
    val isSaveEnabled: Boolean = true,
    val isLoading: Boolean = true,
)

/**
 * Everything the canvas draws, bottom to top: background, photo layers, stickers, texts. The first
 * commit's compiled editor pieces (TextStateUpdater, DiyTextActionLambda, AddStickerCoroutine...)
 * name this snapshot BackgroundUiState and its texts textStates; DiyScreen reads them as texts.
 */
data class BackgroundUiState(
    val views: List<DiyViewState> = emptyList(),
    val texts: List<TextState> = emptyList(),
    val stickers: List<StickerState> = emptyList(),
    val background: Bitmap? = null,
) {
    val textStates: List<TextState> get() = texts
}

/** A pinch/drag in progress on a photo layer. */
data class GestureTransform(val scale: Float, val rotation: Float, val pan: Offset) {
    companion object {
        fun identity() = GestureTransform(1f, 0f, Offset.Zero)
    }
}

/** One move of a layer on the canvas (index, from, to), kept until the wallpaper is saved. */
data class EditRecord(val index: Int, val from: Offset, val to: Offset)

/** A running cut-out; a cancel sets [cancelled] and the job drops its result. */
class CutoutTask {
    @Volatile
    var cancelled = false
}

/** A short toast of a string resource. */
fun showToast(resId: Int) = ToastUtils.show(resId)

/** The report DiyScreen sends for its clicks: one telemetry event with the given fields. */
object StatReporter {
    fun report(
        event: String,
        action: String,
        page: String,
        resId: Long,
        value: Any? = null,
        button: String? = null,
        categoryId: Long? = null,
    ) {
        GapTelemetry.trackEvent(
            event,
            mapOf("action" to action, "page" to page, "res_id" to resId, "value" to value, "button" to button, "category_id" to categoryId),
        )
    }
}

/** The interstitial slot that leaving the editor may show: by the entry it was opened from. */
fun interstitialSourceOf(source: EntryType?): EntryType? = when (source) {
    EntryType.ENTER_SEARCH -> EntryType.SEARCH
    EntryType.ENTER_WALL -> EntryType.WALL
    EntryType.ENTER_HOME -> EntryType.HOME
    else -> null
}

/** Whether the ad style lets the slot's interstitial (CP) show now. */
object InterstitialPolicy {
    fun shouldShow(source: EntryType): Boolean = AdStyleManager.isCpAllowed(source)
}

/**
 * Ads stand-in: the interstitial shown when leaving the DIY editor. No interstitial SDK loads an ad
 * here (no fill), so [show] goes straight to the close callback.
 */
object InterstitialAdManager {
    @JvmStatic
    fun show(placement: String, resId: String?, onClosed: () -> Unit) {
        onClosed()
    }
}
