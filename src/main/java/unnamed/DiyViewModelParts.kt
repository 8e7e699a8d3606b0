package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieImageAsset
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.entity.StickerState
import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.ui.diy.entity.XmlElement
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams
import com.dalsaren.worldroid.ui.recommend.SavedResultType
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import editor.EditorMode
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.NavHostController

/*
 * DiyScreen's members of its view model (DiyWallPaperViewModel): the
 * screen state the first commit's screen reads, kept in one DiyEditorSession per view model. The
 * wallpaper's layers, stickers and texts stay in the view model's own flows (viewStatesFlow,
 * stickersFlow, textStatesFlow) and go through its own edits (transformSticker, updateText,
 * removeText, setViewState); [DiyEditorSession.content] is their snapshot for drawing.
 */
class DiyEditorSession(private val vm: DiyWallPaperViewModel) {
    val uiState = MutableStateFlow(DiyScreenUiState())
    val content = MutableStateFlow(BackgroundUiState())
    val background = MutableStateFlow<Bitmap?>(null)
    val photoItems = MutableStateFlow<List<String>>(emptyList())
    val filters = MutableStateFlow<List<GeniusResp.GeniusRespItem.BasicModule.Resource>>(emptyList())
    val filterThumbnails = MutableStateFlow<Map<Long, Bitmap>>(emptyMap())
    val isCutoutPreparing = MutableStateFlow(false)
    val stickerItems = MutableStateFlow<List<String>>(emptyList())
    val selectedTool = MutableStateFlow<DiyTool?>(null)
    val downloadProgress = MutableStateFlow(0f)
    val showDownloadDialog = MutableStateFlow(false)
    val showSaveDialog = MutableStateFlow(false)
    val showUnlockDialog = MutableStateFlow(false)
    val showRewardDialog = MutableStateFlow(false)
    val pickPhotoRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val photoHintEvents = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val saveResults = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val showSubscribeDialog: MutableState<Boolean> = mutableStateOf(false)
    val cutoutCache = LinkedHashMap<String, Bitmap>()
    var cutoutTask = CutoutTask()
    var cutoutType: CutoutType? = null
    var cutoutIndex = -1
    var selectedFilterId by mutableLongStateOf(-1L)
    var edited = false
    /** The image the last save wrote. */
    var savedFile: File? = null
    /** The selected text as it was when it was selected (restored on the style panel's cancel). */
    var textBeforeStyle: TextState? = null
    var colorTipShown = false
    /** An AD wallpaper's rewarded ad was watched to the end. */
    var rewarded = false
    /** The wallpaper the editor opened (load). */
    var args: Analytics? = null
    /** diy_stroke's route for the selected sticker, waiting for the editor panel to open it. */
    val strokeRoute = MutableStateFlow<String?>(null)

    /** Publishes the view model's layers, stickers and texts for drawing. */
    fun refresh() {
        content.value = BackgroundUiState(
            vm.viewStatesFlow.value.map { it.value },
            vm.textStatesFlow.value,
            vm.stickersFlow.value,
            background.value,
        )
    }

    fun changed() {
        edited = true
        uiState.update { it.copy(isEdited = true) }
        refresh()
    }
}

val DiyWallPaperViewModel.uiState get() = session.uiState
val DiyWallPaperViewModel.content get() = session.content
val DiyWallPaperViewModel.photoItems get() = session.photoItems
val DiyWallPaperViewModel.filters get() = session.filters
val DiyWallPaperViewModel.filterThumbnails get() = session.filterThumbnails
val DiyWallPaperViewModel.isCutoutPreparing get() = session.isCutoutPreparing
val DiyWallPaperViewModel.stickerItems get() = session.stickerItems
val DiyWallPaperViewModel.selectedTool get() = session.selectedTool
val DiyWallPaperViewModel.downloadProgress get() = session.downloadProgress
val DiyWallPaperViewModel.showDownloadDialog get() = session.showDownloadDialog
val DiyWallPaperViewModel.showSaveDialog get() = session.showSaveDialog
val DiyWallPaperViewModel.showUnlockDialog get() = session.showUnlockDialog
val DiyWallPaperViewModel.showRewardDialog get() = session.showRewardDialog
val DiyWallPaperViewModel.pickPhotoRequests get() = session.pickPhotoRequests
val DiyWallPaperViewModel.photoHintEvents get() = session.photoHintEvents
val DiyWallPaperViewModel.saveResults get() = session.saveResults
val DiyWallPaperViewModel.showSubscribeDialog get() = session.showSubscribeDialog
val DiyWallPaperViewModel.cutoutCache get() = session.cutoutCache
val DiyWallPaperViewModel.cutoutTask get() = session.cutoutTask
var DiyWallPaperViewModel.cutoutType
    get() = session.cutoutType
    set(value) { session.cutoutType = value }
var DiyWallPaperViewModel.cutoutIndex
    get() = session.cutoutIndex
    set(value) { session.cutoutIndex = value }
val DiyWallPaperViewModel.selectedFilterId get() = session.selectedFilterId

/** The paid state the VIP cut-out and the PAY lock check. */
val DiyWallPaperViewModel.subscribeState: BillingState get() = BillingManager.initState.value

