/*
 * Holds the state of an image and text editing screen and produces wallpaper files from it. The UI
 * reads several StateFlows: mode flags in _uiState, the editable views, texts and stickers in
 * _editorState, and filter lists and parameters; one-off results go out through SharedFlows. The
 * filter path is as follows. selectedFilterId and _filterParams pick what to apply. applyFilterTo
 * or loadFilterEntry builds a per-index FilterEntry. applyFilterEntry renders off the main thread
 * and swaps the new bitmap into the snapshot, queuing the replaced bitmap in pendingRecycle.
 * Bitmaps are owned here and recycled explicitly, so every swap, cache write and entry release
 * recycles or defers the old bitmap. onCleared tears everything down and clears the shared cache
 * when the last instance goes.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.ui.diy.entity.DiyBackgroundState
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.entity.Size
import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.ui.diy.entity.XmlElement
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterConfig
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterSavedState
import com.dalsaren.worldroid.ui.diy.stroke.data.DiyStrokeSavedState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.foundation.lazy.LazyListState

/**
 * Instances are counted in CacheFiles.activeCount: the init block increments it and onCleared
 * decrements it, so the two must stay paired.
 */
class DiyEditorViewModel : ViewModel() {

    /**
     * Taken from the last WallpaperApplier result in applyWallpaper.
     */
    var requestId: String? = null
    /**
     * Makes init(context, request, extraPaths) run only once; onCleared sets it back to false.
     */
    var initialized = false
    /**
     * Set to true by text, transform and scale edits here; nothing in this class sets it back to
     * false.
     */
    var modified = false
    var screenRequest: DiyScreenRequest? = null
    /**
     * At most one load job is kept: launchLoad cancels the previous one before starting another,
     * and onCleared cancels it.
     */
    var loadJob: Job? = null
    /**
     * This job and the two maps below are cleared together by cancelFilterJob, so they describe a
     * single in-flight filter run.
     */
    var filterJob: Job? = null
    var filterJobParams: Map<String, Any>? = null
    var filterJobDefaults: Map<String, Any>? = null
    var cacheKind: ElementKind? = null
    /**
     * A per-save folder made by createWallpaperPath; deleteTempFiles deletes it and resets it to
     * null.
     */
    var wallpaperDir: File? = null
    /**
     * Path of a temporary wallpaper file; applyWallpaper clears it when it matches the applied
     * path, and deleteTempFiles deletes the file.
     */
    var wallpaperPath: String? = null
    var wallpaperUri: Uri? = null

    val syncer = RecommendationSyncer(viewModelScope)

    /**
     * The positional arguments start the screen in DIY_STATIC mode showing XML content, with
     * DiyEditMode.None, NoStyle and RESOURCE_FREE access; later changes always go through update
     * with copy.
     */
    val _uiState = MutableStateFlow(
        LazyListState(
            true, false, ScreenMode.DIY_STATIC, DiyContentType.XML_CONTENT, DiyEditMode.None,
            false, false, true, NoStyle, false, ResourceAccessState.RESOURCE_FREE
        )
    )
    val uiState = _uiState.asStateFlow()
    /**
     * Starts with no views, texts or stickers. Edits replace the whole snapshot inside
     * _editorState.update instead of mutating its lists.
     */
    val _editorState = MutableStateFlow(EditorSnapshot(null, emptyList(), emptyList(), emptyList(), 0, true))
    val editorState = _editorState.asStateFlow()
    val _resourceList = MutableStateFlow<List<Any>>(emptyList())
    val resourceList = _resourceList.asStateFlow()
    val _filterModules = MutableStateFlow<List<GeniusResp.GeniusRespItem.BasicModule>>(emptyList())
    val filterModules = _filterModules.asStateFlow()
    val _filterItems = MutableStateFlow<List<Any>>(emptyList())
    val filterItems = _filterItems.asStateFlow()
    val _filterParams = MutableStateFlow<Map<String, Any>>(emptyMap())
    val filterParams = _filterParams.asStateFlow()
    val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()
    /**
     * -1 means nothing is selected, and selectFilterFor stores -2 when the chosen view has no
     * filter. Only ids above 0 count as real resources in applyFilterTo and
     * saveCurrentFilterParams.
     */
    var selectedFilterId = -1L
    var lastFilterId = -1L
    /**
     * Writes to this map are not observable, so each change also bumps _loadStatusVersion. That
     * lets collectors notice new statuses, as markResourceFailed does.
     */
    val resourceLoadStatus = ConcurrentHashMap<Long, LoadStatus>()
    val _loadStatusVersion = MutableStateFlow(0)
    val loadStatusVersion = _loadStatusVersion.asStateFlow()
    /**
     * Thread-safe map; onCleared empties it together with resourceLoadStatus.
     */
    val pendingLoads = ConcurrentHashMap<Any, Any>()
    val _filterVersion = MutableStateFlow(0)
    val filterVersion = _filterVersion.asStateFlow()
    val globalState = DiyGlobalState.state
    val _saving = MutableStateFlow(false)
    val saving = _saving.asStateFlow()
    /**
     * The single extra buffer slot lets emit return without waiting for a slow collector while
     * that slot is free. Without replay, a result emitted while nobody collects is not kept.
     */
    val _wallpaperResult = MutableSharedFlow<WallpaperResult>(extraBufferCapacity = 1)
    val wallpaperResult = _wallpaperResult.asSharedFlow()
    val _events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()
    /**
     * Passed to ResourceAccessResolver in isResourceUnlocked.
     */
    var screenStateKind = ScreenStateKind.Init
    var loadStatus = LoadStatus.INIT

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the fields declared
     * below this block are assigned only after it finishes. The counter is incremented first, so
     * init(...) can tell whether this is the only live instance.
     */
    init {
        CacheFiles.activeCount.incrementAndGet()
        // Both jobs belong to viewModelScope, so clearing the ViewModel cancels them.
        viewModelScope.launch(Dispatchers.IO, block = InitialLoadTask(this, null, 9))
        viewModelScope.launch(block = ResourceObserveTask(this, null, 23))
        DiyUtils.collectResourceChanges(
            viewModelScope,
            arrayOf(ResourceCategory.BACKGROUND, ResourceCategory.FILTER),
            ResourceChangeTask(this, null, 21)
        )
        viewModelScope.launch(block = EditorCollectTask(this, null, 1))
        viewModelScope.launch(block = EditorCollectTask(this, null, 2))
    }

