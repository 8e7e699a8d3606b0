package unnamed

import android.content.Context
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams
import com.dalsaren.worldroid.ui.recommend.SavedResultType
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import com.dalsaren.worldroid.ui.edit.sticker.WidgetAddStickerResult
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.ui.AppStartType
import com.dalsaren.worldroid.ui.MainStartParams
import com.dalsaren.worldroid.ui.WidgetSkipType
import com.dalsaren.worldroid.ui.crop.CropImageViewModel
import com.dalsaren.worldroid.ui.edit.EditWidgetArgs
import com.dalsaren.worldroid.ui.edit.EditWidgetViewModel
import com.dalsaren.worldroid.ui.edit.cropvideo.CropVideoResult
import com.dalsaren.worldroid.ui.edit.multi.MultiImageEditorViewModel
import com.google.gson.Gson
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.place.BasePlace
import com.dalsaren.worldroid.widget.entity.widget.place.ContainerPlaceEntity
import com.dalsaren.worldroid.widget.entity.widget.place.TextPlaceEntity
import java.io.File
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import types.EditSource
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

/*
 * The widget editor's route screens. The first commit keeps their view models and the keys by
 * which they hand results back to the editor (WidgetResultContinuation: crop_temp_bitmap_uri,
 * crop_audio_data, widget_add_sticker_result), but not the screens' own composables; these are
 * written from those view models and keys.
 */

/** Hands a result to the screen below (its back stack entry's saved state) and goes back to it. */
private fun NavHostController.returnResult(key: String, value: Any?) {
    previousBackStackEntry?.savedStateHandle?.set(key, value)
    popBackStack()
}

/**
 * edit_widget/{data}: the widget editor. data is an EditWidgetArgs; without one, a widget tap's
 * start parameters (an appWidgetId) open the saved widget that home-screen widget shows. Shows the
 * widgets to pick from with the selected one's preview and saves the selected one with its customization into my widgets; a paid
 * widget opens the paywall for a user without a subscription.
 */
object EditWidgetScreen {
    @Composable
    @JvmStatic
    fun show(navigator: NavHostController, args: EditWidgetArgs?, mainStartParams: MainStartParams?) {
        EditWidgetContent(navigator, args, mainStartParams)
    }
}

