/*
 * Keeps the state for a stroke-effect preview of a bitmap and publishes it as a StateFlow. At
 * startup resolveStyles builds the list of styles and picks one. After that, scheduleRender,
 * updateParams and restartRefreshJob each start refreshLoop, which calls applyStroke until the
 * state matches lastStyle and lastParams. applyStroke turns StrokeParams into a StrokeSpec,
 * renders off the main thread through renderConfig and writes the result into the state. Every
 * state write goes through a compareAndSet retry loop. A bitmap is recycled only when the current
 * state and baseBitmap no longer point to it.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class StrokePreviewViewModel(
    private val context: Context
) : ViewModel() {

    /**
     * Holds the only copy of the view state. Writers retry compareAndSet against a fresh value, so
     * an update that races with another does not drop fields the other changed.
     */
    private val state = MutableStateFlow(ViewState())

    val viewState = state.asStateFlow()

    /**
     * Remembers the params last used for each style. updateParams writes to it and resolveStyles
     * reads it, so switching back to a style brings back its edits instead of the defaults.
     */
    private val paramCache = LinkedHashMap<StrokeStyle, StrokeParams>()

    /**
     * Never recycled by recycleStaleBitmaps. Only scheduleRender with updateBase replaces it.
     */
    private var baseBitmap: Bitmap? = null

    var sourceKey: String? = null

    var sourceLoaded = false

    private var styleJob: Job? = null

    private var renderJob: Job? = null

    /**
     * Goes up by one on each scheduleRender. A launched render quits if a later call has raised it
     * since.
     */
    private var renderStamp = 0

    /**
     * Goes up by one on every publish and is copied into renderRevision, so each published render
     * carries a new number even when the bitmap reference is the same.
     */
    private var renderRev = 0L

    /**
     * lastStyle and lastParams record the input of the last successful applyStroke. refreshLoop
     * stops once the state equals them, and setting them to null forces a fresh render.
     */
    private var lastStyle: StrokeStyle? = null

    private var lastParams: StrokeParams? = null

    /**
     * Set when an animated update arrives while a refresh loop is running. That loop then starts
     * over once it finishes.
     */
    private var pendingReload = false

    /**
     * Passed to applyStroke as force, so intermediate results are shown even while params are
     * still changing.
     */
    private var animateNext = false

    private var renderConfig: StrokeRenderConfig? = null

    init {
        CoroutineLauncher.launchFor(
            viewModelScope,
            arrayOf(Feature.STROKE)
        ) {
            resolveStyles()
        }
    }

    /**
     * The rendered bitmap is recycled unless it is the same object as the source. The source
     * itself is never recycled here.
     */
    override fun onCleared() {
        styleJob?.cancel()
        renderJob?.cancel()
        val current = state.value
        current.renderedBitmap?.let { bmp ->
            if (bmp !== current.sourceBitmap) {
                bmp.recycle()
            }
        }
        baseBitmap?.recycle()
        baseBitmap = null
        renderConfig = null
    }

    /**
     * Drops nulls and duplicates, plus any bitmap that is still the source, rendered or preview
     * bitmap in the state, or baseBitmap, or is already recycled. For example, passing the current
     * renderedBitmap does nothing. Anything left is recycled in a coroutine on the main
     * dispatcher, not inside this call.
     */
    fun recycleStaleBitmaps(vararg bitmaps: Bitmap?) {
        val current = state.value
        val toRecycle = bitmaps.filterNotNull()
            .distinct()
            .filter { bmp ->
                bmp !== current.sourceBitmap &&
                    bmp !== current.renderedBitmap &&
                    bmp !== current.previewBitmap &&
                    bmp !== baseBitmap &&
                    !bmp.isRecycled
            }
        if (toRecycle.isEmpty()) return
        viewModelScope.launch(Dispatchers.Main) {
            toRecycle.forEach { it.recycle() }
        }
    }

    /**
     * Returns null without a source. If the spec has no effect, or there is no rendered bitmap or
     * renderConfig, it returns a non-mutable copy of the source, using ARGB_8888 when the source
     * has no config. Otherwise it renders the spec onto the rendered bitmap on the Default
     * dispatcher.
     */
    suspend fun buildBitmap(snapshot: ViewState): Bitmap? {
        val source = snapshot.sourceBitmap ?: return null
        val stroke = snapshot.strokeSpec
        val rendered = snapshot.renderedBitmap
        val config = renderConfig
        return if (stroke.effect == EmojiType.None || rendered == null || config == null) {
            source.copy(source.config ?: Bitmap.Config.ARGB_8888, false)
        } else {
            withContext(Dispatchers.Default) {
                config.renderStroke(rendered, stroke)
            }
        }
    }

    suspend fun resolveStyles() {
        val defaultStroke = StrokeStyle.None
        val availableStyles = StrokeRepository.fetchStrokes()
            .mapNotNull { resource ->
                val styleKey = resource.moreInfo.diystroke_style
                    ?.lowercase(Locale.ROOT)
                // Style keys are matched after lowercasing with Locale.ROOT. Resources with an
                // unknown or missing key are dropped.
                val style = when (styleKey) {
                    "double" -> StrokeStyle.Double
                    "offset" -> StrokeStyle.Shadows
                    "dash" -> StrokeStyle.Dash
                    "none" -> StrokeStyle.None
                    "emoji" -> StrokeStyle.Stickers
                    "solid" -> StrokeStyle.Line
                    "dogalas" -> StrokeStyle.Cut
                    else -> null
                }
                style?.let { StyleItem(resource.id, it, resource.name, resource.thumbnail) }
            }
            .toMutableList()
            .apply {
                // A "none" entry is always offered, placed first when missing.
                if (none { it.style == StrokeStyle.None }) {
                    add(0, StyleItem(null, StrokeStyle.None, null, null))
                }
            }
            .let { list -> if (list.isEmpty()) listOf(StyleItem(null, defaultStroke, null, null)) else list }

        // Each attempt recomputes the selection from a fresh state, so a concurrent change is
        // never overwritten with stale data.
        while (true) {
            val currentState = state.value
            val styles = availableStyles.map { it.style }.toSet()
            val followStyle = currentState.followStyle
            val previousStyle = currentState.strokeStyle
            val previousId = currentState.selectedStyleId
            // With followStyle, the previous style is kept if it is offered, and otherwise None is
            // used. Without it, the previous id is looked up and pickDefaultStyle is the fallback.
            // For example, with followStyle off and a previousId that is no longer listed, the
            // default pick wins.
            val selected = when {
                followStyle && previousStyle in styles ->
                    availableStyles.firstOrNull { it.style == previousStyle }
                followStyle -> availableStyles.firstOrNull { it.style == StrokeStyle.None }
                previousId != null ->
                    availableStyles.firstOrNull { it.id == previousId }
                        ?: pickDefaultStyle(availableStyles)
                else -> pickDefaultStyle(availableStyles)
            } ?: StyleItem(null, StrokeStyle.None, null, null)
            // Refreshes only when refreshOnChange is set and the style or the id actually changed.
            val shouldRestart =
                currentState.refreshOnChange &&
                    (selected.style != previousStyle || selected.id != previousId)
            // Params carry over only when the style stays the same. A new style takes its cached
            // params, or the defaults from StreamUtils.defaultParams.
            val newParams = if (selected.style == previousStyle) {
                currentState.strokeParams
            } else {
                paramCache[selected.style] ?: StreamUtils.defaultParams(selected.style)
            }
            val newState = currentState.copy(
                strokeStyle = selected.style,
                strokeParams = newParams,
                availableStyles = availableStyles,
                selectedStyleId = selected.id
            )
            if (state.compareAndSet(currentState, newState)) {
                if (shouldRestart) {
                    restartRefreshJob()
                }
                return
            }
        }
    }

    /**
     * Returns true only when the state was updated. It returns false when renderConfig is null,
     * when the coroutine was cancelled, when the style changed during the render, or when force is
     * false and the params changed during the render.
     */
    suspend fun applyStroke(force: Boolean): Boolean {
        val currentState = state.value
        val config = renderConfig ?: return false
        val style = currentState.strokeStyle
        val params = currentState.strokeParams
        // Values are rounded and then clamped. For example, opacity 0.4 rounds to 0 and becomes 1,
        // and width 150.6 rounds to 151 and becomes 100.
        val opacity = params.opacity.roundToInt().coerceIn(1, 100)
        val padding = params.padding.roundToInt().coerceIn(0, 100)
        val width = params.width.roundToInt().coerceIn(1, 100)
        val spec = when (style) {
            StrokeStyle.None ->
                StrokeSpec(
                    effect = EmojiType.None,
                    opacity = opacity
                )
            StrokeStyle.Line ->
                StrokeSpec(
                    effect = EmojiType.Solid,
                    width = width,
                    padding = padding,
                    opacity = opacity,
                    color = params.color
                )
            StrokeStyle.Dash ->
                StrokeSpec(
                    effect = EmojiType.Dash,
                    width = width,
                    padding = padding,
                    opacity = opacity,
                    color = params.color
                )
            StrokeStyle.Cut ->
                StrokeSpec(
                    effect = EmojiType.Cut,
                    width = width,
                    opacity = opacity,
                    color = params.color
                )
            StrokeStyle.Double -> {
                val innerColor = params.color
                // Looks up the outer color by the inner color's RGB in ColorTable.keys and falls
                // back to a fixed RGB when it is not found. The alpha is forced to fully opaque
                // before the value is converted back.
                val innerRgb = ColorConverter.rgb(innerColor) and 0xFFFFFF
                val index = ColorTable.keys.indexOf(innerRgb)
                val outerColor =
                    ColorConverter.argb(
                        ((if (index >= 0) ColorTable.values[index] else 0xA92F2A) and 0xFFFFFF).toLong() or
                            0xFF000000L
                    )
                StrokeSpec(
                    effect = EmojiType.Double,
                    width = width,
                    opacity = opacity,
                    color = innerColor,
                    color2 = outerColor
                )
            }
            // Uses offset, clamped to 1..100, as padding. The angle maps 0..100 onto 0..360
            // degrees, so 25 gives 90.
            StrokeStyle.Shadows ->
                StrokeSpec(
                    effect = EmojiType.Offset,
                    padding = params.offset.roundToInt().coerceIn(1, 100),
                    opacity = opacity,
                    color = params.color,
                    angleDeg =
                        params.angleDeg.coerceIn(0f, 100f) / 100f * 360f
                )
            StrokeStyle.Stickers ->
                StrokeSpec(
                    effect = EmojiType.Emoji,
                    width = width,
                    padding = padding,
                    opacity = opacity,
                    color = params.color
                )
        }
        // No effect means no render. The state drops its rendered bitmap and gets a new revision.
        // The old rendered bitmap is passed to recycleStaleBitmaps unless it is the source.
        if (spec.effect == EmojiType.None) {
            val oldRendered = currentState.renderedBitmap
            renderRev += 1
            while (true) {
                val s = state.value
                val newState = s.copy(renderedBitmap = null, strokeSpec = spec, renderRevision = renderRev)
                if (state.compareAndSet(s, newState)) {
                    break
                }
            }
            val toRecycle = oldRendered?.takeIf { it !== currentState.sourceBitmap }
            recycleStaleBitmaps(toRecycle)
            lastStyle = style
            lastParams = params
            return true
        }
        val rendered = withContext(NonCancellable + Dispatchers.Default) {
            config.renderStroke(config.bitmap, spec)
        }
        // If the coroutine was cancelled during the render, the result is discarded, except when
        // it is the source bitmap.
        if (!coroutineContext.isActive) {
            rendered?.takeIf { it !== currentState.sourceBitmap }?.recycle()
            return false
        }
        val latest = state.value
        val hasCurrentParams = latest.strokeParams == params
        val isCurrentStyle = latest.strokeStyle == style
        val source = latest.sourceBitmap
        // If the style changed mid-render, the result is thrown away and false is returned, so
        // refreshLoop renders again for the new style.
        if (!isCurrentStyle) {
            rendered?.takeIf { it !== source }?.recycle()
            return false
        }
        // Without force, a render for params that are already out of date is dropped. With force,
        // it is still shown as an intermediate frame.
        if (!force && !hasCurrentParams) {
            rendered?.takeIf { it !== source }?.recycle()
            return false
        }
        while (true) {
            val s = state.value
            val old = s.renderedBitmap
            renderRev += 1
            val toRecycle = old?.takeIf { it !== rendered && it !== s.sourceBitmap }
            // The render is published together with the offsets from renderConfig and the new
            // revision. If the write fails, the next attempt bumps renderRev again.
            val newState = s.copy(
                renderedBitmap = rendered,
                calloutBottomPx = config.offsetX,
                calloutTopPx = config.offsetY,
                strokeSpec = spec,
                renderRevision = renderRev
            )
            if (state.compareAndSet(s, newState)) {
                recycleStaleBitmaps(toRecycle)
                break
            }
        }
        lastStyle = style
        lastParams = params
        return true
    }

    /**
     * Cancels both jobs, then replaces the source in the state. It sets baseBitmap only when
     * updateBase is true and hands oldBitmap to recycling only when replaceBase is true. It clears
     * lastStyle and lastParams so refreshLoop always renders again.
     */
    fun scheduleRender(
        newBitmap: Bitmap?,
        oldBitmap: Bitmap?,
        replaceBase: Boolean,
        updateBase: Boolean
    ) {
        renderJob?.cancel()
        styleJob?.cancel()
        val stamp = ++renderStamp
        renderJob =
            viewModelScope.launch {
                // Exits if a later scheduleRender has already claimed a newer stamp.
                if (stamp != renderStamp) {
                    return@launch
                }
                if (updateBase) {
                    baseBitmap = newBitmap
                }
                while (true) {
                    val current = state.value
                    val newState = current.copy(sourceBitmap = newBitmap)
                    if (state.compareAndSet(current, newState)) {
                        break
                    }
                }
                if (replaceBase) {
                    recycleStaleBitmaps(oldBitmap)
                }
                lastStyle = null
                lastParams = null
                refreshLoop()
            }
    }

    /**
     * If the state is out of date, it first waits 100 ms so rapid changes settle. It then calls
     * applyStroke until the state equals lastStyle and lastParams, or until the coroutine is
     * cancelled.
     */
    suspend fun refreshLoop() {
        var hasAnimated = false
        if (coroutineContext.isActive) {
            val currentState = state.value
            if (currentState.strokeParams != lastParams || currentState.strokeStyle != lastStyle) {
                if (!hasAnimated) {
                    delay(100L)
                }
            }
        }
        while (coroutineContext.isActive) {
            val currentState = state.value
            if (currentState.strokeParams == lastParams && currentState.strokeStyle == lastStyle) {
                break
            }
            val success = applyStroke(animateNext)
            // hasAnimated is true only when an animated apply succeeded but the state has already
            // moved on. The next attempt then starts without the 100 ms wait.
            if (success && animateNext) {
                val latest = state.value
                hasAnimated =
                    latest.strokeParams != lastParams ||
                        latest.strokeStyle != lastStyle
            } else {
                hasAnimated = false
            }
            if (!coroutineContext.isActive) {
                return
            }
            val completedFetch = state.value
            if (completedFetch.strokeParams == lastParams &&
                completedFetch.strokeStyle == lastStyle
            ) {
                break
            }
            if (!hasAnimated) {
                delay(100L)
            }
        }
        // Picks up an animated update that came in while this loop ran, clearing the flag before
        // it starts again.
        if (pendingReload && coroutineContext.isActive) {
            pendingReload = false
            refreshLoop()
        }
    }

    /**
     * Starts a new refresh loop in place of any running one and discards a pending reload, because
     * the new loop reads the latest state anyway.
     */
    fun restartRefreshJob() {
        styleJob?.cancel()
        pendingReload = false
        styleJob = viewModelScope.launch {
            refreshLoop()
        }
    }

    /**
     * transform may run more than once if compareAndSet fails, so it must not have side effects.
     * Each attempt stores its result in paramCache under the style current at that moment.
     */
    fun updateParams(
        transform: (StrokeParams) -> StrokeParams,
        animate: Boolean
    ) {
        while (true) {
            val currentState = state.value
            val params = transform(currentState.strokeParams)
            paramCache[currentState.strokeStyle] = params
            val newState = currentState.copy(strokeParams = params)
            if (state.compareAndSet(currentState, newState)) {
                break
            }
        }
        if (animate) {
            animateNext = true
            pendingReload = true
            // An active loop will see pendingReload and run again, so no new job is started and
            // its animation is not interrupted.
            if (styleJob?.isActive == true) {
                return
            }
            pendingReload = false
            styleJob?.cancel()
            styleJob = viewModelScope.launch {
                refreshLoop()
            }
            return
        }
        // A non-animated change cancels the running loop and starts a new one at once.
        restartRefreshJob()
    }

    companion object {
        /**
         * Takes the second entry when there are more than two entries, and otherwise the first.
         * For example, [None, Line, Dash] gives Line and [None, Line] gives None. An empty list
         * gives a None item with no id.
         */
        fun pickDefaultStyle(styles: List<StyleItem>): StyleItem {
            val explicitDefault =
                if (styles.size > 2) {
                    styles[1]
                } else {
                    styles.firstOrNull()
                }
            return explicitDefault ?: StyleItem(null, StrokeStyle.None, null, null)
        }
    }
}