/** The canvas height in px (the screen's), 0 before it is known. */
fun DiyWallPaperViewModel.screenHeight(): Float = dimension.second.toFloat()

private fun decodeImage(context: Context, uri: Uri): Bitmap? =
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

private val imageExtensions = setOf("png", "jpg", "jpeg", "webp")

private fun imagesIn(dir: File?): List<File> =
    dir?.listFiles()?.filter { it.isFile && it.extension.lowercase() in imageExtensions }?.sortedBy { it.name } ?: emptyList()

/**
 * Opens the wallpaper of [args] (a folder, a .zip pack or one picture): the folder's first image is the background,
 * the images of its sticker folder are the stickers offered; a live wallpaper with an
 * animation/data.json starts with its Lottie intro.
 */
suspend fun DiyWallPaperViewModel.load(context: Context, args: Analytics) {
    val metrics = context.resources.displayMetrics
    dimension = metrics.widthPixels to metrics.heightPixels
    moreInfo = args.moreInfo
    session.args = args
    val (folder, background, stickers) = withContext(Dispatchers.IO) {
        // A pack that comes as a .zip is opened from its unpacked folder in the cache.
        val pack = File(args.path)
        val folder = if (pack.isFile && pack.extension.lowercase() == "zip") FileJoiner.unzip(pack, File(context.cacheDir, "diy_pack").path) else pack
        val backgroundFile = if (folder.isFile) folder else imagesIn(folder).firstOrNull()
        val bitmap = backgroundFile?.let { decodeImageFile(it.path) }
        val stickerDir = folder.listFiles()?.firstOrNull { it.isDirectory && it.name.startsWith("sticker") }
        Triple(folder, bitmap, imagesIn(stickerDir).map { it.path })
    }
    session.background.value = background
    session.stickerItems.value = stickers
    // The catalog's filters (top module 481, as the first commit's editor model fetches its filter modules).
    session.filters.value = GeniusResourceRepo.getBasicModules(481L, "\u6ee4\u955c").flatMap { it.resources }
    val live = args.isLive && File(folder, "animation/data.json").exists()
    uiState.update {
        it.copy(
            isLoading = false,
            introState = if (live) IntroState.LOTTIE_INTRO else IntroState.IDLE,
            isVip = subscribeState == BillingState.InSubscribe,
            toolConfig = DiyToolConfig(photo = true, sticker = true, text = true, filter = filters.value.isNotEmpty(), cutout = true),
        )
    }
    session.refresh()
}

/** The Lottie intro's image asset, from the wallpaper's animation/images folder. */
fun DiyWallPaperViewModel.loadLottieImage(imagesDir: File, asset: LottieImageAsset): Bitmap? =
    decodeImageFile(File(imagesDir, asset.fileName).path)

fun DiyWallPaperViewModel.playIntro(view: LottieAnimationView?, context: Context) {
    if (view == null) onIntroFinished(null) else view.playAnimation()
}

fun DiyWallPaperViewModel.onIntroFinished(view: LottieAnimationView?) {
    uiState.update { it.copy(introState = IntroState.FINISHED) }
}

/** Asks the screen to open the photo picker. */
fun DiyWallPaperViewModel.requestPhoto() {
    session.pickPhotoRequests.tryEmit(Unit)
}

/**
 * The picked photo replaces the selected photo layer, or becomes a new layer filling the canvas;
 * no photo (picker closed) changes nothing.
 */
fun DiyWallPaperViewModel.onPhotoPicked(context: Context, uri: Uri?) {
    if (uri == null) return
    session.photoHintEvents.tryEmit(true)
    viewModelScope.launch {
        val bitmap = withContext(Dispatchers.IO) { decodeImage(context, uri) }
        session.photoHintEvents.emit(false)
        if (bitmap != null) placePhoto(bitmap, uri.toString())
    }
}

fun DiyWallPaperViewModel.placePhoto(bitmap: Bitmap, source: String) {
    val (width, height) = dimension
    val index = layerIndexOf(uiState.value.selection)
    val layer = viewStatesFlow.value.getOrNull(index)
    if (layer != null) {
        setViewState(index, layer.value.copy(bitmap = bitmap, originalPath = source))
    } else {
        val element = XmlElement.Image(0, 0, width, height, ContentType.Image, viewStatesFlow.value.size, source, null, null, width, height)
        viewStatesFlow.value = viewStatesFlow.value + mutableStateOf(DiyViewState(element, ContentType.Image, bitmap, originalPath = source))
        uiState.update { it.copy(selection = LayerSelection(viewStatesFlow.value.size - 1)) }
    }
    session.photoItems.update { (listOf(source) + it).distinct() }
    session.changed()
}

/** The photo, cut-out (cutout_enter) and text routes hand their result back through the entry's saved state. */
fun DiyWallPaperViewModel.consumePhotoResult(entry: NavBackStackEntry?, context: Context) {
    val path = entry?.savedStateHandle?.remove<String>("photo") ?: return
    decodeImageFile(path)?.let { placePhoto(it, path) }
}

fun DiyWallPaperViewModel.consumeStickerResult(entry: NavBackStackEntry?, context: Context) {
    consumeStrokeResult(entry)
    val path = entry?.savedStateHandle?.remove<String>("import_photo_url") ?: return
    addSticker(path)
}