    /**
     * Only the second value is read here, by secondIndex.
     */
    var indexPair = Pair(0, 0)
    /**
     * Bitmaps replaced in a view are queued here instead of being recycled at swap time.
     * recyclePendingBitmaps frees them later, in enterPhotoMode and onCleared.
     */
    val pendingRecycle = ArrayList<Bitmap>()
    val lockGate = LockGate()
    /**
     * Keyed by view index. Each entry owns its bitmap, so releaseFilterEntry recycles the bitmap
     * when the entry is removed or replaced.
     */
    val filterEntries = LinkedHashMap<Int, FilterEntry>()
    /**
     * Last parameters used per filter resource id. saveFilterParams stores only ids above 0 with
     * non-empty maps, and enterPhotoMode clears the whole map.
     */
    val savedFilterParams = LinkedHashMap<Long, Map<String, Any>>()
    /**
     * Each value is a private copy made by cacheBitmap; onCleared recycles all of them.
     */
    val bitmapCache = LinkedHashMap<String, Bitmap>()
    /**
     * onCleared marks it closed and then releases it.
     */
    val latchHolder = LatchHolder()
    /**
     * Starts at -1.
     */
    var pendingIndex = -1
    val slotLookup = LinkedHashMap<Any, Any>()
    val _panelVisible = MutableStateFlow(false)
    val panelVisible = _panelVisible.asStateFlow()
    val _cutoutVisible = MutableStateFlow(false)
    val cutoutVisible = _cutoutVisible.asStateFlow()
    val _strokeVisible = MutableStateFlow(false)
    val strokeVisible = _strokeVisible.asStateFlow()
    val _uiEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val uiEvents = _uiEvents.asSharedFlow()
    val _editEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val editEvents = _editEvents.asSharedFlow()
    var recentItems = ArrayList<Any>()
    var filterLimit = 30

    companion object {

        @JvmStatic
        fun importImage(
            context: Context,
            uri: Uri,
            maskUri: Uri?,
            name: String,
            width: Int,
            height: Int
        ): Pair<String, Bitmap>? {
            if (maskUri != null) {
                // The direct decode is tried first; if it fails, the sampled decode at
                // width×height is used, and if that fails the import returns null.
                val source = BitmapLoader.decodeUri(uri)
                    ?: SampledBitmapLoader.load(uri, context, width, height)
                    ?: return null
                val mask = BitmapLoader.decodeUri(maskUri)
                if (mask != null) {
                    val sourceWidth = source.width
                    val sourceHeight = source.height
                    // The mask is scaled only when its size differs. That lets the check below
                    // tell a newly created scaled copy apart from the original mask.
                    val scaledMask = if (mask.width == sourceWidth && mask.height == sourceHeight) {
                        mask
                    } else {
                        Bitmap.createScaledBitmap(mask, sourceWidth, sourceHeight, true)
                    }
                    // This is one int per pixel in each of two arrays: for example, 1080×1920
                    // gives 2,073,600 entries, about 8 MB per array.
                    val count = sourceWidth * sourceHeight
                    val pixels = IntArray(count)
                    val maskPixels = IntArray(count)
                    source.getPixels(pixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight)
                    scaledMask.getPixels(maskPixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight)
                    for (index in 0 until count) {
                        val maskPixel = maskPixels[index]
                        // The brightness is the integer average of the red, green and blue
                        // channels. For example, 0xFF808080 gives (128+128+128)/3 = 128, so the
                        // pixel is cleared, while 0xFF818181 gives 129 and the pixel is kept. ushr
                        // 24 reads the alpha without sign extension.
                        val brightness =
                            ((maskPixel shr 16 and 0xff) + (maskPixel shr 8 and 0xff) + (maskPixel and 0xff)) / 3
                        // 蒙版透明或偏暗处的像素置为透明
                        if (maskPixel ushr 24 == 0 || brightness <= 128) {
                            // 0 is fully transparent black.
                            pixels[index] = 0
                        }
                    }
                    // ARGB_8888 keeps the alpha channel, which the cleared pixels need.
                    val result = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888)
                    result.setPixels(pixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight)
                    if (scaledMask != mask && !scaledMask.isRecycled) {
                        scaledMask.recycle()
                    }
                    if (!mask.isRecycled) {
                        mask.recycle()
                    }
                    if (!source.isRecycled) {
                        source.recycle()
                    }
                    val extension = CacheFiles.normalizeExtension("png") ?: "png"
                    val directory = CacheFiles.directory("original")
                    // The millisecond timestamp keeps repeated imports under the same name from
                    // overwriting each other.
                    val file = File(directory, "${name}_${System.currentTimeMillis()}.$extension")
                    // If the write fails, the partly written file is deleted and the result bitmap
                    // is recycled before returning null.
                    val absolutePath = try {
                        FileOutputStream(file).use { stream ->
                            result.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        }
                        file.absolutePath
                    } catch (e: Exception) {
                        e.printStackTrace()
                        file.delete()
                        null
                    }
                    if (absolutePath == null) {
                        if (!result.isRecycled) {
                            result.recycle()
                        }
                        return null
                    }
                    return Pair(absolutePath, result)
                }
                if (!source.isRecycled) {
                    source.recycle()
                    return null
                }
            } else {
                // Without a mask, the original file is copied into the import cache and only a
                // downsampled bitmap is decoded for display.
                val copiedPath = CacheFiles.copyToImport(context, uri, name)
                if (copiedPath != null) {
                    val bitmap = SampledBitmapLoader.load(uri, context, width, height)
                    if (bitmap == null) {
                        // Deleting the copy keeps a failed decode from leaving an orphaned file in
                        // the cache.
                        CacheFiles.delete(copiedPath)
                        return null
                    }
                    return Pair(copiedPath, bitmap)
                }
            }
            return null
        }

