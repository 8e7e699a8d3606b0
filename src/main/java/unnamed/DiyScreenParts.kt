/*
 * Draws and edits a wallpaper: DiyCanvas paints the BackgroundUiState onto a native canvas, frames
 * the selected text, sticker or photo layer, and overlays a delete handle and the Lottie intro.
 * The bars, panels and dialogs hold no state of their own and report each tap through callbacks,
 * except DiyEditorPanel, which calls the view models and the navigator directly. The gesture
 * modifiers read and write caller-owned state through getter and setter lambdas. layerGestures
 * latches the layer index on the first transform event and accumulates a GestureTransform;
 * onGestureEnd then resets both once every pointer is up.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.geometry.Offset
import com.airbnb.lottie.LottieAnimationView
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.ui.diy.vm.DiyStickerViewModel
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import androidx.navigation.NavHostController

/*
 * The pieces DiyScreenKt lays out that no file of the first commit holds: the canvas and its
 * gestures, the top bar, toolbar, sticker bar, bottom panels, text panels and dialogs. Written from
 * DiyScreen's calls, each with only what it is handed.
 */

/** The wallpaper as it is edited (scaled and lifted above an open panel), with the live intro on top. */
@Composable
fun DiyCanvas(
    introState: IntroState,
    content: BackgroundUiState,
    lottieView: LottieAnimationView?,
    cover: Bitmap?,
    layerIndex: Int,
    pageIndex: Int,
    textIndex: Int,
    panel: EditorPanel,
    editingLayer: Int,
    selectedViewState: DiyViewState?,
    textState: TextState?,
    scale: () -> Float,
    offset: () -> Float,
    modifier: Modifier,
    adHolder: NativeAdHolder,
    onMove: (Int, Offset, Offset) -> Unit,
    onUndoMove: (EditRecord) -> Unit,
    onLayerSelected: (Int) -> Unit,
    onLayerLongPressed: (Int) -> Unit,
    onLayerMoved: (Int, Offset) -> Unit,
    onLayerDeleted: (Int) -> Unit,
    onLayerSwapped: (Int, Int) -> Unit,
    onEditText: (TextState?, Int) -> Unit,
) {
    // Opening the keyboard panel on a text hands the text over as the one being typed.
    LaunchedEffect(panel, textIndex) {
        // textState is not a key, so its value is the one captured when the effect launches. An
        // out-of-range textIndex still calls onEditText, with null from getOrNull.
        if (panel == EditorPanel.TextEdit && textIndex >= 0 && textState == null) {
            onEditText(content.texts.getOrNull(textIndex), textIndex)
        }
    }
    // The pointerInput modifiers come after graphicsLayer, so tap positions arrive in the unscaled
    // content's coordinates, which are the same ones the items' offsets use.
    Box(
        Modifier
            .fillMaxSize()
            .graphicsLayer {
                // scale and offset are lambdas read inside the layer block, so a change re-runs
                // only this layer and not the whole composition.
                scaleX = scale()
                scaleY = scale()
                translationY = offset()
            }
            .then(modifier)
            .photoSwapGestures(content.views, layerIndex, onLayerLongPressed, onLayerSwapped)
            // While the Photo panel is open, a tap on a photo selects it (the screen's onLayerSelected).
            .pointerInput(panel, content.views) {
                // The keys restart the detector when the panel or the view list changes; otherwise
                // the detector would keep stale views. With any other panel the block returns at
                // once, so taps pass through. An index below zero means nothing was hit, and
                // takeIf drops it.
                if (panel == EditorPanel.Photo) detectTapGestures { findDiyElementIndex(it.packedValue, content.views).takeIf { i -> i >= 0 }?.let(onLayerSelected) }
            }
    ) {
        Canvas(Modifier.fillMaxSize()) {
            drawIntoCanvas { canvas ->
                val native = canvas.nativeCanvas
                // The cover is drawn only when there is no background. A null source rect takes
                // the whole bitmap and stretches it over the full canvas.
                if (content.background == null && cover != null) {
                    native.drawBitmap(cover, null, android.graphics.Rect(0, 0, size.width.toInt(), size.height.toInt()), null)
                }
                // The text being typed is passed as an index-to-state pair, or null when none is
                // being typed.
                drawDiyContent(native, content, size.width.toInt(), size.height.toInt(), textState?.let { textIndex to it })
                // The selected item gets a frame.
                val frame = Paint().apply {
                    style = Paint.Style.STROKE
                    strokeWidth = 3f
                    color = android.graphics.Color.WHITE
                }
                // The branch order sets priority: text, then sticker, then photo layer. With
                // textIndex 0 and layerIndex 2 both set, the text gets the frame. An out-of-range
                // index in a taken branch yields null and does not fall through to the next
                // branch.
                val box = when {
                    textIndex >= 0 -> content.texts.getOrNull(textIndex)?.let { Triple(android.graphics.RectF(it.offset.x, it.offset.y, it.offset.x + it.width, it.offset.y + it.height), it.scale, it.rotation) }
                    pageIndex >= 0 -> content.stickers.getOrNull(pageIndex)?.let { Triple(android.graphics.RectF(it.offset.x, it.offset.y, it.offset.x + it.width, it.offset.y + it.height), it.scale, it.rotation) }
                    layerIndex >= 0 -> content.views.getOrNull(layerIndex)?.let { Triple(android.graphics.RectF(it.offset.x, it.offset.y, it.offset.x + it.element.width, it.offset.y + it.element.height), it.scale, it.rotation) }
                    else -> null
                }
                // The frame is drawn only while some panel is open.
                if (panel != EditorPanel.None && box != null) {
                    // Scaled and turned about the box's centre, as drawDiyContent draws the item.
                    val (rect, itemScale, rotation) = box
                    // The inset shrinks or grows the rect about its centre. A 200-wide box at
                    // scale 0.5 is inset by 50 on each side, giving 100. At scale 1.5 the inset is
                    // -50, giving 300.
                    rect.inset(rect.width() * (1 - itemScale) / 2, rect.height() * (1 - itemScale) / 2)
                    // save and restore keep the rotation from touching anything drawn later on
                    // this canvas.
                    native.save()
                    native.rotate(rotation, rect.centerX(), rect.centerY())
                    native.drawRect(rect, frame)
                    native.restore()
                }
            }
        }
        // The selected photo's delete handle (the screen's onLayerDeleted), at the top end of its frame.
        val layer = content.views.getOrNull(layerIndex)
        // The box is placed where the scaled layer sits. An element 200 wide at scale 1.5 is 300
        // wide and starts at offset.x - 50. unbounded lets it exceed the parent's constraints.
        // graphicsLayer turns it about its centre, like the frame, so the handle follows the
        // rotation.
        if (panel == EditorPanel.Photo && layer != null) with(LocalDensity.current) {
            // These sizes are in pixels and are converted with toDp through LocalDensity.
            val (width, height) = layer.element.width * layer.scale to layer.element.height * layer.scale
            Box(
                Modifier
                    .offset((layer.offset.x + (layer.element.width - width) / 2).toDp(), (layer.offset.y + (layer.element.height - height) / 2).toDp())
                    .wrapContentSize(Alignment.TopStart, unbounded = true)
                    .size(width.toDp(), height.toDp())
                    .graphicsLayer { rotationZ = layer.rotation }
            ) {
                // Deletes the layerIndex captured in this composition.
                TextButton(onClick = { onLayerDeleted(layerIndex) }, Modifier.align(Alignment.TopEnd).background(Color(0xCC000000))) { Text("×", color = Color.White) }
            }
        }
        // The Lottie view is shown only in the LOTTIE_INTRO state. The factory returns the same
        // view instance it was given. It is composed last, so it covers the canvas.
        if (lottieView != null && introState == IntroState.LOTTIE_INTRO) {
            AndroidView({ lottieView }, Modifier.fillMaxSize())
        }
    }
}