fun DiyWallPaperViewModel.consumeTextResult(entry: NavBackStackEntry?) {
    val text = entry?.savedStateHandle?.remove<String>("text") ?: return
    val index = (uiState.value.selection as? TextSelection)?.index ?: return
    val state = textStatesFlow.value.getOrNull(index) ?: return
    textStatesFlow.value = textStatesFlow.value.toMutableList().also { it[index] = state.copy(text = text) }
    session.changed()
}

/** Adds the sticker image at [path] in the middle of the canvas and selects it. */
fun DiyWallPaperViewModel.addSticker(path: String) {
    val bitmap = decodeImageFile(path) ?: return
    val (width, height) = dimension
    val sticker = StickerState(bitmap = bitmap, originalPath = path, layoutIndex = stickersFlow.value.size)
    sticker.offset = Offset((width - sticker.width) / 2f, (height - sticker.height) / 2f)
    stickersFlow.value = stickersFlow.value + sticker
    uiState.update { it.copy(selection = StickerSelection(stickersFlow.value.size - 1), panel = EditorPanel.StickerEdit) }
    session.changed()
}

fun DiyWallPaperViewModel.observeDownloads() {
    session.downloadProgress.value = 0f
}

/** The hit item under [point], texts first, then stickers, then photo layers (the first commit's DiyElementHit tests). */
private fun DiyWallPaperViewModel.hitTest(point: Offset): DiySelection {
    val content = session.content.value
    DiyElementHit.indexOfTextAt(point.packedValue, content.texts).takeIf { it >= 0 }?.let { return TextSelection(it) }
    DiyElementHit.indexOfStickerAt(point.packedValue, content.stickers).takeIf { it >= 0 }?.let { return StickerSelection(it) }
    DiyElementHit.indexOfImageAt(point.packedValue, content.views).takeIf { it >= 0 }?.let { return LayerSelection(it) }
    return NoSelection
}

/** A tap on the idle canvas picks what is under it and opens its panel. */
fun DiyWallPaperViewModel.onCanvasTap(point: Offset) {
    val selection = hitTest(point)
    val panel = when (selection) {
        is TextSelection -> EditorPanel.TextStyle
        is StickerSelection -> EditorPanel.StickerEdit
        is LayerSelection -> EditorPanel.Photo
        NoSelection -> EditorPanel.None
    }
    if (selection is TextSelection) session.textBeforeStyle = textStatesFlow.value.getOrNull(selection.index)
    uiState.update { it.copy(selection = selection, panel = panel) }
}

/** A pinch on the idle canvas zooms and turns the bottom photo layer. */
fun DiyWallPaperViewModel.onCanvasScale(zoom: Float) = transformLayer(0, zoom, 0f, Offset.Zero)

fun DiyWallPaperViewModel.onCanvasRotate(rotation: Float) = transformLayer(0, 1f, rotation, Offset.Zero)

private fun DiyWallPaperViewModel.transformLayer(index: Int, zoom: Float, rotation: Float, pan: Offset) {
    val layer = viewStatesFlow.value.getOrNull(index)?.value ?: return
    setViewState(index, layer.copy(offset = layer.offset + pan, scale = (layer.scale * zoom).coerceIn(0.2f, 5f), rotation = layer.rotation + rotation))
    session.changed()
}

fun DiyWallPaperViewModel.onPhotoTransform(index: Int, zoom: Float, rotation: Float, pan: Offset) = transformLayer(index, zoom, rotation, pan)
fun DiyWallPaperViewModel.onPhotoGesture(active: Boolean) { dragging.value = active }
fun DiyWallPaperViewModel.onPhotoTransformEnd(index: Int) { dragging.value = false }
fun DiyWallPaperViewModel.onFilterTransform(index: Int, zoom: Float, rotation: Float, pan: Offset) = transformLayer(index, zoom, rotation, pan)
fun DiyWallPaperViewModel.onFilterGesture(active: Boolean) { dragging.value = active }
fun DiyWallPaperViewModel.onFilterTransformEnd(index: Int) { dragging.value = false }

fun DiyWallPaperViewModel.onStickerTransform(index: Int, zoom: Float, rotation: Float, pan: Offset) {
    transformSticker(zoom, rotation, pan, index)
    session.changed()
}

/** A tap while the sticker panels are open picks the sticker under it. */
fun DiyWallPaperViewModel.onStickerGesture(point: Offset) {
    val hit = hitTest(point)
    if (hit is StickerSelection) {
        selectSticker(hit.index)
        uiState.update { it.copy(selection = hit, panel = EditorPanel.StickerEdit) }
    }
}

fun DiyWallPaperViewModel.onTextTap(point: Offset) {
    val hit = hitTest(point)
    if (hit is TextSelection) {
        if (hit != uiState.value.selection) session.textBeforeStyle = textStatesFlow.value.getOrNull(hit.index)
        uiState.update { it.copy(selection = hit) }
    }
}

