/*
 * Holds the state of a wallpaper editor for Compose: sticker and text lists in StateFlows, plus
 * Compose states for selection, the bottom sheet, editor mode and a canvas zoom made of scale and
 * y. List edits copy the current list inside update, skip out-of-range indices and set hasChanges.
 * Decoded wallpaper bitmaps go into a lock-guarded cache on the IO dispatcher, and
 * loadInBackground publishes a snapshot of it to a refresh flow. Companion helpers fill a bitmap
 * with one colour and measure the box a text needs. zoomTo needs dimension to already hold the
 * canvas size.
 */
package com.dalsaren.worldroid.ui.diy.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.ui.bulletin.BulletinObserver
import com.dalsaren.worldroid.ui.diy.DiyDefaults
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.entity.Size
import com.dalsaren.worldroid.ui.diy.entity.StickerState
import com.dalsaren.worldroid.ui.diy.entity.TextPathData
import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.MoreInfo
import com.dalsaren.worldroid.utils.resource.remote.RemoteResourceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import display.DisplayUtils
import editor.EditorMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import memory.MemoryInfo
import screen.ScreenInfo

@HiltViewModel
class DiyWallPaperViewModel @Inject constructor() : ViewModel() {
    companion object {
        @JvmStatic
        fun loadInBackground(viewModel: DiyWallPaperViewModel) {
            // Copies the cache's values while holding its lock, so a concurrent loadWallpaper
            // cannot change the map during the copy; the list is then published on _refreshFlow.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel._refreshFlow.value = synchronized(viewModel.bitmapCache) { viewModel.bitmapCache.values.toList() }
            }
        }