@Composable
private fun EditWidgetContent(navigator: NavHostController, data: EditWidgetArgs?, mainStartParams: MainStartParams?) {
    val viewModel: EditWidgetViewModel = hiltViewModel()
    LaunchedEffect(data) {
        viewModel.args.value = editWidgetArgsOf(data, mainStartParams)
    }
    val title by viewModel.titleFlow.collectAsState()
    val subtitle by viewModel.subtitleFlow.collectAsState()
    val widgets by viewModel.widgetsFlow.collectAsState()
    val billing by viewModel.uiStateFlow.collectAsState()
    LaunchedEffect(billing) {
        if (billing == BillingState.NoSubscribe) {
            viewModel.uiStateFlow.value = BillingState.Init
            val resourceId = viewModel.info?.id
            navigator.navigate("subscribe/" + FirstNotStartRequest(false, "widget", listOf("com.dalsaren.worldroid.highweeklytrial", "com.dalsaren.worldroid.yearly"), resourceId))
        }
    }
    LaunchedEffect(viewModel.isSaved.value) {
        // As the first commit's save flow (pending SaveFlowCoroutine.completeSave): a saved widget opens the
        // save-complete page, which goes back to the origin (no origin was stored: home).
        if (viewModel.isSaved.value) navigator.navigate("save_complete/" + SaveCompleteParams(type = SavedResultType.WIDGET, widgetId = viewModel.info?.id, contentTypes = listOf("widget")))
    }
    // What the crop and sticker screens hand back
    val results = navigator.currentBackStackEntry?.savedStateHandle
    LaunchedEffect(results) {
        results ?: return@LaunchedEffect
        for (key in EditorResults.KEYS) {
            launch {
                results.getStateFlow<String?>(key, null).collect { value ->
                    if (value != null) {
                        EditorResults.apply(viewModel.customize, key, value, viewModel.selectedWidgetFlow.value)
                        viewModel.updateWidget(viewModel.customize)
                        results.remove<String>(key)
                    }
                }
            }
        }
    }
    val selected by viewModel.selectedWidgetFlow.collectAsState()
    val picker = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) navigator.navigate("crop_image/" + CropImageRoute(uri.toString(), viewModel.ratio))
    }
    // A video picked for the widget's tap sound: the first commit's CropSuspendLambda (variant 1) opens crop_video for it
    val scope = rememberCoroutineScope()
    val videoPicker = androidx.activity.compose.rememberLauncherForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) scope.launch { (CropSuspendLambda(navigator, uri, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?).invoke(this) }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(title)
        Text(subtitle)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(widgets) { index, widget ->
                TextButton(onClick = { viewModel.selectWidget(index) }) {
                    Text(widget.widgetEntity.name)
                }
            }
        }
        // The selected widget's preview: the first commit's WidgetPreview.renderWidget (background, places, sticker), as wide as the screen allows
        widgets.firstOrNull { it.widgetEntity === selected }?.let { preview ->
            androidx.compose.foundation.layout.BoxWithConstraints(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                val scale = maxWidth.value / BitmapUtils.sizeOf(preview.widgetEntity.sizeType).width
                WidgetPreview.renderWidget(preview, scale, currentComposer, 0)
            }
        }
        selected?.let { widget ->
            for (key in EditorResults.textKeysOf(widget.models)) {
                var value by remember(widget, key) { mutableStateOf(viewModel.customize.replaceTextMap[key].orEmpty()) }
                OutlinedTextField(value, {
                    value = it
                    viewModel.customize.replaceTextMap[key] = it
                    viewModel.updateWidget(viewModel.customize)
                }, Modifier.fillMaxWidth(), label = { Text(key) })
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = {
                picker.launch(androidx.activity.result.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly))
            }) { Text(stringResource(R.string.editor_photo)) }
            TextButton(onClick = {
                // The sticker screen works on a copy of the widget with its customization, sticker picture cleared
                PendingWidgetHolder.pendingWidget = viewModel.selectedWidgetFlow.value?.deepCopyWidgetModel(customize = viewModel.customize.copy(stickerPath = null))
                navigator.navigate("widget_add_sticker")
            }) { Text(stringResource(R.string.editor_sticker)) }
            if (selected?.isSupportSingleDesktopAudio() == true) TextButton(onClick = {
                videoPicker.launch(androidx.activity.result.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly))
            }) { Text(stringResource(R.string.editor_sound)) }
        }
        // A chum widget's friend: the first commit's picker, which the save gate opens
        if (selected?.chumModule() == true) FriendPicker.FriendPickerDialog(viewModel.chumRequired.value, viewModel.friendInfo.value, viewModel::selectFriend) { viewModel.chumRequired.value = false }
        Spacer(Modifier.weight(1f))
        Button(
            onClick = { viewModel.saveCustomize(viewModel.customize) },
            enabled = !viewModel.isLoading.value && widgets.isNotEmpty(),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.editor_save))
        }
    }
}

/** How the widget editor takes the other screens' results and its texts into the customization. */
object EditorResults {
    /** The keys the crop, sticker and sound crop screens hand their results back under. */
    val KEYS = listOf("crop_temp_bitmap_uri", "widget_add_sticker_result", "crop_audio_data")

    /**
     * A cropped picture (its file Uri) replaces the widget's replaceable image, by its path relative to the app's external
     * files (as the first commit's WidgetResultContinuation stores it), where the Save copies it from; added stickers (a
     * WidgetAddStickerResult's JSON) become its sticker picture and sticker list; a cut sound its tap sound.
     */
    fun apply(customize: WidgetCustomize, key: String, value: String, model: com.dalsaren.worldroid.widget.entity.widget.WidgetModel?) {
        when (key) {
            "crop_temp_bitmap_uri" -> Uri.parse(value).path?.let { customize.photoMap["replaceImage"] = relative(it) }
            "widget_add_sticker_result" -> {
                val result = Gson().fromJson(value, WidgetAddStickerResult::class.java) ?: return
                customize.stickerPath = result.bitmapPath
                customize.stickerJson = result.stickerJson
            }
            "crop_audio_data" -> {
                // As the first commit's editor (WidgetResultContinuation): the cut sound (CropVideoResult) becomes the tap sound of the widget's
                // sound so far (loadSingleDesktopAudio), switched on (the editor has no switch for it); the sound's path and the cover's (by
                // default the pack's first picture) relative to the app's external files (toRelativePath), where the Save copies them from
                val result = Gson().fromJson(value, CropVideoResult::class.java) ?: return
                val audio = model?.loadSingleDesktopAudio() ?: EditDesktopAudio()
                customize.singleDesktopAudio = audio.copy(open = true, audioType = 1, audioPath = relative(result.audioPath), audioDuration = result.duration, notificationCover = audio.notificationCover?.let(::relative))
            }
        }
    }