fun DiyWallPaperViewModel.onTextGesture(index: Int, zoom: Float, rotation: Float, pan: Offset) {
    val state = textStatesFlow.value.getOrNull(index) ?: return
    textStatesFlow.value = textStatesFlow.value.toMutableList().also {
        it[index] = state.copy(offset = state.offset + pan, scale = (state.scale * zoom).coerceIn(0.2f, 5f), rotation = state.rotation + rotation)
    }
    session.changed()
}

fun DiyWallPaperViewModel.onLayerSelected(index: Int) {
    uiState.update { it.copy(selection = LayerSelection(index), panel = EditorPanel.Photo) }
}

fun DiyWallPaperViewModel.onLayerLongPressed(index: Int) = onLayerSelected(index)

fun DiyWallPaperViewModel.onLayerMoved(index: Int, to: Offset) {
    val layer = viewStatesFlow.value.getOrNull(index)?.value ?: return
    setViewState(index, layer.copy(offset = to))
    session.changed()
}

fun DiyWallPaperViewModel.onLayerDeleted(index: Int) {
    if (index !in viewStatesFlow.value.indices) return
    viewStatesFlow.value = viewStatesFlow.value.toMutableList().also { it.removeAt(index) }
    uiState.update { it.copy(selection = NoSelection, panel = EditorPanel.None) }
    session.changed()
}

/** Swaps the photos of two layers (a photo dragged onto another). */
fun DiyWallPaperViewModel.onLayerSwapped(from: Int, to: Int) {
    val a = viewStatesFlow.value.getOrNull(from)?.value ?: return
    val b = viewStatesFlow.value.getOrNull(to)?.value ?: return
    setViewState(from, a.copy(bitmap = b.bitmap, originalPath = b.originalPath))
    setViewState(to, b.copy(bitmap = a.bitmap, originalPath = a.originalPath))
    session.changed()
}

fun DiyWallPaperViewModel.toggleFullScreen() {
    uiState.update { it.copy(isFullScreen = !it.isFullScreen) }
}

fun DiyWallPaperViewModel.hasUnsavedChanges(): Boolean = session.edited

/** The colour tip is shown once, before the first save of an edited wallpaper. */
fun DiyWallPaperViewModel.needsColorTip(state: DiyScreenUiState): Boolean = state.isEdited && session.savedFile == null && !session.colorTipShown

fun DiyWallPaperViewModel.onColorTipDismissed(view: LottieAnimationView?) {
    session.colorTipShown = true
}

/**
 * Saves the wallpaper: a PAY wallpaper waits for the subscription (unlock dialog), an AD one for its
 * reward (reward dialog); otherwise the canvas is drawn into an image file and saveResults tells the
 * screen.
 */
suspend fun DiyWallPaperViewModel.save(args: Analytics, diyType: String, history: List<EditRecord>, lottieView: LottieAnimationView?, adHolder: NativeAdHolder?) {
    if (args.lockType == ResourceLockType.PAY && subscribeState != BillingState.InSubscribe) {
        session.showUnlockDialog.value = true
        return
    }
    if (args.lockType == ResourceLockType.AD && subscribeState != BillingState.InSubscribe && !session.rewarded) {
        session.showRewardDialog.value = true
        return
    }
    uiState.update { it.copy(isLoading = true, isSaveEnabled = false) }
    val file = try { withContext(Dispatchers.IO) {
        val context = AppContextHolder.appContext()
        val dir = File(context.filesDir, "diy").apply { mkdirs() }
        val out = File(dir, "diy_${args.id}_${System.currentTimeMillis()}.png")
        val bitmap = renderWallpaper()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out
    } } catch (e: Exception) {
        if (e is CancellationException) throw e
        uiState.update { it.copy(isLoading = false, isSaveEnabled = true) }
        session.saveResults.emit(false)
        return
    }
    session.savedFile = file
    session.edited = false
    uiState.update { it.copy(isLoading = false, isSaveEnabled = true, isEdited = false) }
    session.saveResults.emit(true)
}

/** The image of the canvas: background, photo layers, stickers and texts as placed. */
fun DiyWallPaperViewModel.renderWallpaper(): Bitmap {
    val (width, height) = dimension
    val out = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    canvas.drawColor(Color.WHITE)
    drawDiyContent(canvas, session.content.value, width, height)
    return out
}

/** Draws the wallpaper's content on a canvas of the given size (the editor's canvas and the saved image). */
fun drawDiyContent(canvas: Canvas, content: BackgroundUiState, width: Int, height: Int, editedText: Pair<Int, TextState>? = null) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    content.background?.let { canvas.drawBitmap(it, null, android.graphics.Rect(0, 0, width, height), paint) }
    content.views.forEach { view ->
        val bitmap = view.bitmap ?: return@forEach
        canvas.drawBitmap(bitmap, placeInBox(bitmap, view.element.width.toFloat(), view.element.height.toFloat(), view.offset, view.scale, view.rotation), paint)
    }
    content.stickers.forEach { sticker ->
        val bitmap = sticker.bitmap ?: return@forEach
        canvas.drawBitmap(bitmap, placeInBox(bitmap, sticker.width.toFloat(), sticker.height.toFloat(), sticker.offset, sticker.scale, sticker.rotation), paint)
    }
    content.texts.forEachIndexed { index, text -> drawText(canvas, if (editedText?.first == index) editedText.second else text) }
}