/** Back and save over the canvas; save is shown once something was edited. */
@Composable
fun DiyTopBar(isEdited: Boolean, enabled: Boolean, onBack: () -> Unit, onSave: () -> Unit) {
    // enabled gates both actions, and save stays hidden until isEdited is true.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 40.dp, start = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The close icon ignores clicks while enabled is false.
        Image(
            androidx.compose.ui.res.painterResource(R.drawable.ic_cutout_close),
            null,
            Modifier
                .size(36.dp)
                .clickable(enabled = enabled, onClick = onBack),
        )
        if (isEdited) {
            TextButton(onClick = onSave, enabled = enabled) { Text(androidx.compose.ui.res.stringResource(R.string.editor_save)) }
        }
    }
}

/** The editor's tools: text, sticker, filter, photo and cut-out, as the wallpaper offers them. */
@Composable
fun DiyToolBar(
    isEdited: Boolean,
    isLive: Boolean,
    isVip: Boolean,
    config: DiyToolConfig,
    onText: () -> Unit,
    onSticker: () -> Unit,
    onFilter: () -> Unit,
    onPhoto: () -> Unit,
    onCutout: () -> Unit,
    modifier: Modifier,
) {
    // Each tool appears only when its config flag is set, in this fixed order.
    Row(
        modifier.background(Color(0xCC000000)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (config.text) ToolButton(R.string.diy_tool_text, onText)
        if (config.sticker) ToolButton(R.string.editor_sticker, onSticker)
        if (config.filter) ToolButton(R.string.filter, onFilter)
        if (config.photo) ToolButton(R.string.editor_photo, onPhoto)
        // Cut-out is also hidden for live wallpapers, whatever config says.
        if (config.cutout && !isLive) ToolButton(R.string.edit_cutout, onCutout)
    }
}

/**
 * label is a string resource id.
 */
@Composable
private fun ToolButton(label: Int, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(androidx.compose.ui.res.stringResource(label), color = Color.White) }
}