    /** A path relative to the app's external files (the first commit's toRelativePath), as the editor keeps its pictures and sounds. */
    private fun relative(path: String) = path.removePrefix(AppContextHolder.application.getExternalFilesDir(null)?.path ?: "").removePrefix(File.separator)

    /** The replace keys (text1…) of the widget's texts the user may change, in place order. */
    fun textKeysOf(places: List<BasePlace>): List<String> = places.flatMap { place ->
        when (place) {
            is TextPlaceEntity -> listOfNotNull(place.replaceKey?.name)
            is ContainerPlaceEntity -> textKeysOf(place.models)
            else -> emptyList()
        }
    }.distinct()
}

/**
 * The editor's arguments from the route's data, or from a widget tap's start parameters. A widget
 * tap names its source "launcher" (StartRouteContent) with the home-screen widget's id, which the
 * editor reads under server.
 */
fun editWidgetArgsOf(args: EditWidgetArgs?, mainStartParams: MainStartParams?): EditWidgetArgs {
    if (args != null) {
        val known = EditSource.entries.any { it.name == args.source }
        return if (!known && args.widgetId != null) args.copy(source = EditSource.server.name) else args
    }
    val appWidgetId = mainStartParams?.appWidgetId
    return if (mainStartParams?.appStartType == AppStartType.WIDGET && mainStartParams.widgetSkipType == WidgetSkipType.EDIT && appWidgetId != null) {
        EditWidgetArgs(source = EditSource.server.name, widgetId = appWidgetId)
    } else {
        EditWidgetArgs()
    }
}

/**
 * todo_list/{data}: the to-do items of a category (or all), open ones first. An item is added
 * with the text field (into the default category, stored first, while none stands), ticked with
 * its box and deleted with its button; each write stores the item and reloads the list
 * (ResourceSyncCoroutine through InstallStateViewModel).
 */
object TodoListScreen {
    @Composable
    @JvmStatic
    fun show(navigator: NavHostController, route: TodoListRoute?, mainStartParams: MainStartParams?) {
        TodoListContent(route, mainStartParams)
    }
}

@Composable
private fun TodoListContent(route: TodoListRoute?, mainStartParams: MainStartParams?) {
    val viewModel: InstallStateViewModel = viewModel()
    val categoryId = route?.categoryId ?: mainStartParams?.todoCategoryId
    val todos by TodoRepository.todos.collectAsState()
    val categories by TodoRepository.categories.collectAsState()
    val categoryKey = categoryId?.let { id -> categories.firstOrNull { it.id == id }?.categoryKey }
    var text by remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(text, { text = it }, Modifier.weight(1f), placeholder = { Text(stringResource(R.string.todo_hint)) })
            Button(onClick = {
                val content = text.trim()
                if (content.isNotEmpty()) {
                    text = ""
                    scope.launch(Dispatchers.IO) { TodoActions.add(viewModel, content, categoryKey ?: TodoActions.category(viewModel, TodoCategories.DEFAULT)) }
                }
            }) { Text(stringResource(R.string.todo_add)) }
        }
        LazyColumn {
            items(todos.filter { categoryKey == null || it.categoryKey == categoryKey }, key = { it.id }) { todo ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(todo.completed, { scope.launch(Dispatchers.IO) { TodoActions.tick(viewModel, todo, it) } })
                    Text(todo.content, Modifier.weight(1f))
                    TextButton(onClick = { scope.launch(Dispatchers.IO) { TodoActions.delete(viewModel, todo) } }) {
                        Text(stringResource(R.string.todo_delete))
                    }
                }
            }
        }
    }
}