/** Maps a bitmap onto its box (size, offset), scaled and turned about the box's centre. */
fun placeInBox(bitmap: Bitmap, boxWidth: Float, boxHeight: Float, offset: Offset, scale: Float, rotation: Float): Matrix = Matrix().apply {
    setScale(boxWidth / bitmap.width, boxHeight / bitmap.height)
    postTranslate(offset.x, offset.y)
    postScale(scale, scale, offset.x + boxWidth / 2, offset.y + boxHeight / 2)
    postRotate(rotation, offset.x + boxWidth / 2, offset.y + boxHeight / 2)
}

/** Draws a text in its box: its background colour, then its lines in its colour and font. */
fun drawText(canvas: Canvas, text: TextState) {
    val context = AppContextHolder.appContext()
    canvas.save()
    canvas.rotate(text.rotation, text.offset.x + text.width / 2, text.offset.y + text.height / 2)
    canvas.scale(text.scale, text.scale, text.offset.x + text.width / 2, text.offset.y + text.height / 2)
    val background = Paint().apply { color = Color.parseColor(text.backgroundColor) }
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(text.textColor)
        textSize = text.pathData?.fontSize ?: text.fontSize
        letterSpacing = text.letterSpacing
        textAlign = text.textAlign
        typeface = runCatching { androidx.core.content.res.ResourcesCompat.getFont(context, text.fontResId) }.getOrNull() ?: Typeface.DEFAULT
    }
    if (text.pathData != null) {
        // A text on a path: the first commit's TextOnPathDrawer draws its box and bends the text along the path
        // (padded by half the box padding measureText adds).
        canvas.translate(text.offset.x, text.offset.y)
        val padding = 6f * context.resources.displayMetrics.density
        val drawer = TextOnPathDrawer(false, TextBoxStyle(0f, 0f, padding, OffsetPoint(0f, 0f), OffsetPoint(0f, 0f)), false, null, null, text, background, android.text.TextPaint(paint), text.text)
        androidx.compose.ui.graphics.drawscope.CanvasDrawScope().draw(
            androidx.compose.ui.unit.Density(context), androidx.compose.ui.unit.LayoutDirection.Ltr,
            androidx.compose.ui.graphics.Canvas(canvas), androidx.compose.ui.geometry.Size(text.width, text.height),
        ) { drawer.invoke(this) }
        canvas.restore()
        return
    }
    canvas.drawRect(text.offset.x, text.offset.y, text.offset.x + text.width, text.offset.y + text.height, background)
    val x = when (text.textAlign) {
        Paint.Align.LEFT -> text.offset.x
        Paint.Align.RIGHT -> text.offset.x + text.width
        else -> text.offset.x + text.width / 2
    }
    val lines = text.text.split('\n')
    val lineHeight = paint.fontSpacing + text.lineSpacing
    var y = text.offset.y + (text.height - lineHeight * lines.size) / 2 - paint.ascent()
    lines.forEach {
        canvas.drawText(it, x, y, paint)
        y += lineHeight
    }
    canvas.restore()
}

/**
 * After a save the image goes to the album (the first commit's gallery save) and the save_complete page shows its DIY
 * result (saved to album; it deletes the saved file when it closes). Only if that fails does the image become the
 * wallpaper, as the first commit's DIY save falls back to setWallpaper, and the saved dialog (done leaves the editor) shows.
 */
fun DiyWallPaperViewModel.onSaved(context: Context, navigator: NavHostController, args: Analytics, state: DiyScreenUiState) {
    val file = session.savedFile ?: return
    val uri = ShortcutPinViewModel.saveWallpaperToGallery(context, file.path)
    if (uri != null) {
        navigator.navigate("save_complete/" + SaveCompleteParams(type = SavedResultType.DIY, diyPath = file.path, albumUri = uri.toString(), live = args.isLive, resourceId = args.id.toString()))
        return
    }
    runCatching { WallpaperManager.getInstance(context).setBitmap(decodeImageFile(file.path)) }
    session.showSaveDialog.value = true
}

/** A wallpaper folder's cached cut-out for the layer and type, if the layer has a photo. */
fun DiyWallPaperViewModel.cutoutCacheKey(type: CutoutType, index: Int): String? {
    val layer = viewStatesFlow.value.getOrNull(index)?.value ?: return null
    return (layer.originalPath ?: return null) + "#" + type.name
}

/** Puts the cached cut-out of the chosen layer in place. */
suspend fun DiyWallPaperViewModel.runCutout(onFinished: (Boolean) -> Unit, fromCache: Boolean) {
    val type = cutoutType
    val index = cutoutIndex
    val cached = type?.let { cutoutCacheKey(it, index) }?.let { cutoutCache[it] }
    withContext(Dispatchers.Main) {
        val layer = viewStatesFlow.value.getOrNull(index)?.value
        if (cached == null || layer == null || cutoutTask.cancelled) {
            onFinished(false)
        } else {
            setViewState(index, layer.copy(bitmap = cached))
            session.changed()
            onFinished(true)
        }
    }
}

/**
 * The subscriber's cut-out: the cutout server cuts the foreground of the layer's photo (its
 * original address) and the result is cached for the layer and put in place.
 */