/** The sticker bar under the sticker panel: flip, delete and stroke for the selected sticker, then done. */
@Composable
fun DiyBottomBar(
    modifier: Modifier,
    toolIcon: Int,
    onToolClick: (DiyTool, Int, Boolean) -> Unit,
    onToolLongClick: (DiyTool) -> Unit,
    onShown: () -> Unit,
    onDoneTracked: () -> Unit,
    onDone: () -> Unit,
    onNavigate: (String) -> Unit,
    onPanelSelected: (EditorPanel) -> Unit,
    onVisibleChanged: (Boolean) -> Unit,
    selectedTool: DiyTool?,
) {
    // One button is made per DiyTool entry, in declaration order, between the tool icon and done.
    Row(
        modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(androidx.compose.ui.res.painterResource(toolIcon), null, Modifier.size(28.dp))
        // onToolClick gets the tool, its ordinal and whether it is already the selected tool, so
        // the caller can tell a reselect from a new pick.
        DiyTool.entries.forEach { tool ->
            TextButton(onClick = { onToolClick(tool, tool.ordinal, tool == selectedTool) }) { Text(tool.name) }
        }
        // onDoneTracked runs before onDone, so it sees the state from before done acts.
        TextButton(onClick = {
            onDoneTracked()
            onDone()
        }) { Text(androidx.compose.ui.res.stringResource(R.string.editor_done)) }
    }
}