/** The to-do list's writes, each one ResourceSyncCoroutine run (mode 1 stores, mode 0 deletes). */
object TodoActions {
    /** Stores a new item (id 0: inserted in a transaction) and reloads the list. */
    suspend fun add(viewModel: InstallStateViewModel, content: String, categoryKey: String) {
        val todo = TodoEntity(content = content, categoryKey = categoryKey, createTime = System.currentTimeMillis())
        run(ResourceSyncCoroutine(todo, viewModel, null, 1))
    }

    /** Marks the item done or open again (done at now) and reloads the list. */
    suspend fun tick(viewModel: InstallStateViewModel, todo: TodoEntity, completed: Boolean) {
        val changed = todo.copy(completed = completed, completeTime = if (completed) System.currentTimeMillis() else null)
        run(ResourceSyncCoroutine(changed, viewModel, null, 1))
    }

    /** Deletes the item and reloads the list. */
    suspend fun delete(viewModel: InstallStateViewModel, todo: TodoEntity) {
        run(ResourceSyncCoroutine(todo, viewModel, null, 0))
    }

    /** Stores the category [key] when none stands under it (TimedDispatchLambda; the editor's Save of a to-do widget too) and hands the key back. */
    suspend fun category(viewModel: InstallStateViewModel, key: String): String {
        if (TodoRepository.fetchCount(key) == null) run(TimedDispatchLambda(TodoCategoryEntity(0, key, System.currentTimeMillis(), true), viewModel, null, 1))
        return key
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(block: Any) {
        kotlinx.coroutines.coroutineScope { (block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?).invoke(this) }
    }
}

/** crop_video/{data}'s argument: the video whose sound is cut. */
data class CropVideoRoute(val uri: String) {
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}

/**
 * crop_video/{data}: picks a span of the video's length and hands the sound of that span back to
 * the editor (crop_audio_data: a CropVideoResult with the audio file and its length in ms).
 */
object CropVideoScreen {
    @Composable
    @JvmStatic
    fun show(navigator: NavHostController, params: CropVideoRoute?) {
        CropVideoContent(navigator, params)
    }
}

@Composable
private fun CropVideoContent(navigator: NavHostController, params: CropVideoRoute?) {
    val context = LocalContext.current
    if (params == null) {
        LaunchedEffect(Unit) { navigator.popBackStack() }
        return
    }
    val duration by produceState(0L, params.uri) {
        value = withContext(Dispatchers.IO) { VideoAudioCutter.durationMs(context, Uri.parse(params.uri)) }
    }
    var range by remember { mutableStateOf(0f..1f) }
    var busy by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("${(duration * range.start / 1000).toLong()} s – ${(duration * range.endInclusive / 1000).toLong()} s")
        RangeSlider(range, { range = it })
        Button(enabled = !busy && duration > 0, onClick = {
            busy = true
            scope.launch {
                val start = (duration * range.start).toLong()
                val end = (duration * range.endInclusive).toLong()
                val path = withContext(Dispatchers.IO) {
                    runCatching { VideoAudioCutter.cut(context, Uri.parse(params.uri), start, end) }.getOrNull()
                }
                busy = false
                if (path != null) {
                    navigator.returnResult("crop_audio_data", Gson().toJson(CropVideoResult(path, end - start)))
                }
            }
        }) { Text(stringResource(R.string.editor_done)) }
    }
}