suspend fun DiyWallPaperViewModel.runVipCutout(type: CutoutType, index: Int, context: Context, onFinished: (Boolean) -> Unit) {
    session.cutoutTask = CutoutTask()
    val task = session.cutoutTask
    val picture = viewStatesFlow.value.getOrNull(index)?.value?.originalPath
    val result = runCatching {
        // The cutout server reads the picture from an address: a picked photo is uploaded first.
        val source = if (picture!!.startsWith("http")) picture else ChumImageUploader.upload(Uri.parse(picture))
        val resp = CutoutClient.service.detectForeground(com.dalsaren.worldroid.utils.network.bean.cutout.CutoutReq(image_url = source!!))
        val url = resp.data?.result_url!!
        DownloadClient.service.download(url).bytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }.getOrNull()
    if (result != null && !task.cancelled) {
        cutoutCacheKey(type, index)?.let { cutoutCache[it] = result }
        runCutout(onFinished, true)
    } else {
        withContext(Dispatchers.Main) { onFinished(false) }
    }
}

fun DiyWallPaperViewModel.onVipCutoutDone(navigator: NavHostController, args: Analytics) {
    uiState.update { it.copy(panel = EditorPanel.None) }
}

fun DiyWallPaperViewModel.cancelCutoutDownload(navigator: NavHostController, args: Analytics) {
    cutoutTask.cancelled = true
    session.showDownloadDialog.value = false
}

/** The cut-out button: the photo panel of the selected (or first) layer, where a cut-out type is picked. */
fun DiyWallPaperViewModel.onCutoutClick() {
    val index = layerIndexOf(uiState.value.selection).takeIf { it >= 0 } ?: 0
    uiState.update { it.copy(selection = LayerSelection(index), panel = EditorPanel.Photo) }
}

fun DiyWallPaperViewModel.clearEditor() {
    uiState.update { it.copy(panel = EditorPanel.None, selection = NoSelection) }
    session.selectedTool.value = null
}

fun DiyWallPaperViewModel.onAddText(args: Analytics, diyType: String) {
    val (width, height) = dimension
    val context = AppContextHolder.appContext()
    val text = TextState(text = context.getString(R.string.app_name))
    val size = DiyWallPaperViewModel.measureText(context, text)
    text.width = size.width
    text.height = size.height
    text.offset = Offset((width - size.width) / 2, (height - size.height) / 2)
    textStatesFlow.value = textStatesFlow.value + text
    uiState.update { it.copy(selection = TextSelection(textStatesFlow.value.size - 1), panel = EditorPanel.TextEdit) }
    session.changed()
}

fun DiyWallPaperViewModel.onAddSticker(args: Analytics, diyType: String) {
    uiState.update { it.copy(panel = EditorPanel.StickerAdd) }
}

fun DiyWallPaperViewModel.onAddFilter(args: Analytics, diyType: String) {
    val index = layerIndexOf(uiState.value.selection).takeIf { it >= 0 } ?: 0
    uiState.update { it.copy(selection = LayerSelection(index), panel = EditorPanel.Filter) }
}

fun DiyWallPaperViewModel.onChangePhoto(args: Analytics, diyType: String, context: Context, panelHeightOverride: MutableState<Float>, pendingText: MutableState<TextState?>) {
    pendingText.value = null
    panelHeightOverride.value = 0f
    uiState.update { it.copy(panel = EditorPanel.Photo) }
}

/** The icon of the sticker tool in use. */
fun DiyWallPaperViewModel.currentToolIcon(): Int = when (selectedTool.value) {
    DiyTool.Delete -> R.drawable.ic_cutout_eraser
    else -> R.drawable.ic_diy_stroke_none
}

/** A sticker tool on the selected sticker: flip it, delete it, or pick a stroke. */
fun DiyWallPaperViewModel.onToolClick(context: Context, content: BackgroundUiState, args: Analytics, diyType: String, tool: DiyTool) {
    session.selectedTool.value = tool
    val index = pageIndexOf(uiState.value.selection)
    val sticker = stickersFlow.value.getOrNull(index) ?: return
    when (tool) {
        DiyTool.Delete -> {
            stickersFlow.value = stickersFlow.value.toMutableList().also { it.removeAt(index) }
            uiState.update { it.copy(selection = NoSelection, panel = EditorPanel.StickerAdd) }
        }
        DiyTool.Flip -> {
            val bitmap = sticker.bitmap ?: return
            val flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { setScale(-1f, 1f) }, true)
            stickersFlow.value = stickersFlow.value.toMutableList().also { it[index] = sticker.copy(bitmap = flipped) }
        }
        DiyTool.Stroke -> {
            // The stroke is drawn on the sticker's own picture, with the settings it was last stroked with.
            val path = sticker.originalPath?.takeIf { File(it).isFile } ?: return
            session.strokeRoute.value = "diy_stroke/" + EditorParams(DiyStrokeEnterType.STICKER, index, path, null, sticker.strokeSavedState)
            return
        }
    }
    session.changed()
}

fun DiyWallPaperViewModel.onToolLongClick(tool: DiyTool, navigator: NavHostController, args: Analytics, content: BackgroundUiState) {
    session.selectedTool.value = tool
}