/** The panel under the canvas for the open tool. */
@Composable
fun DiyEditorPanel(
    panel: EditorPanel,
    args: Analytics,
    diyType: String,
    viewModel: DiyWallPaperViewModel,
    context: Context,
    navigator: NavHostController,
    layerIndex: Int,
    filterResourceId: Long,
    pageIndex: Int,
    content: BackgroundUiState,
    cutoutLoading: Boolean,
    cutoutRunning: MutableState<Boolean>,
    photoItems: List<String>,
    stickerItems: List<String>,
    onCutoutTypeSelected: (CutoutType, Int) -> Unit,
) {
    // The stroke tool's page (DiyTool.Stroke leaves its route here); taken once, however many panels are composed.
    val strokeRoute by viewModel.session.strokeRoute.collectAsState()
    // A null route exits at once. After compareAndSet clears it to null, the effect restarts with
    // null and stops there. A failed compareAndSet means another collector already took this
    // route, so it is not navigated twice.
    LaunchedEffect(strokeRoute) {
        val route = strokeRoute ?: return@LaunchedEffect
        if (viewModel.session.strokeRoute.compareAndSet(route, null)) navigator.navigate(route)
    }
    // The filter list highlights the selected photo's own filter (-2: none).
    LaunchedEffect(filterResourceId) { viewModel.session.selectedFilterId = filterResourceId }
    // The catalog's sticker modules (DiyStickerViewModel), listed after the pack's own stickers.
    val stickerViewModel: DiyStickerViewModel = hiltViewModel()
    // Collected as state so the sticker grid recomposes when the modules list changes.
    val stickerModules by stickerViewModel.modulesFlow.collectAsState()
    // Panels not listed here render an empty Box.
    when (panel) {
        EditorPanel.Photo -> Column(
            Modifier
                .fillMaxWidth()
                .height(164.dp)
                .background(Color.White)
                .padding(8.dp)
        ) {
            Row {
                TextButton(onClick = { viewModel.requestPhoto() }) { Text(androidx.compose.ui.res.stringResource(R.string.editor_photo)) }
                // Stroke needs a selected layer, so it is disabled while layerIndex is below zero.
                TextButton(onClick = { viewModel.onStrokeLayer(context, layerIndex) }, enabled = layerIndex >= 0) {
                    Text(androidx.compose.ui.res.stringResource(R.string.stroke))
                }
                // One button per CutoutType, each disabled while a cut-out is loading or no layer
                // is selected.
                CutoutType.entries.forEach { type ->
                    TextButton(onClick = { onCutoutTypeSelected(type, layerIndex) }, enabled = !cutoutLoading && layerIndex >= 0) {
                        Text(androidx.compose.ui.res.stringResource(R.string.edit_cutout) + " " + type.name.lowercase())
                    }
                }
            }
            LazyRow {
                // Items are URI strings, labelled by the part after the last slash. A tap first
                // tries to decode the URI's path as a file and place it. If decodeImageFile
                // returns null, the URI goes to onPhotoPicked instead.
                items(photoItems) { item ->
                    Text(
                        item.substringAfterLast('/'),
                        Modifier
                            .padding(4.dp)
                            .clickable { decodeImageFile(android.net.Uri.parse(item).path)?.let { viewModel.placePhoto(it, item) } ?: viewModel.onPhotoPicked(context, android.net.Uri.parse(item)) },
                    )
                }
            }
        }
        // Four fixed columns. The pack's own stickers come first, then every resource of every
        // catalog module, flattened in module order.
        EditorPanel.StickerAdd -> LazyVerticalGrid(
            GridCells.Fixed(4),
            Modifier
                .fillMaxWidth()
                .height(280.dp)
                .padding(bottom = 50.dp)
                .background(Color.White),
        ) {
            items(stickerItems) { path ->
                val bitmap = remember(path) { decodeImageFile(path) }
                if (bitmap != null) {
                    Image(
                        bitmap.asImageBitmap(),
                        null,
                        Modifier
                            .size(72.dp)
                            .padding(6.dp)
                            .clickable { viewModel.addSticker(path) },
                    )
                }
            }
            // The widget editor's sticker tile: a tap downloads and adds the sticker; a locked one opens the
            // paywall (SubscribeStickerAction) and its id waits in selectedId for the tile to take it once open.
            items(stickerModules.flatMap { it.resources }) { resource ->
                Box(Modifier.size(72.dp).padding(6.dp)) {
                    // The tile's result is cast to android.net.Uri, and its path is added as a
                    // sticker. Any other type, or a null path, throws. The selection callback
                    // casts the id to Long.
                    ResourceActions.ResourceTile(resource, viewModel.subscribeState, { uri: Any? -> viewModel.addSticker((uri as android.net.Uri).path!!) },
                        SubscribeStickerAction(navigator, resource), SubscribeStickerAction(navigator, resource), null, 0, stickerViewModel.selectedId,
                        { id: Any? -> stickerViewModel.selectedId = id as Long }, currentComposer, 0)
                }
            }
        }
        // Each DiyTool button hands the view model the current content, args and diyType along
        // with the tool.
        EditorPanel.StickerEdit -> Row(
            Modifier
                .fillMaxWidth()
                .height(152.dp)
                .background(Color.White),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DiyTool.entries.forEach { tool ->
                TextButton(onClick = { viewModel.onToolClick(context, content, args, diyType, tool) }) { Text(tool.name) }
            }
            // Done closes the tool through the view model with the same args and diyType.
            TextButton(onClick = { viewModel.onToolDone(args, diyType) }) { Text(androidx.compose.ui.res.stringResource(R.string.editor_done)) }
        }
        else -> Box(Modifier)
    }
}