        @JvmStatic
        fun deleteCutoutTempFile(uri: Uri?) {
            if (uri != null) {
                val path = uri.path
                if (path != null) {
                    val file = File(path)
                    if (!file.name.startsWith("cutout_temp_") && !file.name.startsWith("cutout_mask_")) {
                        return
                    }
                    if (CacheFiles.isInDirectory(path, "import")) {
                        CacheFiles.delete(path)
                    }
                }
            }
        }

        @JvmStatic
        fun loadSourceBitmap(state: DiyViewState): Bitmap? {
            val element = state.element
            val originalPath = state.originalPath?.takeUnless { it.isBlank() }
            if (originalPath != null) {
                val uri = Uri.fromFile(File(originalPath))
                val bitmap = SampledBitmapLoader.load(uri, AppContextHolder.application(), element.width, element.height)
                if (bitmap != null) {
                    return bitmap
                }
            }
            val bitmap = state.bitmap?.takeUnless { it.isRecycled }
            if (bitmap != null) {
                // The config can be null, so ARGB_8888 is used as the fallback for the immutable
                // copy.
                return bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
            }
            return null
        }

        @JvmStatic
        fun resolveFilterParams(
            params: Map<String, Any>,
            config: DiyFilterConfig,
            saved: Map<String, Any>?
        ): Map<String, Any> {
            if (params.isNotEmpty()) {
                return params
            }
            if (saved != null && saved.isNotEmpty()) {
                return saved
            }
            return FilterParamDefaults.of(config)
        }

        @JvmStatic
        fun buildCacheKey(kind: ElementKind, hash: String): String {
            return kind.name.lowercase(Locale.ROOT) + "_" + hash
        }

        @JvmStatic
        fun pathHash(path: String?): String? {
            val value = path?.takeUnless { it.isBlank() } ?: return null
            return File(value).absolutePath.hashCode().toUInt().toString()
        }

        @JvmStatic
        fun applyScaleAndRotation(state: DiyViewState, bitmap: Bitmap?, fallbackType: String?): DiyViewState {
            var rotation = 0.0f
            val scale: Float
            if (bitmap != null) {
                val element = state.element
                val type = state.filterSavedState?.type?.takeUnless { it.isBlank() } ?: fallbackType
                scale = computeFillScale(bitmap.width, bitmap.height, element.width, element.height, type)
                if (element is XmlElement.Image) {
                    val angle = element.angle
                    if (angle != null) {
                        rotation = angle.toFloat()
                    }
                }
            } else {
                scale = 1.0f
            }
            return state.copy(translationOffset = Offset.Zero, scale = scale, rotation = rotation)
        }