fun DiyWallPaperViewModel.onToolDone(args: Analytics, diyType: String) {
    session.selectedTool.value = null
    uiState.update { it.copy(panel = EditorPanel.None, selection = NoSelection) }
}

fun DiyWallPaperViewModel.onPanelSelected(panel: EditorPanel) {
    uiState.update { it.copy(panel = panel) }
}

fun DiyWallPaperViewModel.onToolVisibleChanged(visible: Boolean) {
    uiState.update { it.copy(showToolBar = visible) }
}

/**
 * A filter picked for the selected layer is kept with it: the first commit's DiyFilterStateFactory fetches the
 * filter's folder and builds its saved state from the folder's config (type, params at their defaults, full intensity).
 */
fun DiyWallPaperViewModel.onFilterSelected(filter: GeniusResp.GeniusRespItem.BasicModule.Resource) {
    session.selectedFilterId = filter.id
    val index = layerIndexOf(uiState.value.selection)
    viewModelScope.launch {
        val state = DiyFilterStateFactory.resolveResourceState(filter, null) ?: return@launch
        val layer = viewStatesFlow.value.getOrNull(index)?.value ?: return@launch
        setViewState(index, layer.copy(filterSavedState = state))
        session.changed()
    }
}

fun DiyWallPaperViewModel.onFilterReset() {
    session.selectedFilterId = -1L
    val index = layerIndexOf(uiState.value.selection)
    val layer = viewStatesFlow.value.getOrNull(index)?.value ?: return
    setViewState(index, layer.copy(filterSavedState = null))
    session.changed()
}

fun DiyWallPaperViewModel.onTextStyleDone(args: Analytics, diyType: String, pendingText: MutableState<TextState?>) {
    TextStyleDoneAction(this, args, diyType, pendingText).invoke()
}

/** Cancel puts the selected text back as it was when it was selected. */
fun DiyWallPaperViewModel.onTextStyleCancel(index: Int, panelHeightOverride: MutableState<Float>, content: BackgroundUiState, pendingText: MutableState<TextState?>) {
    session.textBeforeStyle?.let { before ->
        if (index in textStatesFlow.value.indices) {
            textStatesFlow.value = textStatesFlow.value.toMutableList().also { it[index] = before }
            session.refresh()
        }
    }
    session.textBeforeStyle = null
    pendingText.value = null
    panelHeightOverride.value = 0f
    uiState.update { it.copy(panel = EditorPanel.None) }
}

private fun DiyWallPaperViewModel.restyle(index: Int, context: Context, measure: Boolean, change: (TextState) -> TextState) {
    val state = textStatesFlow.value.getOrNull(index) ?: return
    updateText(context, index, change(state), measure)
    session.changed()
}

fun DiyWallPaperViewModel.updateTextFont(index: Int, context: Context, args: Analytics, diyType: String, fontResId: Int, fromUser: Boolean, content: BackgroundUiState) =
    restyle(index, context, true) { it.copy(fontResId = fontResId) }

fun DiyWallPaperViewModel.updateTextColor(index: Int, context: Context, content: BackgroundUiState, color: String) =
    restyle(index, context, false) { it.copy(textColor = color) }

/** Size, letter spacing and alignment go through the first commit's TextStateUpdater (kinds 0, 1, 2). */
private fun DiyWallPaperViewModel.restyleBy(index: Int, context: Context, content: BackgroundUiState, kind: Int, value: Any) {
    if (content.textStates.getOrNull(index) == null) return
    TextStateUpdater(index, this, context, mutableStateOf(content), kind)(value)
    session.changed()
}

/** TextStateUpdater's form of the view model's updateText. */
fun DiyWallPaperViewModel.updateText(context: Context, index: Int, state: TextState, refreshPreview: Boolean) =
    updateText(context, index, state, refreshPreview)

fun DiyWallPaperViewModel.updateTextSize(index: Int, context: Context, content: BackgroundUiState, size: Float) =
    restyleBy(index, context, content, 0, size)

fun DiyWallPaperViewModel.updateTextAlign(index: Int, context: Context, content: BackgroundUiState, align: Paint.Align) =
    restyleBy(index, context, content, 2, align)

fun DiyWallPaperViewModel.updateTextStyle(index: Int, context: Context, args: Analytics, diyType: String, content: BackgroundUiState, letterSpacing: Float) =
    restyleBy(index, context, content, 1, letterSpacing)

fun DiyWallPaperViewModel.updateTextShadow(index: Int, context: Context, content: BackgroundUiState, backgroundColor: String) =
    restyle(index, context, false) { it.copy(backgroundColor = backgroundColor) }

fun DiyWallPaperViewModel.updateTextStroke(index: Int, context: Context, content: BackgroundUiState, lineSpacing: Float) =
    restyle(index, context, true) { it.copy(lineSpacing = lineSpacing) }

/** The text being typed, measured again for its box. */
fun DiyWallPaperViewModel.onTextChanged(editing: TextState, context: Context, text: String): TextState {
    val next = editing.copy(text = text)
    val size = DiyWallPaperViewModel.measureText(context, next)
    next.width = size.width
    next.height = size.height
    return next
}