/** The filters offered for the selected photo, with "none" first. */
@Composable
fun FilterList(
    filters: List<GeniusResp.GeniusRespItem.BasicModule.Resource>,
    thumbnails: Map<Long, Bitmap>,
    onSelected: (GeniusResp.GeniusRespItem.BasicModule.Resource) -> Unit,
    onReset: () -> Unit,
    modifier: Modifier,
    selectedId: Long,
) {
    // The reset item always comes first. Then one column per filter, in list order.
    LazyRow(modifier.background(Color.White)) {
        item {
            Image(androidx.compose.ui.res.painterResource(R.drawable.ic_diy_stroke_none), null, Modifier.size(56.dp).clickable(onClick = onReset))
        }
        items(filters) { filter ->
            Column(Modifier.padding(4.dp).clickable { onSelected(filter) }, horizontalAlignment = Alignment.CenterHorizontally) {
                // A filter with no thumbnail under its id shows only its name.
                thumbnails[filter.id]?.let { Image(it.asImageBitmap(), null, Modifier.size(56.dp)) }
                // The filter whose id equals selectedId is drawn red.
                Text(filter.name, color = if (filter.id == selectedId) Color.Red else Color.Black)
            }
        }
    }
}

/**
 * Hex strings parsed with parseColor when the swatches draw. The same raw string is handed to
 * onColor.
 */
private val textColors = listOf("#000000", "#FFFFFF", "#FF7291", "#2F80ED", "#27AE60", "#F2C94C")

/** Style of the selected text: its path, colour, size, alignment, spacing and background, with cancel and done. */
@Composable
fun TextStylePanel(
    modifier: Modifier,
    text: TextState,
    onDone: () -> Unit,
    onCancel: () -> Unit,
    onTrack: (String) -> Unit,
    onFont: (Int, Boolean) -> Unit,
    onColor: (String) -> Unit,
    onSize: (Float) -> Unit,
    onAlign: (Paint.Align) -> Unit,
    onLetterSpacing: (Float) -> Unit,
    onBackground: (String) -> Unit,
    onLineSpacing: (Float) -> Unit,
) {
    // Fixed at 186dp high; scrolls when its rows need more.
    Column(
        modifier
            .fillMaxWidth()
            .height(186.dp)
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(8.dp)
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onCancel) { Text("×") }
            TextButton(onClick = onDone) { Text(androidx.compose.ui.res.stringResource(R.string.editor_done)) }
        }
        // The path list is composed with no arguments from this panel.
        TextPathList()
        Row {
            textColors.forEach { color ->
                Box(
                    Modifier
                        .size(32.dp)
                        .padding(4.dp)
                        .background(Color(android.graphics.Color.parseColor(color)))
                        .clickable {
                            // Tracking fires before the colour change is handed on.
                            onTrack("color")
                            onColor(color)
                        }
                )
            }
        }
        Row {
            // Each tap steps fontSize by 4 from its current value. Any bounds are left to onSize.
            TextButton(onClick = { onSize(text.fontSize - 4f) }) { Text("A-") }
            TextButton(onClick = { onSize(text.fontSize + 4f) }) { Text("A+") }
            // One button per Paint.Align entry, labelled with its lowercased name.
            Paint.Align.entries.forEach { align ->
                TextButton(onClick = { onAlign(align) }) { Text(align.name.lowercase()) }
            }
        }
        Row {
            // Letter spacing grows by 0.05 per tap and line spacing by 4; neither button lowers
            // them.
            TextButton(onClick = { onLetterSpacing(text.letterSpacing + 0.05f) }) { Text("a b") }
            TextButton(onClick = { onLineSpacing(text.lineSpacing + 4f) }) { Text("≡") }
            // Toggles between the two strings. Any current value other than the first string
            // becomes the first string.
            TextButton(onClick = { onBackground(if (text.backgroundColor == "#00000000") "#80FFFFFF" else "#00000000") }) { Text("▣") }
            // Only the first three fonts are offered, and each passes true to onFont.
            CommonFonts.fontInfoList.take(3).forEach { font ->
                TextButton(onClick = { onFont(font.fontResId, true) }) { Text("Aa") }
            }
        }
    }
}