/** Copies a span of a video's sound track into an audio file of its own (MediaExtractor/MediaMuxer). */
object VideoAudioCutter {
    fun durationMs(context: Context, uri: Uri): Long {
        val retriever = android.media.MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } finally {
            retriever.release()
        }
    }

    /** Writes the sound between startMs and endMs to the editor's audio cache (Documents/audio_cache/<time>.m4a, under the app's external files, as CacheFileHelper.clearAudioCache has it) and returns its path. */
    fun cut(context: Context, uri: Uri, startMs: Long, endMs: Long): String {
        val extractor = android.media.MediaExtractor()
        try {
            extractor.setDataSource(context, uri, null)
            val track = (0 until extractor.trackCount).first {
                extractor.getTrackFormat(it).getString(android.media.MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            }
            extractor.selectTrack(track)
            val out = File(context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "audio_cache/${System.currentTimeMillis()}.m4a").apply { parentFile?.mkdirs() }
            val muxer = android.media.MediaMuxer(out.path, android.media.MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            try {
                val outTrack = muxer.addTrack(extractor.getTrackFormat(track))
                muxer.start()
                extractor.seekTo(startMs * 1000, android.media.MediaExtractor.SEEK_TO_CLOSEST_SYNC)
                val buffer = java.nio.ByteBuffer.allocate(1 shl 20)
                val info = android.media.MediaCodec.BufferInfo()
                while (true) {
                    val size = extractor.readSampleData(buffer, 0)
                    val time = extractor.sampleTime
                    if (size < 0 || time > endMs * 1000) break
                    info.set(0, size, time - startMs * 1000, extractor.sampleFlags)
                    muxer.writeSampleData(outTrack, buffer, info)
                    extractor.advance()
                }
                muxer.stop()
            } finally {
                muxer.release()
            }
            return out.path
        } finally {
            extractor.release()
        }
    }
}

/** Cuts pictures to a ratio, as the crop screen saves them. */
object ImageCropper {
    /**
     * Cuts the largest centred area of this width-to-height ratio out of the picture (the whole
     * picture when ratio is not above 0), writes it as PNG into the editor's cache (Documents/cache/crop/<time>.png, under
     * the app's external files, which the first commit's EditWidgetViewModel.onCleared empties) and returns its file Uri.
     */
    fun crop(context: Context, uri: Uri, ratio: Float): Uri {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        val source = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            ?: throw IllegalArgumentException("not a picture: $uri")
        var width = source.width
        var height = source.height
        if (ratio > 0f) {
            if (width.toFloat() / height > ratio) width = (height * ratio).toInt().coerceAtLeast(1)
            else height = (width / ratio).toInt().coerceAtLeast(1)
        }
        val cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        val out = File(context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "cache/crop/${System.currentTimeMillis()}.png").apply { parentFile?.mkdirs() }
        val png = ByteArrayOutputStream()
        cropped.compress(Bitmap.CompressFormat.PNG, 100, png)
        out.writeBytes(png.toByteArray())
        return Uri.fromFile(out)
    }
}

/**
 * crop_image/{data}: shows the picture with the ratio it is cut to (CropImageRoute.scale: width over height, 0 for
 * the whole picture) and hands the cut picture back to the editor (crop_temp_bitmap_uri).
 */
@Composable
fun CropImageScreen(navigator: NavHostController, source: CropImageRoute) {
    val viewModel: CropImageViewModel = hiltViewModel()
    val context = LocalContext.current
    val uri = source.uri?.let { Uri.parse(it) }
    val picture by produceState<Bitmap?>(null, uri) {
        value = uri?.let { withContext(Dispatchers.IO) { context.contentResolver.openInputStream(it).use { s -> BitmapFactory.decodeStream(s) } } }
    }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        picture?.let {
            Image(it.asImageBitmap(), null, Modifier.fillMaxWidth().weight(1f, fill = false).let { m ->
                if (source.scale > 0f) m.aspectRatio(source.scale) else m
            })
        }
        Spacer(Modifier.height(16.dp))
        Button(enabled = uri != null && !viewModel.isCropping.value, onClick = {
            viewModel.isCropping.value = true
            scope.launch {
                val cut = withContext(Dispatchers.IO) { runCatching { ImageCropper.crop(context, uri!!, source.scale) }.getOrNull() }
                viewModel.isCropping.value = false
                if (cut != null) navigator.returnResult("crop_temp_bitmap_uri", cut.toString())
            }
        }) { Text(stringResource(R.string.editor_crop)) }
    }
}

/**
 * multi_image_edit: the pictures of the edit in hand (MultiImageEditorViewModel.currentEdit), the
 * one shown at the chosen zoom.
 */