/** Typing done: the first commit's TextEditCallback keeps the typed text (an empty one leaves the text as it was). */
fun DiyWallPaperViewModel.onTextConfirmed(index: Int, editing: TextState, context: Context, args: Analytics, diyType: String, text: String, content: BackgroundUiState) {
    TextEditCallback(index, this, editing, context, args, diyType, mutableStateOf(0f), mutableStateOf(editing), mutableStateOf(content))(text)
    session.changed()
}

/** TextEditCallback's editor snapshot: the content the canvas draws. */
val DiyWallPaperViewModel.uiStateFlow get() = session.content

/** Set once a new text went into [uiStateFlow]: the snapshot's texts become the view model's. */
var DiyWallPaperViewModel.textChanged: Boolean
    get() = session.edited
    set(value) {
        if (value) {
            textStatesFlow.value = session.content.value.texts
            session.changed()
        }
    }

/** Typing done on the text at [index]: it stays selected and the keyboard panel closes. */
fun DiyWallPaperViewModel.setTextStyleIndex(index: Int) {
    uiState.update { it.copy(selection = TextSelection(index), panel = EditorPanel.None) }
}

/** Leaves the item edit that selectSticker opened: the sheet closes, the canvas zooms back, no panel. */
fun DiyWallPaperViewModel.exitStickerEdit() {
    sheetVisibleFlow.value = false
    editorMode.value = EditorMode.INIT
    resetTransform()
    uiState.update { it.copy(panel = EditorPanel.None) }
}

/** Back with a panel open: a text being typed is kept as it stands, and the panel closes. */
fun DiyWallPaperViewModel.closePanel(textIndex: Int, pending: TextState?) {
    if (pending != null && textIndex in textStatesFlow.value.indices && uiState.value.panel == EditorPanel.TextEdit) {
        updateText(AppContextHolder.appContext(), textIndex, pending, true)
        session.changed()
    }
    uiState.update { it.copy(panel = EditorPanel.None) }
}

fun DiyWallPaperViewModel.dismissSaveDialog() { session.showSaveDialog.value = false }
fun DiyWallPaperViewModel.dismissUnlockDialog() { session.showUnlockDialog.value = false }
fun DiyWallPaperViewModel.dismissRewardDialog() { session.showRewardDialog.value = false }

/** Unlock of a PAY wallpaper: the subscribe page. */
fun DiyWallPaperViewModel.unlock(args: Analytics, context: Context) {
    session.showUnlockDialog.value = false
    session.showSubscribeDialog.value = true
}

/** Unlock of an AD wallpaper: its rewarded ad; watched to the end, the wallpaper may be saved. */
suspend fun DiyWallPaperViewModel.watchReward(context: Context, placement: String) {
    session.showRewardDialog.value = false
    AdShowManager.INSTANCE.requestShow(placement, { session.rewarded = true }, {})
}

/** Exit dialog's "save": saves, and the screen's save result then closes the editor. */
fun DiyWallPaperViewModel.saveAndExit(context: Context, args: Analytics) {
    session.showSaveDialog.value = false
    viewModelScope.launch { save(args, if (args.isLive) "diy_livewallpaper" else "diy_wallpaper", emptyList(), null, null) }
}

/** The image file at [path] (read through a stream), or null when it is missing or no image. */
fun decodeImageFile(path: String?): Bitmap? = runCatching {
    File(path ?: return null).inputStream().use { BitmapFactory.decodeStream(it) }
}.getOrNull()

/** diy_stroke's result (DiyStrokeResultParams JSON under "diy_stroke_result"): the stroked picture replaces its sticker's or photo layer's. */
fun DiyWallPaperViewModel.consumeStrokeResult(entry: NavBackStackEntry?) {
    val json = entry?.savedStateHandle?.remove<String>("diy_stroke_result") ?: return
    val result = runCatching { com.google.gson.Gson().fromJson(json, DiyStrokeResultParams::class.java) }.getOrNull() ?: return
    val bitmap = decodeImageFile(result.bitmapPath) ?: return
    if (result.enterType == DiyStrokeEnterType.PHOTO) {
        val layer = viewStatesFlow.value.getOrNull(result.targetIndex)?.value ?: return
        setViewState(result.targetIndex, layer.copy(bitmap = bitmap, strokeSavedState = result.savedState))
    } else {
        val sticker = stickersFlow.value.getOrNull(result.targetIndex) ?: return
        stickersFlow.value = stickersFlow.value.toMutableList().also { it[result.targetIndex] = sticker.copy(bitmap = bitmap, strokeSavedState = result.savedState) }
    }
    session.changed()
}

/** The photo panel's stroke: diy_stroke on the layer's own picture (a file; else its shown picture saved to the cache). */
fun DiyWallPaperViewModel.onStrokeLayer(context: Context, index: Int) {
    val layer = viewStatesFlow.value.getOrNull(index)?.value ?: return
    val path = layer.originalPath?.takeIf { File(it).isFile } ?: layer.bitmap?.saveToStrokeCache(context, "diy_stroke_src") ?: return
    session.strokeRoute.value = "diy_stroke/" + EditorParams(DiyStrokeEnterType.PHOTO, index, path, null, layer.strokeSavedState)
}