        @JvmStatic
        fun measureText(context: Context, state: TextState): Size {
            val typeface = FontCache.get(state.fontResId, context)
            val paint = TextPaint()
            paint.isAntiAlias = true
            val pathData = state.pathData
            paint.textSize = pathData?.fontSize ?: state.fontSize
            paint.letterSpacing = state.letterSpacing
            paint.typeface = typeface
            val text = state.text
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, Int.MAX_VALUE)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(state.lineSpacing, 1.0f)
                .setIncludePad(false).build()
            val maxLineWidth = (0 until layout.lineCount).maxOfOrNull { layout.getLineWidth(it) } ?: 0.0f
            val padding = DiyUtils.dpToPx(12, context)
            // For example, a widest line of 90 px becomes 150 plus padding, and one of 200 px
            // becomes 200 plus padding.
            val width = (if (maxLineWidth > 150.0f) maxLineWidth else 150.0f) + padding
            val height = layout.height + padding
            // When pathData is set, the height is replaced by the width.
            return Size(width, if (state.pathData != null) width else height)
        }

        @JvmStatic
        fun createColorBitmap(width: Int, height: Int, color: String): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = Color.parseColor(color)
            canvas.drawRect(0.0f, 0.0f, width.toFloat(), height.toFloat(), paint)
            return bitmap
        }

        @JvmStatic
        fun decodeBackgroundResource(context: Context, resId: Int, state: DiyBackgroundState): Bitmap {
            return try {
                val source = ImageDecoder.createSource(context.resources, resId)
                ImageDecoder.decodeBitmap(source, BackgroundHeaderListener(state))
            } catch (e: Exception) {
                e.message
                BitmapFactory.decodeResource(context.resources, resId)
            }
        }

        // 按宽高比差异计算铺满所需的缩放
        @JvmStatic
        fun computeFillScale(bitmapWidth: Int?, bitmapHeight: Int?, width: Int, height: Int, type: String?): Float {
            if (type.equals("spiral") || bitmapWidth == null || bitmapHeight == null || width == 0 || height == 0) {
                return 1.0f
            }
            val widthRatio = bitmapWidth.toFloat() / width
            val heightRatio = bitmapHeight.toFloat() / height
            if (widthRatio > heightRatio) {
                return widthRatio / heightRatio
            }
            return heightRatio / widthRatio
        }

        @JvmStatic
        fun flipBitmap(bitmap: Bitmap, horizontal: Boolean): Bitmap {
            val matrix = Matrix()
            if (horizontal) {
                matrix.postScale(-1.0f, 1.0f, bitmap.width / 2.0f, bitmap.height / 2.0f)
            } else {
                matrix.postScale(1.0f, -1.0f, bitmap.width / 2.0f, bitmap.height / 2.0f)
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }

    fun secondIndex(): Int {
        return indexPair.second
    }

    /**
     * Cancels any earlier load job first, so a superseded load is asked to stop before the new one
     * starts on the IO dispatcher.
     */
    fun launchLoad(callback: (Any?) -> Unit) {
        loadJob?.cancel(null)
        loadJob = viewModelScope.launch(Dispatchers.IO, block = StickerLoadTask(this, callback, null))
    }

    /**
     * Deletes any earlier temporary file and folder, then creates a uniquely named save_ folder
     * under the app's external "wallpaper" directory. It returns only the path and does not set
     * wallpaperPath.
     */
    fun createWallpaperPath(extension: String): String {
        deleteTempFiles()
        wallpaperUri = null
        val dir = File(AppContextHolder.application().getExternalFilesDir("wallpaper"), "save_" + UUID.randomUUID())
        dir.mkdirs()
        wallpaperDir = dir
        return File(dir, "wallpaper.$extension").path
    }

    /**
     * Enters sticker editing only if at least one sticker exists; otherwise it falls back to
     * clearing the edit mode.
     */
    fun enterStickerEdit() {
        if (_editorState.value.stickers.isNotEmpty()) {
            _uiState.update { it.copy(editMode = DiyEditMode.StickerEdit) }
            return
        }
        clearEditMode()
    }

    /**
     * Unlike clearEditMode, this also clears the editing flag.
     */
    fun resetEditing() {
        _uiState.update { it.copy(editMode = DiyEditMode.None, styleMode = NoStyle, editing = false) }
    }

    /**
     * Bumping the version is what tells observers about the change, because the map itself does
     * not notify anyone.
     */
    fun markResourceFailed(resourceId: Long) {
        resourceLoadStatus[resourceId] = LoadStatus.FAILED
        _loadStatusVersion.value = _loadStatusVersion.value + 1
    }

    /**
     * Clears the filter selection, the saved parameters, any running filter job and the deferred
     * bitmaps all at once, so photo mode starts with no filter state.
     */
    fun enterPhotoMode() {
        selectedFilterId = -1L
        _uiState.update { it.copy(editMode = DiyEditMode.Photo) }
        savedFilterParams.clear()
        resetFilterState()
        recyclePendingBitmaps()
    }

    fun showXmlContent() {
        _uiState.update {
            it.copy(contentType = DiyContentType.XML_CONTENT, contentChanged = true, contentApplied = true)
        }
    }

    fun clearEditMode() {
        _uiState.update { it.copy(editMode = DiyEditMode.None, styleMode = NoStyle) }
    }

    fun selectElement(index: Int) {
        _uiState.update { it.copy(styleMode = WidthMode(index)) }
    }

    fun selectText(index: Int) {
        _uiState.update { it.copy(editMode = DiyEditMode.TextStyle, styleMode = TextStyleMode(index)) }
    }

    fun exitEditMode() {
        _uiState.update { it.copy(editMode = DiyEditMode.None, styleMode = NoStyle) }
    }

    /**
     * Runs once per instance. The IO task receives the extra paths plus the current temporary
     * wallpaper path. The count was already incremented in the init block, so a value of 1 means
     * this is the only live instance.
     */
    fun init(context: Context, request: DiyScreenRequest, extraPaths: Set<String>?) {
        if (initialized) {
            return
        }
        initialized = true
        screenRequest = request
        val paths = (extraPaths ?: emptySet()) + listOfNotNull(wallpaperPath)
        val isFirstInstance = CacheFiles.activeCount.get() <= 1
        viewModelScope.launch(
            Dispatchers.IO,
            block = InitTask(isFirstInstance, this, context, paths, extraPaths, request, null)
        )
    }

    /**
     * Collects the distinct filter ids used by image views, keeping the alpha of the first view
     * that uses each one. It fetches the module list once and downloads only the filters that have
     * no cached config and that match a resource in those modules.
     */
    suspend fun restoreFilters() {
        val filters = LinkedHashMap<Long, Float?>()
        for (state in _editorState.value.views) {
            val image = state.element as? XmlElement.Image ?: continue
            val filterId = image.filerId
            if (filterId != null) {
                if (!filters.containsKey(filterId)) {
                    filters[filterId] = image.filterAlpha
                }
            }
        }
        if (filters.isEmpty()) {
            return
        }
        val modules = ModuleRepository.fetchModules(481L, "\u6ee4\u955c")
        for ((filterId, alpha) in filters) {
            if (FilterRepository.cachedConfig(filterId, alpha) != null || modules.isEmpty()) {
                continue
            }
            var resource: GeniusResp.GeniusRespItem.BasicModule.Resource? = null
            // An id of 0 or less never matches a resource, so that filter is skipped.
            if (filterId > 0L) {
                for (module in modules) {
                    val found = module.resources.firstOrNull { it.id == filterId }
                    if (found != null) {
                        resource = found
                        break
                    }
                }
            }
            if (resource == null) {
                continue
            }
            FilterRepository.downloadFilter(resource, alpha)
        }
    }

    /**
     * Stores a private immutable copy, so the caller keeps ownership of the bitmap it passed in;
     * an earlier bitmap under the same key is recycled.
     */
    fun cacheBitmap(bitmap: Bitmap, key: String) {
        val previous = bitmapCache[key]
        if (previous != null && !previous.isRecycled) {
            previous.recycle()
        }
        bitmapCache[key] = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
    }

    /**
     * Removes the entry and recycles its bitmap; an unknown index does nothing.
     */
    fun releaseFilterEntry(index: Int) {
        val entry = filterEntries.remove(index)
        if (entry != null) {
            val bitmap = entry.bitmap
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    fun saveFilterParams(resourceId: Long, params: Map<String, Any>) {
        if (resourceId > 0L && params.isNotEmpty()) {
            savedFilterParams[resourceId] = params
        }
    }

    /**
     * An out-of-range index leaves the texts unchanged, but the edit is still marked as modified.
     */
    fun removeText(index: Int) {
        _editorState.update { snapshot ->
            if (index >= 0 && index < snapshot.texts.size) {
                val list = snapshot.texts.toMutableList()
                list.removeAt(index)
                snapshot.copy(texts = list)
            } else {
                snapshot
            }
        }
        modified = true
    }

    /**
     * Applies the file as wallpaper and emits the result before completing a pending result with
     * its token. On failure it deletes the file only if it is the current temporary path, then
     * shows a failure toast.
     */
    suspend fun applyWallpaper(context: Context, path: String) {
        try {
            val result = WallpaperApplier.apply(context, FileWallpaperSource(path))
            requestId = result.requestId
            if (wallpaperPath == path) {
                wallpaperPath = null
            }
            _wallpaperResult.emit(result)
            if (result is PendingWallpaperResult) {
                WallpaperApplier.complete(context, result.token)
            }
        } catch (e: Exception) {
            e.message
            if (wallpaperPath == path) {
                File(path).delete()
                wallpaperPath = null
            }
            Toasts.show(com.dalsaren.worldroid.R.string.set_wallpaper_fail)
        }
    }

    /**
     * Always releases the old entry at this index first. No entry is made when state is null, when
     * the filter was explicitly removed (-1), or when loading the config throws.
     */
    fun prepareFilterEntry(index: Int, bitmap: Bitmap, state: DiyFilterSavedState?) {
        releaseFilterEntry(index)
        if (state != null) {
            if (state.resourceId == -1L) {
                return
            }
            val config = runCatching { FilterConfigLoader.load(File(state.resourceDir)) }.getOrNull()
            if (config != null) {
                filterEntries[index] = FilterEntry(
                    bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false),
                    state.resourceId,
                    state.resourceDir,
                    config
                )
            }
        }
    }

    fun cancelFilterJob() {
        filterJob?.cancel(null)
        filterJob = null
        filterJobParams = null
        filterJobDefaults = null
    }

    /**
     * Ordinal 0 reads from the views and ordinal 1 from the stickers; any other ordinal throws. An
     * index out of range returns null.
     */
    fun originalPathOf(kind: ElementKind, index: Int): String? {
        return when (kind.ordinal) {
            0 -> _editorState.value.views.getOrNull(index)?.originalPath
            1 -> _editorState.value.stickers.getOrNull(index)?.originalPath
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns null when the element has no original path, so no cache key exists for it.
     */
    fun cacheKeyOf(kind: ElementKind, index: Int): String? {
        val hash = pathHash(originalPathOf(kind, index)) ?: return null
        return buildCacheKey(kind, hash)
    }

    /**
     * Keeps the current parameters for the selected filter, but only for a real id (above 0) and a
     * non-empty map.
     */
    fun saveCurrentFilterParams() {
        val filterId = selectedFilterId
        if (filterId > 0L) {
            val params = _filterParams.value
            if (params.isNotEmpty()) {
                savedFilterParams[filterId] = params
                return
            }
        }
    }

    /**
     * Reads the index out of the style mode; scaleSelected treats -1 as no selection.
     */
    fun selectedIndex(): Int {
        return MoreInfoHelper.indexOf(_uiState.value.styleMode)
    }

    /**
     * Runs in this order: delete temporary files, cancel the load, recycle deferred and cached
     * bitmaps, close the latch, release filter entries, clear the status maps, and finally
     * decrement the shared instance count.
     */
    public override fun onCleared() {
        deleteTempFiles()
        initialized = false
        loadJob?.cancel(null)
        recyclePendingBitmaps()
        for (bitmap in bitmapCache.values) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        bitmapCache.clear()
        latchHolder.closed = true
        latchHolder.release()
        // The keys are copied to a list because releaseFilterEntry removes from filterEntries;
        // iterating the live key set while removing would throw ConcurrentModificationException.
        for (index in filterEntries.keys.toList()) {
            releaseFilterEntry(index)
        }
        resourceLoadStatus.clear()
        pendingLoads.clear()
        val remaining = CacheFiles.activeCount.decrementAndGet()
        // 最后一个实例销毁时清理共享缓存
        if (remaining.coerceAtLeast(0) == 0) {
            FileJoiner.importPath = null
            FileJoiner.editContext = null
            FileJoiner.isMainProcess = false
            CacheFiles.clear()
        }
    }

    /**
     * Does nothing unless a real filter is selected. The parameters are the current ones, or else
     * the saved ones, which may be null. If the result task returns null the whole call stops;
     * otherwise the result's parameters are saved and each existing index gets an entry and a
     * render.
     */
    suspend fun applyFilterTo(indices: ArrayList<Int>) {
        val filterId = selectedFilterId
        if (filterId <= 0L) {
            return
        }
        val params = _filterParams.value.takeUnless { it.isEmpty() } ?: savedFilterParams[filterId]
        val result = withContext(Dispatchers.IO, FilterResultTask(this, filterId, params, null, 2)) ?: return
        saveFilterParams(filterId, result.params)
        for (index in indices) {
            val state = _editorState.value.views.getOrNull(index) ?: continue
            val entry = withContext(Dispatchers.IO, FilterEntryTask(this, index, result, state, null))
            if (entry != null) {
                applyFilterEntry(index, entry, result.params)
            }
        }
    }

    /**
     * Renders on the Default dispatcher and then swaps the bitmap in. The index is checked again
     * inside update, because the views may have changed during the render. The old bitmap is
     * deferred only when it is neither the entry's source nor the new output. Any exception leaves
     * the view as it was.
     */
    suspend fun applyFilterEntry(index: Int, entry: FilterEntry, params: Map<String, Any>) {
        try {
            val bitmap = withContext(Dispatchers.Default, FilterRenderTask(entry, params, null, 3))
            val current = _editorState.value.views.getOrNull(index) ?: return
            val oldBitmap = current.bitmap
            val savedState = DiyFilterSavedState(entry.resourceId, entry.resourceDir, entry.config.type, params)
            _editorState.update { snapshot ->
                val view = snapshot.views.getOrNull(index)
                if (view != null) {
                    val list = snapshot.views.toMutableList()
                    list[index] = view.copy(bitmap = bitmap, filterSavedState = savedState)
                    snapshot.copy(views = list)
                } else {
                    snapshot
                }
            }
            saveFilterParams(entry.resourceId, params)
            if (oldBitmap != null && oldBitmap != entry.bitmap && oldBitmap != bitmap && !oldBitmap.isRecycled) {
                pendingRecycle.add(oldBitmap)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    fun setEditMode(mode: DiyEditMode) {
        _uiState.update { it.copy(editMode = mode) }
    }

    /**
     * Restores each view from its filter entry's bitmap, taking the entry out of the map, or else
     * reloads the source. If no source is found, the view keeps its bitmap and is only marked as
     * unfiltered.
     */
    suspend fun removeFilterFrom(indices: ArrayList<Int>) {
        for (index in indices) {
            val state = _editorState.value.views.getOrNull(index) ?: continue
            val entry = filterEntries.remove(index)
            val source = entry?.bitmap
                ?: withContext(Dispatchers.IO, SourceBitmapTask(this, state, null, 0))
            if (source == null) {
                _editorState.update { snapshot ->
                    val view = snapshot.views.getOrNull(index)
                    if (view != null) {
                        val list = snapshot.views.toMutableList()
                        // resourceId -1 marks an explicit removal, which prepareFilterEntry,
                        // loadFilterEntry and reapplyFilter all respect.
                        list[index] = view.copy(filterSavedState = DiyFilterSavedState(-1L, "", "", emptyMap()))
                        snapshot.copy(views = list)
                    } else {
                        snapshot
                    }
                }
                continue
            }
            val oldBitmap = state.bitmap
            _editorState.update { snapshot ->
                val view = snapshot.views.getOrNull(index)
                if (view != null) {
                    val list = snapshot.views.toMutableList()
                    list[index] = view.copy(
                        bitmap = source,
                        filterSavedState = DiyFilterSavedState(-1L, "", "", emptyMap())
                    )
                    snapshot.copy(views = list)
                } else {
                    snapshot
                }
            }
            // The replaced bitmap is deferred rather than recycled at once, and never when it is
            // the restored source itself.
            if (oldBitmap != null && oldBitmap != source && !oldBitmap.isRecycled) {
                pendingRecycle.add(oldBitmap)
            }
        }
    }

    /**
     * Does nothing before init has stored a request.
     */
    fun reloadRequest() {
        val request = screenRequest ?: return
        viewModelScope.launch(block = RequestReloadTask(request, this, null, 24))
    }

    /**
     * -2 covers both no selected view and a view without a filter, which keeps it apart from the
     * initial -1.
     */
    fun selectFilterFor(index: Int) {
        if (index == -1) {
            selectedFilterId = -2L
            return
        }
        selectedFilterId = _editorState.value.views.getOrNull(index)?.filterSavedState?.resourceId ?: -2L
    }

    /**
     * The offset and rotation add up across calls, and the scale is clamped to 0.2–5: for example,
     * 4 × 1.5 = 6 becomes 5.
     */
    fun transformView(scaleFactor: Float, rotationDelta: Float, index: Int, offset: Offset) {
        _editorState.update { snapshot ->
            val view = snapshot.views.getOrNull(index)
            if (view != null) {
                val list = snapshot.views.toMutableList()
                list[index] = view.copy(
                    translationOffset = view.translationOffset + offset,
                    scale = (view.scale * scaleFactor).coerceIn(0.2f, 5.0f),
                    rotation = view.rotation + rotationDelta
                )
                snapshot.copy(views = list)
            } else {
                snapshot
            }
        }
        modified = true
    }

    /**
     * When recentering, the text is measured again and shifted by half the size change, so its
     * centre stays put. For example, a width going from 200 to 150 moves it 25 px right. This
     * mutates the passed state in place before storing it, and an out-of-range index is ignored.
     */
    fun updateText(context: Context, index: Int, state: TextState, recenter: Boolean) {
        if (recenter) {
            val size = measureText(context, state)
            val offset = state.offset
            val dx = (state.width - size.width) / 2.0f
            val dy = (state.height - size.height) / 2.0f
            state.offset = offset + Offset(dx, dy)
            state.width = size.width
            state.height = size.height
        }
        _editorState.update { snapshot ->
            if (index >= 0 && index < snapshot.texts.size) {
                val list = snapshot.texts.toMutableList()
                list[index] = state
                snapshot.copy(texts = list)
            } else {
                snapshot
            }
        }
        modified = true
    }

    /**
     * Looks up the view's saved filter and applies it on the Default dispatcher; if applying
     * fails, the input bitmap is kept.
     */
    suspend fun reapplyFilter(state: DiyViewState, bitmap: Bitmap?): FilterOutcome {
        val savedState = FilterRepository.resolveFilter(state, FilterProgressCallback(this, null))
        var result: Bitmap? = bitmap
        if (savedState != null) {
            runCatching {
                val application = AppContextHolder.application()
                result = withContext(Dispatchers.Default, FilterApplyTask(application, bitmap, savedState, null, 10))
            }.onFailure {
                it.message
                result = bitmap
            }
        }
        // Counts as applied only when a different bitmap object came back, hence the identity
        // comparison.
        val applied = savedState != null && result !== bitmap
        val filterSavedState = state.filterSavedState
        // An explicit removal (-1) always wins. Otherwise the resolved filter is used when it was
        // applied, and the existing state is kept when it was not.
        val finalState = if (filterSavedState != null && filterSavedState.resourceId == -1L) {
            state.filterSavedState
        } else if (applied) {
            savedState
        } else {
            state.filterSavedState
        }
        val type = if (applied && savedState != null) savedState.type else null
        return FilterOutcome(result, finalState, type)
    }

    /**
     * Uses the same 0.2–5 clamp as transformView, applied to the view picked by the current style
     * mode.
     */
    fun scaleSelected(scaleFactor: Float) {
        val index = selectedIndex()
        if (index == -1) {
            return
        }
        _editorState.update { snapshot ->
            val view = snapshot.views.getOrNull(index)
            if (view != null) {
                val list = snapshot.views.toMutableList()
                list[index] = view.copy(scale = (view.scale * scaleFactor).coerceIn(0.2f, 5.0f))
                snapshot.copy(views = list)
            } else {
                snapshot
            }
        }
        modified = true
    }

    /**
     * Re-filters the new bitmap, sets its original path, clears the stroke and recomputes the
     * scale and rotation for the new bitmap.
     */
    suspend fun replaceImage(state: DiyViewState, bitmap: Bitmap?, originalPath: String?): DiyViewState {
        val outcome = reapplyFilter(state, bitmap)
        return applyScaleAndRotation(
            state.copy(
                bitmap = outcome.bitmap,
                originalPath = originalPath,
                strokeSavedState = null,
                filterSavedState = outcome.savedState
            ),
            outcome.bitmap,
            outcome.type
        )
    }

    /**
     * Like replaceImage, but sets the given stroke and keeps the original path; if no filter state
     * comes back, it keeps the view's existing one.
     */
    suspend fun replaceImageWithStroke(
        state: DiyViewState,
        bitmap: Bitmap?,
        strokeSavedState: DiyStrokeSavedState?
    ): DiyViewState {
        val outcome = reapplyFilter(state, bitmap)
        val savedState = outcome.savedState
        return applyScaleAndRotation(
            state.copy(
                bitmap = outcome.bitmap,
                strokeSavedState = strokeSavedState,
                filterSavedState = savedState ?: state.filterSavedState
            ),
            outcome.bitmap,
            outcome.type
        )
    }

    /**
     * Falls back to fetching modules when none are loaded. An id that is not positive, or not
     * found, gives false. The ad unlock is checked only for AD-locked resources, and only the
     * IN_SUBSCRIBE and FREE access states count as unlocked.
     */
    suspend fun isResourceUnlocked(resourceId: Long): Boolean {
        var modules: List<GeniusResp.GeniusRespItem.BasicModule> = _filterModules.value
        if (modules.isEmpty()) {
            modules = ModuleRepository.fetchModules(481L, "\u6ee4\u955c")
        }
        var resource: GeniusResp.GeniusRespItem.BasicModule.Resource? = null
        if (resourceId > 0L) {
            for (module in modules) {
                val found = module.resources.firstOrNull { it.id == resourceId }
                if (found != null) {
                    resource = found
                    break
                }
            }
        }
        if (resource == null) {
            return false
        }
        val adUnlocked = if (resource.lockType != ResourceLockType.AD) {
            false
        } else {
            AdUnlocker.isUnlocked()
        }
        val access = ResourceAccessResolver.resolve(
            resource,
            screenStateKind,
            resourceLoadStatus[resourceId],
            adUnlocked
        )
        return access == ResourceAccessState.IN_SUBSCRIBE || access == ResourceAccessState.FREE
    }

    /**
     * Only live mode is switched back to XML content; the other modes are untouched.
     */
    fun resetLiveContent() {
        if (_uiState.value.screenMode == ScreenMode.DIY_LIVE) {
            _uiState.update { it.copy(contentType = DiyContentType.XML_CONTENT) }
        }
    }

    /**
     * Deletes the temporary file before its folder, because File.delete removes a directory only
     * when it is empty. Errors are printed and do not propagate.
     */
    fun deleteTempFiles() {
        try {
            val path = wallpaperPath
            if (path != null) {
                File(path).delete()
            }
            wallpaperPath = null
            val dir = wallpaperDir
            if (dir != null) {
                dir.delete()
            }
            wallpaperDir = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels the running job before emptying the lists, so a late result belongs to a job that
     * has already been dropped.
     */
    fun resetFilterState() {
        cancelFilterJob()
        _filterItems.value = emptyList()
        _filterParams.value = emptyMap()
    }

    /**
     * CancellationException is rethrown so that coroutine cancellation still propagates; any other
     * failure is only printed.
     */
    suspend fun preloadResources(context: Context, paths: LinkedHashSet<String>, firstInstance: Boolean) {
        try {
            withContext(Dispatchers.IO, PreloadTask(context, paths, firstInstance, null))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reuses the entry at this index. If the resource changed, it keeps the entry's bitmap and
     * swaps the id, folder and config. Otherwise it copies the view's bitmap or decodes the
     * original file, and returns null if neither works.
     */
    fun getOrCreateFilterEntry(
        index: Int,
        resourceId: Long,
        resourceDir: String,
        config: DiyFilterConfig,
        state: DiyViewState
    ): FilterEntry? {
        val entry = filterEntries[index]
        if (entry != null) {
            if (entry.resourceId == resourceId && entry.resourceDir == resourceDir) {
                return entry
            }
            val updated = FilterEntry(entry.bitmap, resourceId, resourceDir, config)
            filterEntries[index] = updated
            return updated
        }
        val source = state.bitmap?.takeUnless { it.isRecycled }
        val bitmap = if (source != null) {
            source.copy(source.config ?: Bitmap.Config.ARGB_8888, false)
        } else {
            state.originalPath?.takeUnless { it.isBlank() }?.let { BitmapLoader.decodeFile(it) }
        }
        if (bitmap == null) {
            return null
        }
        val created = FilterEntry(bitmap, resourceId, resourceDir, config)
        filterEntries[index] = created
        return created
    }

    /**
     * Returns a cached entry first. It returns null for an explicitly removed filter (-1) and
     * loads on IO only when the saved state has a positive id and a non-blank folder.
     */
    suspend fun loadFilterEntry(index: Int): FilterEntry? {
        val entry = filterEntries[index]
        if (entry != null) {
            return entry
        }
        val state = _editorState.value.views.getOrNull(index)
        if (state != null) {
            val filterSavedState = state.filterSavedState
            if (filterSavedState != null && filterSavedState.resourceId == -1L) {
                return null
            }
            val savedState = state.filterSavedState
            if (savedState != null && savedState.resourceId > 0L && !savedState.resourceDir.isBlank()) {
                return withContext(Dispatchers.IO, FilterEntryLoadTask(savedState, this, index, state, null, 24))
            }
        }
        return null
    }

    /**
     * Recycles everything that was deferred since the last call and empties the queue.
     */
    fun recyclePendingBitmaps() {
        for (bitmap in pendingRecycle) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        pendingRecycle.clear()
    }

    /**
     * Null until init has stored a request.
     */
    fun defaultStickerGroupId(): Int? {
        return screenRequest?.moreInfo?.sticker_default_group_id
    }
}