/** Typing the selected text; its measured height is handed back for the canvas to make room. */
@Composable
fun TextEditPanel(
    modifier: Modifier,
    text: String,
    onChange: (String) -> Unit,
    onConfirm: (String) -> Unit,
    onHeight: (Dp) -> Unit,
) {
    // The density is captured here so the onSizeChanged callback can convert pixels to dp outside
    // composition.
    val density = LocalDensity.current
    // onSizeChanged sits after the padding, so the height reported is the row's content height,
    // without the 16dp of vertical padding.
    Row(
        modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(8.dp)
            .onSizeChanged { with(density) { onHeight(it.height.toDp()) } },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The field is controlled: it shows text and changes only when the caller feeds onChange's
        // value back in.
        OutlinedTextField(text, onChange, Modifier.weight(1f))
        // Confirms the text as of this composition.
        TextButton(onClick = { onConfirm(text) }) { Text(androidx.compose.ui.res.stringResource(R.string.editor_done)) }
    }
}

/** The wallpaper's colour tip before saving. */
@Composable
fun ColorTipDialog(color: String?, onDismiss: () -> Unit) {
    // A null or unparseable colour is caught by runCatching and shown as white.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(androidx.compose.ui.res.stringResource(R.string.editor_done)) } },
        text = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(Color(runCatching { android.graphics.Color.parseColor(color) }.getOrDefault(android.graphics.Color.WHITE)))
            )
        },
    )
}

/** The editor's dialogs: saved, unlock (PAY), reward (AD), leave with unsaved changes, and the busy spinner. */
@Composable
fun DiyDialogs(
    activity: ComponentActivity,
    isLive: Boolean,
    loading: Boolean,
    saveEnabled: Boolean,
    showSave: Boolean,
    showUnlock: Boolean,
    showReward: Boolean,
    showExit: Boolean,
    onDismissSave: () -> Unit,
    onUnlock: () -> Unit,
    onDismissUnlock: () -> Unit,
    onWatchReward: (String) -> Unit,
    onDismissReward: () -> Unit,
    onDismissExit: () -> Unit,
    onExit: () -> Unit,
    onSaveAndExit: () -> Unit,
    onClose: () -> Unit,
    extra: (@Composable () -> Unit)?,
) {
    // Each dialog depends only on its own flag, so several can show at once. Confirming save
    // dismisses it and then closes.
    if (showSave) {
        AlertDialog(
            onDismissRequest = onDismissSave,
            confirmButton = {
                TextButton(onClick = {
                    onDismissSave()
                    onClose()
                }) { Text(androidx.compose.ui.res.stringResource(R.string.editor_done)) }
            },
            text = { Text(androidx.compose.ui.res.stringResource(R.string.theme_saved_to_album)) },
        )
    }
    if (showUnlock) {
        AlertDialog(
            onDismissRequest = onDismissUnlock,
            confirmButton = { TextButton(onClick = onUnlock) { Text(androidx.compose.ui.res.stringResource(R.string.theme_install_unlock)) } },
            dismissButton = { TextButton(onClick = onDismissUnlock) { Text("×") } },
            text = { Text(androidx.compose.ui.res.stringResource(R.string.diy_unlock_tip)) },
        )
    }
    // The reward placement name is chosen by isLive.
    if (showReward) {
        AlertDialog(
            onDismissRequest = onDismissReward,
            confirmButton = { TextButton(onClick = { onWatchReward(if (isLive) "diylive_reward" else "diywall_reward") }) { Text(androidx.compose.ui.res.stringResource(R.string.theme_install_unlock)) } },
            dismissButton = { TextButton(onClick = onDismissReward) { Text("×") } },
            text = { Text(androidx.compose.ui.res.stringResource(R.string.diy_reward_tip)) },
        )
    }
    // Save-and-exit stays disabled while saveEnabled is false; discard calls onExit.
    if (showExit) {
        AlertDialog(
            onDismissRequest = onDismissExit,
            confirmButton = { TextButton(onClick = onSaveAndExit, enabled = saveEnabled) { Text(androidx.compose.ui.res.stringResource(R.string.editor_save)) } },
            dismissButton = { TextButton(onClick = onExit) { Text(androidx.compose.ui.res.stringResource(R.string.diy_exit_discard)) } },
            text = { Text(androidx.compose.ui.res.stringResource(R.string.diy_exit_tip)) },
        )
    }
    // The spinner overlays the whole area with no dialog. extra is composed after it, on top.
    if (loading) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    extra?.invoke()
}