@Composable
fun MultiImageEditScreen(navigator: NavHostController) {
    val viewModel: MultiImageEditorViewModel = hiltViewModel()
    val edit = viewModel.flow.collectAsState().value ?: viewModel.currentEdit
    var index by remember { mutableStateOf(edit?.index ?: 0) }
    var zoom by remember { mutableFloatStateOf(viewModel.zoom) }
    val path = edit?.paths?.getOrNull(index)
    val picture by produceState<Bitmap?>(null, path) {
        value = path?.let { withContext(Dispatchers.IO) { BitmapFactory.decodeFile(it) } }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        picture?.let {
            Image(it.asImageBitmap(), null, Modifier.fillMaxWidth().weight(1f).padding((16 * (2f - zoom)).coerceAtLeast(0f).dp))
        }
        Slider(zoom, { zoom = it; viewModel.zoom = it }, valueRange = 1f..2f)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(edit?.paths.orEmpty()) { i, p ->
                Text(File(p).name, Modifier.clickable { index = i }.padding(4.dp))
            }
        }
        Button(onClick = { navigator.popBackStack() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.editor_done)) }
    }
}

/**
 * widget_add_sticker: the host the first commit lacks, over its sticker model (StickerViewModel:
 * GeniusResourceRepo's module 421, the widget the editor handed over in PendingWidgetHolder), its
 * header (StickerHeaderContent: back, Save = StickerSaveAction, handed back to the editor as
 * widget_add_sticker_result) and its canvas and sticker panel (StickerEditorContent); the widget's
 * earlier stickers are restored on the canvas.
 */
object StickerScreen {
    @Composable
    @JvmStatic
    fun show(navigator: NavHostController) {
        StickerContent(navigator)
    }
}

@Composable
private fun StickerContent(navigator: NavHostController, viewModel: StickerViewModel = viewModel()) {
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val modules = viewModel.stickerListFlow.collectAsState() as MutableState<List<GeniusResp.GeniusRespItem.BasicModule>>
    val statusState = viewModel.status.collectAsState()
    val widget = viewModel.selectedWidgetFlow.collectAsState()
    val selectedIndex = viewModel.selectedIndexFlow.collectAsState()
    val stickers = viewModel.elementList.collectAsState()
    // The start's fetch announced new sticker modules: read them again
    LaunchedEffect(statusState.value) {
        if (statusState.value == InitStatus.StickerLoaded) viewModel.fetchStickers()
    }
    // The canvas's side margin around the widget, which the canvas and the Save read (the model's offset)
    val margin = remember { mutableStateOf(viewModel.offsetFlow.value) }
    // Whether the stickers are shown (and the panel at its full height)
    val shown = remember { mutableStateOf(true) }
    // Whether a sticker's reward ad is on its way; whether the Save is drawing the stickers
    val adWaiting = remember { mutableStateOf(false) }
    val saving = viewModel.loadingFlow.collectAsState()
    // The subscription state the sticker tiles resolve their locks by (the tiles' load state)
    val billingState = BillingManager.initState.collectAsState()
    val pagerState = rememberPagerState { modules.value.size }
    val page = remember(pagerState) { derivedStateOf { pagerState.currentPage } }
    val scope = rememberCoroutineScope()
    // The widget's earlier stickers (its sticker JSON) on the canvas again
    LaunchedEffect(widget.value) {
        val json = widget.value?.widgetEntity?.customize?.stickerJson ?: return@LaunchedEffect
        val saved = Gson().fromJson(json, Array<WidgetStickerState>::class.java).orEmpty()
        viewModel.elementList.value = saved.mapNotNull { sticker ->
            val request = ImageRequest.Builder(context).data(sticker.originalPath).allowHardware(false).build()
            val bitmap = (context.imageLoader.execute(request).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
            bitmap?.let { sticker.copy(bitmap = it) }
        }
    }
    // The first commit's header (StickerHeaderContent kind 1: back, title, Save) over its canvas and sticker panel (StickerEditorContent)
    Scaffold(topBar = { StickerHeaderContent(navigator, viewModel, margin, scope).invoke(currentComposer, 0) }) { padding ->
        StickerEditorContent(viewModel, widget, shown, margin, stickers, selectedIndex, modules, pagerState, scope, billingState, navigator, page, adWaiting, saving)
            .invoke(padding, currentComposer, 0)
    }
}
