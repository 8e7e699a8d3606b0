/*
 * Keeps the stroke editor's state in one StateFlow and turns the selected stroke style and its
 * parameters into a stroke layer bitmap. startRender builds a StrokeRenderer for the source
 * bitmap, publishes it and starts autoRenderLoop, which debounces and calls applyStroke until
 * lastMode and lastStyle match the state. updateStyle and loadResources feed that loop by changing
 * the params or the selected style. Every state write is a compareAndSet retry over a copy, so
 * concurrent writers keep each other's fields. Replaced layers go through recycleUnused, which
 * skips any bitmap the state still references.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StrokeStyleViewModel(
    private val context: Context
) : ViewModel()
{
    internal val stateFlow = MutableStateFlow(DiyStrokeUiState())
    val editor = StateFlowWrapper<DiyStrokeUiState>(stateFlow)
    /**
     * Remembers the last params edited for each style, so switching back to a style in
     * loadResources restores them instead of the defaults.
     */
    internal val styleCache = LinkedHashMap<StrokeStyle, StrokeParams>()
    /**
     * The running autoRenderLoop job; restartRender and updateStyle replace it.
     */
    private var stateJob: Job? = null
    private var lastBitmap: Bitmap? = null
    private var brush: StrokeRenderer? = null
    private var pending: Boolean = false
    /**
     * Style and params that were last applied; autoRenderLoop stops once the state equals both.
     */
    private var lastMode: StrokeStyle? = null
    private var lastStyle: StrokeParams? = null
    private var label: String? = null
    private var renderJob: Job? = null
    /**
     * Generation counter for startRender; a renderer built for an older call is dropped.
     */
    private var renderId: Int = 0
    /**
     * Set by updateStyle on redraw, and passed to applyStroke so a render is kept even if params
     * changed while it ran.
     */
    private var dirty: Boolean = false
    /**
     * Asks autoRenderLoop to run one more pass after it finishes, for updates that arrive while it
     * is active.
     */
    private var restartPending: Boolean = false
    /**
     * Increases with every published layer and is written to strokeLayerGeneration.
     */
    private var renderStamp: Long = 0L

    init
    {
        // Reloads the style list whenever STROKE resources update, for as long as viewModelScope
        // lives.
        observeResourceUpdates(viewModelScope, arrayOf(ModuleType.STROKE)) {
            loadResources()
        }
    }

    // Prefers the second option when there are more than two to choose from
    private fun pickDefault(list: List<StrokeStyleItem>): StrokeStyleItem
    {
        // Example: [None, Line, Dash] gives Line; [None, Line] gives None; an empty list gives a
        // fresh None item.
        if (list.size > 2)
        {
            return list[1]
        }

        return list.firstOrNull() ?: StrokeStyleItem(null, StrokeStyle.None, null, null)
    }

    fun recycleUnused(vararg bitmaps: Bitmap?)
    {
        // Drops nulls and duplicates, then any bitmap still held as original, layer, result or
        // lastBitmap, so a live bitmap is never recycled.
        val candidates = bitmaps.filterNotNull().distinct().filter { bitmap ->
            bitmap != stateFlow.value.originalBitmap && bitmap != stateFlow.value.strokeLayerBitmap
                    && bitmap != stateFlow.value.resultBitmap && bitmap != lastBitmap && !bitmap.isRecycled
        }
        if (candidates.isEmpty())
        {
            return
        }
        // Recycling is posted to the main thread and rechecked there, because a bitmap can be
        // recycled between the filter and this point.
        viewModelScope.launch(Dispatchers.Main) {
            for (bitmap in candidates)
            {
                if (!bitmap.isRecycled)
                {
                    bitmap.recycle()
                }
            }
        }
    }

    /**
     * Returns null without a source bitmap; otherwise composes the stroke layer with the published
     * style, or returns a copy of the source when there is no stroke, so the caller always owns a
     * separate bitmap.
     */
    suspend fun renderOutput(state: DiyStrokeUiState): Bitmap?
    {
        val original = state.originalBitmap ?: return null
        val style = state.strokeStyle
        val layer = state.strokeLayerBitmap
        val renderer = brush
        if (style.type != EmojiType.None && layer != null && renderer != null)
        {
            return withContext(Dispatchers.Default) { renderer.compose(layer, style) }
        }
        // Falls back to ARGB_8888 when the source has no config.
        return original.copy(original.config ?: Bitmap.Config.ARGB_8888, false)
    }

    private suspend fun loadResources()
    {
        val resources = GeniusResourceRepo
            .getDiyStrokeResources()
        val list = ArrayList<StrokeStyleItem>()

        for (resource in resources)
        {
            // Matches resource style names case-insensitively; unknown or missing names are
            // skipped.
            val style = resource.moreInfo.diystroke_style?.lowercase(Locale.ROOT)
            val type = when (style)
            {
                "none" -> StrokeStyle.None
                "solid" -> StrokeStyle.Line
                "dash" -> StrokeStyle.Dash
                "dogalas" -> StrokeStyle.Cut
                "double" -> StrokeStyle.Double
                "offset" -> StrokeStyle.Shadows
                "emoji" -> StrokeStyle.Stickers
                else -> null
            }
            if (type != null)
            {
                list.add(StrokeStyleItem(resource.id, type, resource.name,
                        resource.thumbnail))
            }
        }
        val list2 = ArrayList<StrokeStyleItem>(list)
        // Guarantees a None entry at index 0 so the user can always remove the stroke.
        if (list2.none { it.type == StrokeStyle.None })
        {
            list2.add(
                0,
                StrokeStyleItem(
                    styleId = null,
                    type = StrokeStyle.None,
                    name = null,
                    thumbnail = null
                )
            )
        }
        val defaultList = list2.ifEmpty { listOf(StrokeStyleItem(null, StrokeStyle.None, null, null)) }

        var preferId = false
        // Picks the selection in priority order: the saved style if still offered, else None for a
        // saved state, else the item matching the stored id, else pickDefault.
        do
        {
            val prev = stateFlow.value
            val cur = prev
            val types: Set<StrokeStyle> = defaultList.map { it.type }.toSet()
            val picked = if (cur.hasSavedState && types.contains(cur.selectedStyle))
            {
                defaultList.firstOrNull { it.type == cur.selectedStyle }
            }
            else if (cur.hasSavedState)
            {
                defaultList.firstOrNull { it.type == StrokeStyle.None }
            }
            else if (cur.selectedStyleItemId != null)
            {
                defaultList.firstOrNull { it.styleId != null && it.styleId == cur.selectedStyleItemId }
                    ?: pickDefault(defaultList)
            }
            else
            {
                pickDefault(defaultList)
            }

            val next = picked ?: StrokeStyleItem(null, StrokeStyle.None, null, null)
            val nextType = next.type
            val nextId = next.styleId
            // True only after startRender has run and the selection changed, so a reload that
            // keeps the same item does not restart rendering.
            preferId = cur.initialized && (nextType != cur.selectedStyle || nextId != cur.selectedStyleItemId)
            // Keeps the current params when the style type is unchanged, else restores the cached
            // params or the style's defaults.
            val nextParams = if (nextType == cur.selectedStyle)
            {
                cur.params
            }
            else
            {
                styleCache[nextType] ?: styleParamsForType(nextType)
            }
        }
        while (!stateFlow.compareAndSet(prev, cur.copy(selectedStyle = nextType,
                params = nextParams, strokeStyleItems = defaultList,
                selectedStyleItemId = nextId)))
        if (preferId)
        {
            restartRender()
        }
    }

    /**
     * Returns true only when the state's style and params were applied and published; returns
     * false without a renderer, on cancellation, or when the result is stale.
     */
    private suspend fun applyStroke(allowSuperseded: Boolean): Boolean
    {
        val state = stateFlow.value
        val renderer = brush ?: return false
        val style = state.selectedStyle
        val params = state.params
        val progress = params.size
        val progress2 = params.spacing
        val progress3 = params.opacity
        // Opacity is clamped to 1..100; for example 0.4 rounds to 0 and becomes 1.
        val opacity = progress3.roundToInt().coerceIn(1, 100)
        val brushSettings: BrushSettings = when (style)
        {
            StrokeStyle.Dash -> BrushSettings(EmojiType.Dash,
                    progress.roundToInt().coerceIn(1, 100),
                    progress2.roundToInt().coerceIn(0, 100),
                    opacity, params.color)

            StrokeStyle.Double ->
            {
                // The second color is the palette partner of the stroke color, with a fixed fallback
                val rgb = params.color.toArgb() and 0xffffff
                val index = StrokePalette.colors.indexOf(rgb)
                val secondColor = Color(((if (index >= 0) StrokePalette.pairedColors[index] else 11087658)
                        and 0xffffff).toLong() or 0xff000000L)
                BrushSettings(EmojiType.Double,
                        progress.roundToInt().coerceIn(1, 100),
                        0, opacity, params.color, secondColor)
            }

            StrokeStyle.Shadows -> BrushSettings(EmojiType.Offset, 0,
                    params.distance.roundToInt().coerceIn(1, 100),
                    opacity, params.color,
                    angle = params.angle.coerceIn(0f, 100f) / 100f * 360f)

            StrokeStyle.Line -> BrushSettings(EmojiType.Solid,
                    progress.roundToInt().coerceIn(1, 100),
                    progress2.roundToInt().coerceIn(0, 100),
                    opacity, params.color)

            StrokeStyle.Cut -> BrushSettings(EmojiType.Cut,
                    progress.roundToInt().coerceIn(1, 100),
                    0, opacity, params.color)

            StrokeStyle.Stickers -> BrushSettings(EmojiType.Emoji,
                    progress.roundToInt().coerceIn(1, 100),
                    progress2.roundToInt().coerceIn(0, 100),
                    opacity, params.color)

            StrokeStyle.None -> BrushSettings(EmojiType.None, 0, 0, opacity)
        }
        // None needs no render: the layer is cleared synchronously and the old one is recycled
        // unless it is the source.
        if (brushSettings.type == EmojiType.None)
        {
            val previousLayer = state.strokeLayerBitmap
            renderStamp++
            do
            {
                val oldValue = stateFlow.value
                val stamp = renderStamp
            }
            while (!stateFlow.compareAndSet(oldValue,
                    oldValue.copy(strokeLayerBitmap = null,
                            strokeStyle = brushSettings,
                            strokeLayerGeneration = stamp)))
            recycleUnused(if (previousLayer != null && previousLayer != state.originalBitmap) previousLayer else null)
            lastMode = style
            lastStyle = params
            return true
        }
        else
        {
            // The render always runs to completion off the main thread, so its bitmap can be
            // recycled below instead of leaking when the job is cancelled.
            val rendered = withContext(NonCancellable) { withContext(Dispatchers.Default) { renderer.render(brushSettings) } }
            if (!coroutineContext.isActive)
            {
                if (rendered != null && rendered != state.originalBitmap)
                {
                    rendered.recycle()
                }
                return false
            }
            else
            {
                val current = stateFlow.value
                // A style change while rendering makes the result stale, so it is recycled and the
                // loop renders again.
                if (current.selectedStyle != style)
                {
                    if (rendered != null && rendered != current.originalBitmap)
                    {
                        rendered.recycle()
                    }
                    return false
                }
                else if (!allowSuperseded && current.params != params)
                {
                    if (rendered != null && rendered != current.originalBitmap)
                    {
                        rendered.recycle()
                    }
                    return false
                }
                else
                {
                    var oldLayer: Bitmap? = null
                    do
                    {
                        // The old layer is read inside the retry so the one actually replaced is
                        // the one recycled; the new bitmap and the source are never recycled.
                        val prev = stateFlow.value
                        oldLayer = prev.strokeLayerBitmap

                        renderStamp++
                        if (oldLayer == null || oldLayer == rendered || oldLayer == prev.originalBitmap)
                        {
                            oldLayer = null
                        }

                        val stamp = renderStamp
                        val offset = renderer.strokeOffset
                        val radius = renderer.strokeRadius
                    }
                    while (!stateFlow.compareAndSet(prev,
                            prev.copy(strokeLayerBitmap = rendered,
                                    padLeft = offset,
                                    padTop = radius,
                                    strokeStyle = brushSettings,
                                    strokeLayerGeneration = stamp)))
                    // Recycles only after the new layer is published, so the state never points at
                    // a recycled bitmap.
                    recycleUnused(oldLayer)

                    lastMode = style
                    lastStyle = params
                    return true
                }
            }
        }
    }

    fun startRender(bitmap: Bitmap?, cutoutMaskBitmap: Bitmap?,
                    allowSuperseded: Boolean, preserveSettings: Boolean)
    {
        // Cancels both jobs so an older renderer or loop cannot publish over the new source.
        renderJob?.cancel()
        stateJob?.cancel()
        val id = ++renderId
        renderJob = viewModelScope.launch {
            val renderer = withContext(Dispatchers.Default) {
                StrokeRenderer(bitmap, cutoutMaskBitmap)
            }
            // Another startRender ran while this renderer was being built; the newer call owns the
            // state.
            if (id != renderId)
            {
                return@launch
            }
            brush = renderer
            do
            {
                val prev = stateFlow.value
            }
            while (!stateFlow.compareAndSet(prev, prev.copy(originalBitmap = bitmap,
                    hasSavedState = preserveSettings, initialized = true)))
            restartRender()
        }
    }

    private suspend fun autoRenderLoop()
    {
        var revisit = false

        // Renders until the applied style has caught up with the current state
        while (coroutineContext.isActive)
        {
            val current = stateFlow.value
            if (current.selectedStyle == lastMode && current.params == lastStyle)
            {
                break
            }

            // Waits 100 ms between passes to coalesce rapid slider changes, except right after a
            // pass whose result was already outdated.
            if (!revisit)
            {
                delay(100L)
            }
            if (!coroutineContext.isActive)
            {
                return
            }

            // Checked again after the delay because another pass or reload may have caught up
            // meanwhile.
            val latest = stateFlow.value
            if (latest.selectedStyle == lastMode && latest.params == lastStyle)
            {
                break
            }

            revisit = false
            if (applyStroke(dirty))
            {
                val after = stateFlow.value
                // Skips the next delay when a dirty render finished but the state moved on during
                // it.
                revisit = dirty && (after.params != lastStyle || after.selectedStyle != lastMode)
            }
        }
        // Runs one more full pass when updateStyle asked for a redraw while this loop was active.
        if (!restartPending)
        {
            return
        }
        if (!coroutineContext.isActive)
        {
            return
        }

        restartPending = false
        autoRenderLoop()
    }

    internal fun restartRender()
    {
        // Replaces any running loop immediately rather than waiting for it, clearing any queued
        // extra pass.
        stateJob?.cancel()
        restartPending = false

        stateJob = viewModelScope.launch {
            autoRenderLoop()
        }
    }

    fun updateStyle(transform: (StrokeParams) -> StrokeParams, redraw: Boolean)
    {
        do
        {
            val prev = stateFlow.value
            val updated = transform.invoke(prev.params)

            // Cached on each attempt so the cache holds the params that were finally stored.
            styleCache[prev.selectedStyle] = updated
        }
        while (!stateFlow.compareAndSet(prev,
                prev.copy(params = updated)))

        if (redraw)
        {
            dirty = true
            // If a loop is already active it picks the change up, either in its next check or in
            // the extra pass restartPending requests.
            restartPending = true
            val runningJob = stateJob
            if (runningJob != null && runningJob.isActive)
            {
                return
            }
            restartPending = false
            stateJob?.cancel()

            stateJob = viewModelScope.launch {
                autoRenderLoop()
            }
        }
        else
        {
            // Without redraw the current loop is cancelled and a fresh one starts.
            restartRender()
        }
    }

    override fun onCleared()
    {
        // Stops rendering first so no job publishes a layer after it has been recycled.
        stateJob?.cancel()
        renderJob?.cancel()
        val state = stateFlow.value
        val layer = state.strokeLayerBitmap
        // The layer is recycled unless it is the source bitmap, which this class does not recycle
        // here.
        if (layer != null && layer != state.originalBitmap)
        {
            layer.recycle()
        }

        lastBitmap?.recycle()
        lastBitmap = null
        brush = null
    }
}