/** The cut-out model download: its progress, cancel, and the subscriber's server cut-out. */
@Composable
fun CutoutDialog(show: Boolean, progress: Float, onStart: () -> Unit, onCancel: () -> Unit, onVip: () -> Unit) {
    // Composes nothing while hidden.
    if (!show) return
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = { TextButton(onClick = onStart) { Text(androidx.compose.ui.res.stringResource(R.string.edit_cutout)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(androidx.compose.ui.res.stringResource(R.string.cancel_cutout)) } },
        text = {
            Column {
                // progress is read inside the lambda, so updates redraw the bar without
                // recomposing the dialog.
                LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
                TextButton(onClick = onVip) { Text("VIP") }
            }
        },
    )
}

/** Reports the editor page once per wallpaper. */
@Composable
fun TrackPageExposure(isLive: Boolean, source: EntryType?, resId: String) {
    // Keyed on resId only: each new resId sends one event. A change in isLive or source alone does
    // not resend, and a null source is sent as null.
    LaunchedEffect(resId) {
        GapTelemetry.trackEvent("c000_diywallpaper_show", mapOf("source" to source?.name, "res_id" to resId, "live" to isLive))
    }
}

/** Ads stand-in: a loaded native ad (no native-ad SDK fills one here). */
class NativeAd

/** Ads stand-in: the source the editor's native ad loads from; no ad fills, so [load] gives none. */
class NativeAdSource {
    /**
     * load always returns null, so no NativeAd comes from this source.
     */
    suspend fun load(): Any? = null
}

/** Ads stand-in: holds the editor's native-ad source. */
class NativeAdHolder(val adSource: NativeAdSource = NativeAdSource())

/**
 * remember keeps one holder for as long as the caller stays composed.
 */
@Composable
fun rememberNativeAdHolder(): NativeAdHolder = remember { NativeAdHolder() }

/** The native ad under the canvas; nothing while no ad loaded. */
@Composable
fun NativeAdBanner(show: Boolean, ad: NativeAd?, modifier: Modifier?) {
    // Composes nothing unless shown with an ad; otherwise an empty Box with the given modifier, or
    // a bare Modifier when that is null.
    if (!show || ad == null) return
    Box(modifier ?: Modifier)
}

/** Calls [onEnd] when every pointer of a gesture is up. */
private fun Modifier.onGestureEnd(enabled: Boolean, onEnd: () -> Unit): Modifier = pointerInput(enabled) {
    // The key restarts the block when enabled changes; when disabled, the block ends and no events
    // are observed.
    if (!enabled) return@pointerInput
    awaitEachGesture {
        // requireUnconsumed is false, so the gesture's start is still seen when the transform
        // detector has consumed the down.
        awaitFirstDown(requireUnconsumed = false)
        // Waits until no pointer is pressed, so onEnd runs once per gesture, after the last finger
        // lifts.
        do {
            val event = awaitPointerEvent()
        } while (event.changes.any { it.pressed })
        onEnd()
    }
}

/** With no panel open: a tap picks the item under it; a pinch zooms and turns the photo. */
fun canvasGestures(
    enabled: Boolean,
    views: () -> List<DiyViewState>,
    texts: () -> List<TextState>,
    content: () -> BackgroundUiState,
    onTap: (Offset) -> Unit,
    onScale: (Float) -> Unit,
    onRotate: (Float) -> Unit,
): Modifier = Modifier
    .pointerInput(enabled) {
        // Tap and transform detection run in separate pointerInput blocks. The transform's pan is
        // ignored here.
        if (enabled) detectTapGestures(onTap = onTap)
    }
    .pointerInput(enabled) {
        if (enabled) detectTransformGestures { _, _, zoom, rotation ->
            if (zoom != 1f) onScale(zoom)
            if (rotation != 0f) onRotate(rotation)
        }
    }