        @JvmStatic
        fun createSolidBitmap(
            width: Int,
            height: Int,
            color: String
        ): Bitmap {
            // Draws one rectangle covering the whole bitmap; Color.parseColor throws
            // IllegalArgumentException for a colour string it cannot parse.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val c = android.graphics.Canvas(bmp)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = Color.parseColor(color)
            }
            c.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            return bmp
        }

        @JvmStatic
        fun measureText(context: Context, state: TextState): Size {
            val font = ResourcesCompat.getFont(context, state.fontResId)
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                // A path's own font size takes precedence over the text's plain font size.
                textSize = state.pathData?.fontSize ?: state.fontSize
                letterSpacing = state.letterSpacing
                typeface = font
            }
            // Int.MAX_VALUE as the width means lines break only at explicit newlines, so each
            // line's measured width is its natural width.
            val layout = StaticLayout.Builder
                .obtain(state.text, 0, state.text.length, paint, Int.MAX_VALUE)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(state.lineSpacing, 1f)
                .setIncludePad(false)
                .run { build() }
            // Widest laid-out line; an empty line list gives 0f.
            val maxW = layout.run {
                (0 until lineCount).maxOfOrNull { getLineWidth(it) }
            } ?: 0f
            val padding = DisplayUtils.dpToPx(12, context)
            // Text is never narrower than 150 px
            val width = (if (maxW > 150f) maxW else 150f) + padding
            val defaultHeight = layout.height + padding
            // Text on a path is laid out in a square box
            val height = if (state.pathData == null) {
                defaultHeight
            } else {
                width
            }
            val size = Size(width, height)
            return size
        }
    }

    /**
     * Set from outside; nothing in this class reads it.
     */
    var moreInfo: MoreInfo? = null

    private var active = false
    private var hasChanges = false
    /**
     * Canvas size as a width-height pair; zoomTo divides by its second value.
     */
    var dimension = 0 to 0
    private val showCanvasState = mutableStateOf(true)

    val dragging = mutableStateOf(false)
    private val rotating = mutableStateOf(false)
    private val scaling = mutableStateOf(false)


    val selectingFlow = mutableStateOf(false)
    val sheetVisibleFlow = mutableStateOf(false)
    val selectedIndexFlow = mutableIntStateOf(-1)
    val lockedFlow = mutableStateOf(false)
    val scale: MutableFloatState = mutableFloatStateOf(1f)
    val y: MutableFloatState = mutableFloatStateOf(0f)

    val editorMode = mutableStateOf(EditorMode.INIT)
    private val pendingTextFlow: MutableStateFlow<TextState?> = MutableStateFlow(null)
    val textPaths = MutableStateFlow<TextPathData?>(null)
    val viewStatesFlow: MutableStateFlow<List<MutableState<DiyViewState>>> = MutableStateFlow(emptyList())
    val stickersFlow: MutableStateFlow<List<StickerState>> = MutableStateFlow(emptyList())
    val textStatesFlow: MutableStateFlow<List<TextState>> = MutableStateFlow(emptyList())
    /**
     * Keyed by file path, so loading the same path again replaces the earlier bitmap; every access
     * synchronizes on the map itself.
     */
    private val bitmapCache = LinkedHashMap<String, Bitmap>()

    private val _refreshFlow = MutableStateFlow(emptyList<Bitmap>())

    private val observer = ViewModelCallback(this)

    private val _billingState = MutableStateFlow<BillingState>(BillingState.Init)
    val billingState: StateFlow<BillingState> = _billingState.asStateFlow()

    internal var elements: List<Any> = ArrayList()

    private var limit = 30

    /**
     * Starts as true; mediatorLiveData is its read-only view.
     */
    val isPremiumFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val mediatorLiveData: StateFlow<Boolean> = isPremiumFlow.asStateFlow()

    init {
        val totalMemory = MemoryInfo.totalMemory()
        val totalMemoryMb = totalMemory / 1024 / 1024
        // Devices with more than 8 GB of RAM get a higher limit
        limit = if (totalMemory > 8L * 1024 * 1024 * 1024) 50 else 30
        RemoteResourceRepository.resourcesLiveData.observeForever(BulletinObserver(observer, 3))
        viewModelScope.launch {
            // loadInBackground launches its own IO coroutine, so this only starts the first cache
            // snapshot.
            loadInBackground(this@DiyWallPaperViewModel)
        }
    }

    val processing = mutableStateOf(false)

    /** DiyScreen's state of this editor (unnamed/DiyViewModelParts.kt). */
    val session = unnamed.DiyEditorSession(this)

    /** The text style panel's Done (TextStyleDoneAction): the text keeps its new style and the panel closes. */
    fun resetStyle() {
        session.textBeforeStyle = null
        session.uiState.update { it.copy(panel = unnamed.EditorPanel.None) }
    }

    override fun onCleared() {
        super.onCleared()
        active = false
        RemoteResourceRepository.resourcesLiveData.removeObserver(BulletinObserver(observer, 3))
    }

    /**
     * The index is stored before the mode check, so while a sticker is being added the selection
     * still changes but the sheet, canvas and mode stay as they are.
     */
    fun selectSticker(index: Int) {
        selectedIndexFlow.intValue = index
        if (editorMode.value == EditorMode.ADD_STICKER) {
            return
        }
        sheetVisibleFlow.value = true
        showCanvasState.value = false
        editorMode.value = EditorMode.EDIT_STICKER
        if (!lockedFlow.value) {
            // A locked editor keeps its current zoom.
            zoomTo(DiyDefaults.stickerEditHeight)
        }
    }

    fun removeText(index: Int) {
        // The list is copied rather than edited in place so that the flow emits a new value; an
        // invalid index leaves it unchanged, though hasChanges is still set afterwards.
        textStatesFlow.update { states ->
            if (index !in states.indices) {
                return@update states
            }
            states.toMutableList().apply { removeAt(index) }
        }.also {
            hasChanges = true
        }
    }

    /**
     * Returns the canvas to the unzoomed state that zoomTo moves away from.
     */
    fun resetTransform() {
        scale.floatValue = 1f
        y.floatValue = 0f
    }

    fun loadWallpaper(context: Context, path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A file that fails to decode leaves the cache untouched.
            val bitmap = BitmapFactory.decodeFile(path) ?: return@launch
            synchronized(bitmapCache) { bitmapCache[path] = bitmap }
        }
    }

    fun zoomTo(height: Float) {
        val heightResult = DisplayUtils.dpToPxRounded(height, ScreenInfo.current())
        // Shrinks the canvas by the share of its height that the panel takes. Example: a 600 px
        // panel on a 2000 px canvas gives a scale of 0.7, and y moves the canvas up by 300.
        this.scale.floatValue = 1 - heightResult / dimension.second.toFloat()
        this.y.floatValue = -(heightResult / 2).toFloat()
    }

    /**
     * Applies one gesture step: pan adds to the offset, rotation adds to the angle, and zoom
     * multiplies the scale.
     */
    fun transformSticker(zoom: Float, rotation: Float, pan: Offset, index: Int) {
        stickersFlow.update { states ->
            if (index !in states.indices) {
                return@update states
            }
            states.toMutableList().apply {
                val state = get(index)
                set(
                    index,
                    state.copy(
                        offset = state.offset + pan,
                        scale = (state.scale * zoom).coerceIn(0.2f, 5.0f),
                        rotation = state.rotation + rotation
                    )
                )
            }.also {
                // Set only when the index is valid, because it is attached to the copied list
                // inside the lambda.
                hasChanges = true
            }
        }
    }

    fun updateText(context: Context, index: Int, newState: TextState, shouldMeasureText: Boolean) {
        if (shouldMeasureText) {
            // newState's own width and height are read as the previous box, so the caller passes
            // the state with its old size still set.
            val size = measureText(context, newState)
            // Keep the text centered on its previous box
            newState.run {
                // Example: going from a width of 200 to 260 shifts x by -30, so the box grows
                // equally on both sides.
                offset += Offset((width - size.width) / 2, (height - size.height) / 2)
            }
            // newState is changed in place before it is stored.
            newState.width = size.width
            newState.height = size.height
        }
        textStatesFlow.update { states ->
            if (index !in states.indices) {
                return@update states
            }
            states.toMutableList().apply { set(index, newState) }
        }.also {
            hasChanges = true
        }
    }

    fun setViewState(index: Int, viewState: DiyViewState) {
        // A missing index does nothing; for a valid one, the holder's MutableState is written
        // directly, so the list in viewStatesFlow itself does not emit a new value.
        val stateHolder = this.viewStatesFlow.value.getOrNull(index) ?: return
        stateHolder.value = viewState
        hasChanges = true
    }

}