/** Shared by the photo and filter panels: dragging, pinching and turning the selected photo layer. */
private fun Modifier.layerGestures(
    enabled: Boolean,
    uiState: () -> DiyScreenUiState,
    content: () -> BackgroundUiState,
    onTransform: (Int, Float, Float, Offset) -> Unit,
    onGesture: (Boolean) -> Unit,
    setSelected: (DiyViewState?) -> Unit,
    editing: () -> Int,
    setEditing: (Int) -> Unit,
    transform: () -> GestureTransform,
    setTransform: (GestureTransform) -> Unit,
    onEnd: (Int) -> Unit,
): Modifier = pointerInput(enabled) {
    // A gesture already in progress keeps its latched index, even if the selection changes
    // mid-gesture. Otherwise the index comes from the current selection, and below zero means
    // nothing to move.
    if (enabled) detectTransformGestures { _, pan, zoom, rotation ->
        val index = editing().takeIf { it >= 0 } ?: layerIndexOf(uiState().selection)
        if (index < 0) return@detectTransformGestures
        // Only the first event of a gesture latches the index, sets the selected view state and
        // reports the start through onGesture(true).
        if (editing() < 0) {
            setEditing(index)
            setSelected(content().views.getOrNull(index))
            onGesture(true)
        }
        // Totals accumulate: scale multiplies and rotation and pan add. Zooms of 1.1 then 1.2 give
        // a scale of 1.32.
        val t = transform()
        setTransform(GestureTransform(t.scale * zoom, t.rotation + rotation, t.pan + pan))
        // onTransform gets this event's deltas, not the totals.
        onTransform(index, zoom, rotation, pan)
    }
}.onGestureEnd(enabled) {
    // Cleanup runs only if a layer was being edited. onEnd sees the index before it is reset to -1
    // and the transform to identity.
    val index = editing()
    if (index >= 0) {
        onEnd(index)
        setEditing(-1)
        setSelected(null)
        setTransform(GestureTransform.identity())
        onGesture(false)
    }
}

/**
 * The photo and filter variants pass straight through to the same layerGestures.
 */
fun Modifier.photoGestures(
    enabled: Boolean,
    content: () -> BackgroundUiState,
    uiState: () -> DiyScreenUiState,
    onTransform: (Int, Float, Float, Offset) -> Unit,
    onGesture: (Boolean) -> Unit,
    selected: () -> DiyViewState?,
    setSelected: (DiyViewState?) -> Unit,
    editing: () -> Int,
    setEditing: (Int) -> Unit,
    transform: () -> GestureTransform,
    setTransform: (GestureTransform) -> Unit,
    onEnd: (Int) -> Unit,
): Modifier = layerGestures(enabled, uiState, content, onTransform, onGesture, setSelected, editing, setEditing, transform, setTransform, onEnd)

fun Modifier.filterGestures(
    enabled: Boolean,
    content: () -> BackgroundUiState,
    uiState: () -> DiyScreenUiState,
    onTransform: (Int, Float, Float, Offset) -> Unit,
    onGesture: (Boolean) -> Unit,
    selected: () -> DiyViewState?,
    setSelected: (DiyViewState?) -> Unit,
    editing: () -> Int,
    setEditing: (Int) -> Unit,
    transform: () -> GestureTransform,
    setTransform: (GestureTransform) -> Unit,
    onEnd: (Int) -> Unit,
): Modifier = layerGestures(enabled, uiState, content, onTransform, onGesture, setSelected, editing, setEditing, transform, setTransform, onEnd)

/** With a sticker panel open: a tap picks a sticker; dragging, pinching and turning move the selected one. */
fun Modifier.stickerGestures(
    enabled: Boolean,
    content: () -> BackgroundUiState,
    uiState: () -> DiyScreenUiState,
    onTransform: (Int, Float, Float, Offset) -> Unit,
    onTap: (Offset) -> Unit,
): Modifier = pointerInput(enabled) {
    // A tap goes to onTap; the sticker to move comes from the selection on each event, with
    // nothing latched across the gesture.
    if (enabled) detectTapGestures(onTap = onTap)
}.pointerInput(enabled) {
    if (enabled) detectTransformGestures { _, pan, zoom, rotation ->
        val index = pageIndexOf(uiState().selection)
        // With no sticker selected, pageIndexOf gives a negative index and the transform is
        // dropped.
        if (index >= 0) onTransform(index, zoom, rotation, pan)
    }
}

/** With a text panel open: a tap picks a text; dragging, pinching and turning move the selected one. */
fun Modifier.textGestures(
    enabled: Boolean,
    content: () -> BackgroundUiState,
    uiState: () -> DiyScreenUiState,
    onTap: (Offset) -> Unit,
    onTransform: (Int, Float, Float, Offset) -> Unit,
): Modifier = pointerInput(enabled) {
    if (enabled) detectTapGestures(onTap = onTap)
}.pointerInput(enabled) {
    if (enabled) detectTransformGestures { _, pan, zoom, rotation ->
        val index = (uiState().selection as? TextSelection)?.index ?: -1
        if (index >= 0) onTransform(index, zoom, rotation, pan)
    }
}
