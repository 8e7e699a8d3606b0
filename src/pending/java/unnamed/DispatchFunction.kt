/*
 * Turns one single-argument call into one of many behaviours, chosen by caseIndex, and casts the
 * stored target and the incoming value to the types that branch expects. Both fields are fixed at
 * construction, so an instance runs the same branch on every call. A mismatched index and target
 * fails at the branch's first cast. The branches render collection, map and edit-command text,
 * update Compose nodes and draw borders through a per-node cache, update view model state, bind
 * Android views and ads, and launch coroutines. Most branches return Unit; the others return a
 * string, view, disposer, draw result or boolean.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.RemoteException
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.ceil
import kotlin.math.min

/**
 * caseIndex picks the branch in invoke and target is the object that branch casts to its own type,
 * so the two must be created as a matching pair.
 */
class DispatchFunction(val caseIndex: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * Selects branch 24, so invoke describes each command it is given relative to this command.
     */
    constructor(command: EditCommand, buffer: TextBuffer) : this(24, command)

    /**
     * The value is cast without checks, so a null or wrongly typed argument throws in any branch
     * whose cast is non-null.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            // Prints a placeholder instead of recursing when the collection contains itself; the
            // check is by identity, so an equal but distinct collection still prints normally, and
            // a null element prints as "null".
            0 -> if (value === target as BaseCollection) "(this Collection)" else value.toString()
            1 -> {
                val map = target as BaseMap
                val entry = value as Map.Entry<*, *>
                val key: Any? = entry.key
                // Both key and value are checked against the map by identity, so a map stored in
                // itself shows the placeholder on either side of '='.
                val obj: String = if (key === map) "(this Map)" else key.toString()
                val sb: StringBuilder = StringBuilder(obj).append('=')
                val value1: Any? = entry.value
                // Builds "key=value"; for example, an entry k whose value is the map itself yields
                // "k=(this Map)".
                sb.append(if (value1 !== map) value1.toString() else "(this Map)").toString()
            }
            2 -> {
                val node = target as LocalAwareNode
                val event = value as NodeEvent
                // Reads the composition local at this node's position on each call, so the handler
                // always gets the value current at event time.
                node.handler.update(event, CompositionLocalAccess.currentValueOf(node, AndroidCompositionLocals_androidKt.b))
                Unit
            }
            3 -> {
                val positionSource = target as HandlePositionSource
                val receiver = value as SemanticsReceiver
                // Publishes a cursor handle at the source's present position, anchored in the
                // middle, under the selection handle key.
                receiver.set(
                    SelectionSemantics.handleInfoKey,
                    HandleInfo(HandleType.Cursor, positionSource.position(), HandleAnchor.Middle, true)
                )
                Unit
            }
            4 -> {
                // Returns a new disposer tagged 4 that captures the source; the scope argument
                // only has its type checked.
                val source = target as EffectSource
                value as EffectScope?
                EffectDisposer(4, source)
            }
            5 -> {
                // Same as the branch above, but the disposer is tagged 5 and captures the subject.
                val subject = target as EffectSubject
                value as EffectScope?
                EffectDisposer(5, subject)
            }
            6 -> {
                // Picks a stroke width in whole pixels, asks the node's shape for an outline at
                // the cached size and chooses a drawing strategy by outline kind. A non-positive
                // size goes to a fallback block.
                val node = target as BorderNode
                val scope = value as DrawCacheScope
                val width = node.width
                val drawResult: DrawHandle?
                if (scope.density() * width >= 0.0f && SizeMath.minDimension(scope.cacheParams.size()) > 0.0f) {
                    val currentRadius =
                        if (DpMath.isEqual(node.width, 0.0f)) 1.0f else ceil(scope.density() * node.width)
                    // Caps the stroke at half the smaller side, rounded up, e.g. a 100x10 size
                    // allows at most 5 pixels.
                    val borderRadius = min(currentRadius, ceil(SizeMath.minDimension(scope.cacheParams.size()) / 2.0f))
                    // Half the stroke is the inset that keeps a centred stroke inside the bounds.
                    val borderThick = borderRadius / 2.0f
                    // Packs the half width into both 32-bit halves as an (x, y) offset, using the
                    // size's layout of x in the high bits and y in the low bits.
                    val plus = (borderThick.toRawBits().toLong() shl 32) or
                            (borderThick.toRawBits().toLong() and 0xffffffffL)
                    // Width comes from the high 32 bits of the packed size and height from the low
                    // bits, each minus the full stroke.
                    val insetWidth = Float.fromBits((scope.cacheParams.size() shr 32).toInt()) - borderRadius
                    val insetHeight = Float.fromBits((scope.cacheParams.size() and 0xffffffffL).toInt()) - borderRadius
                    // For a 100x50 size and a 4-pixel stroke, the offset above is (2, 2) and this
                    // packed pair is (96, 46).
                    val topRight = (insetWidth.toRawBits().toLong() shl 32) or
                            (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    val borderSize = borderRadius * 2.0f
                    // True when two strokes exceed the smaller side, e.g. a side of 9 caps the
                    // stroke at ceil(4.5) = 5 and 10 > 9; each outline branch below then takes its
                    // alternative path.
                    val bigImg = borderSize > SizeMath.minDimension(scope.cacheParams.size())

                    // The outline's runtime type selects one of three strategies: a general path,
                    // a rounded rect or a plain rect.
                    val newBrush = node.shape.createOutline(
                        scope.cacheParams.size(),
                        scope.cacheParams.getLayoutDirection(),
                        scope
                    )
                    if (newBrush is PathOutline) {
                        val progressCallback = node.brush
                        val image = newBrush.path
                        if (bigImg) {
                            // A too-thick border on a general path goes straight to a draw block,
                            // with no bitmap cache.
                            drawResult = scope.onDraw(OutlineDrawBlock(9, newBrush, progressCallback))
                        } else {
                            // A solid brush uses bitmap config 1 and a colour filter built from
                            // its colour at alpha 1.0; any other brush uses config 0 and no
                            // filter.
                            val bitmapConfig: Int
                            val ft: BlendColorFilter?
                            if (progressCallback is SolidBrush) {
                                val alpha = ColorMath.copyWithAlpha(1.0f, progressCallback.color)
                                ft = BlendColorFilter(5, alpha)
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                ft = null
                            }

                            val bounds = image.bounds()
                            val top = bounds.top
                            val left = bounds.left

                            // The node keeps its cache and border path across draws, and they are
                            // created only on first use, so the reset below is what clears the old
                            // geometry.
                            var borderCache = node.cache
                            if (borderCache == null) {
                                borderCache = BorderCache()
                                node.cache = borderCache
                            }
                            var borderPath = borderCache.borderPath
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                borderCache.borderPath = borderPath
                            }
                            // The border is the path's bounding box minus the path itself
                            borderPath.reset()
                            GraphicsPath.addRect(borderPath, bounds)
                            borderPath.combine(borderPath, image, 0)

                            val painter = BitmapRef(0)
                            // Rounds each side of the bounds up to whole pixels and packs them
                            // width-high, height-low; bounds 10.2 wide and 5 tall give (11, 5).
                            val pixelSize = (ceil(bounds.right - left).toInt().toLong() shl 32) or
                                    (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL)

                            val cache = node.cache!!
                            val bitmap = cache.imageBitmap
                            val test = cache.canvas
                            val config1 = if (bitmap != null) BitmapConfig(bitmap.configValue()) else null
                            val configMatches: Int
                            // The result is 1 when the cached bitmap has config 0 or exactly the
                            // needed config, and 0 when there is no cached bitmap.
                            if (config1 == null || config1.value != 0) {
                                val config2 = if (bitmap != null) BitmapConfig(bitmap.configValue()) else null
                                configMatches = if (config2 == null || bitmapConfig != config2.value) 0 else 1
                            } else {
                                configMatches = 1
                            }

                            // Reuse the cached bitmap only while it is big enough and of a fitting config
                            val drawBitmap: CachedImageBitmap
                            val drawCanvas: BitmapCanvas
                            // Compares the whole draw size, not the path bounds, against the
                            // cached bitmap, so one at least as large as the node is reused even
                            // when the bounds change.
                            if (bitmap != null && test != null &&
                                !(Float.fromBits((scope.cacheParams.size() shr 32).toInt()) > bitmap.bitmap.width.toFloat()) &&
                                !(Float.fromBits((scope.cacheParams.size() and 0xffffffffL).toInt()) > bitmap.bitmap.height.toFloat()) &&
                                configMatches != 0
                            ) {
                                drawBitmap = bitmap
                                drawCanvas = test
                            } else {
                                // A new bitmap is sized to the path bounds, and it and its canvas
                                // are stored in the cache for the next draw.
                                drawBitmap = ImageBitmaps.create(
                                    (pixelSize shr 32).toInt(),
                                    (pixelSize and 0xffffffffL).toInt(),
                                    bitmapConfig
                                )
                                cache.imageBitmap = drawBitmap
                                drawCanvas = Canvases.wrap(drawBitmap)
                                cache.canvas = drawCanvas
                            }

                            // The layer draw scope is also created once per node and shared
                            // through the cache.
                            var layer = cache.drawScope
                            if (layer == null) {
                                layer = LayerDrawScope()
                                cache.drawScope = layer
                            }
                            val drawContext = layer.drawContext
                            val params = layer.drawParams
                            val layerSize = IntSizes.toSize(pixelSize)
                            val layoutDirection = scope.cacheParams.getLayoutDirection()

                            // Saves the layer's density, direction, canvas and size, so the shared
                            // layer is returned to its earlier state once the bitmap is drawn.
                            val savedDensity = params.density
                            val savedDirection = params.layoutDirection
                            val savedCanvas = params.canvas
                            val savedSize = params.size

                            // Points the layer at the bitmap canvas, sized to the rounded bounds,
                            // and uses the outer scope for density.
                            params.density = scope
                            params.layoutDirection = layoutDirection
                            params.canvas = drawCanvas
                            params.size = layerSize

                            drawCanvas.save()
                            // Covers the whole layer first, so nothing left in a reused bitmap
                            // shows through.
                            DrawScopeOps.drawRect(layer, ColorMath.black, 0L, layerSize, 0.0f, null, 58)

                            // Moves drawing by minus the bounds' top-left, so bounds starting at
                            // (4, 6) land at the bitmap origin; the finally block undoes the move
                            // even if drawing throws.
                            val dx = -left
                            val dy = -top
                            (drawContext.transform as DrawHandle).translate(dx, dy)
                            try {
                                // Strokes the outline at twice the stroke width, centred on the
                                // path, and then the region outside the path is drawn over it.
                                DrawScopeOps.drawPath(
                                    layer,
                                    newBrush.path,
                                    progressCallback,
                                    0.0f,
                                    StrokeStyle(borderSize, 0.0f, 0, 0, null, 30),
                                    52
                                )
                                // Scale factors enlarge the layer by one pixel on each axis about
                                // its centre, e.g. a width of 100 gives 101/100 = 1.01.
                                val sx = (Float.fromBits((layer.size() shr 32).toInt()) + 1.0f) /
                                        Float.fromBits((layer.size() shr 32).toInt())
                                val sy = (Float.fromBits((layer.size() and 0xffffffffL).toInt()) + 1.0f) /
                                        Float.fromBits((layer.size() and 0xffffffffL).toInt())
                                val pivot = layer.center()
                                val previousSize = drawContext.currentSize()
                                // The canvas save and size are restored in finally, so the scale
                                // does not carry into the translate-back.
                                drawContext.canvas().save()
                                try {
                                    (drawContext.transform as DrawHandle).scale(sx, sy, pivot)
                                    DrawScopeOps.drawPath(layer, borderPath, progressCallback, 0.0f, null, 28)
                                } finally {
                                    drawContext.canvas().restore()
                                    drawContext.restoreSize(previousSize)
                                }
                            } finally {
                                (drawContext.transform as DrawHandle).translate(-dx, -dy)
                            }

                            drawCanvas.restore()

                            // Puts back the four saved parameters after the canvas restore, in the
                            // reverse order of setup.
                            params.density = savedDensity
                            params.layoutDirection = savedDirection
                            params.canvas = savedCanvas
                            params.size = savedSize

                            // Asks Android to prepare the bitmap for drawing, then hands it
                            // through the painter to the draw block with the bounds, pixel size
                            // and optional filter.
                            drawBitmap.bitmap.prepareToDraw()
                            painter.value = drawBitmap
                            drawResult = scope.onDraw(CachedBorderDraw(bounds, painter, pixelSize, ft))
                        }
                    } else if (newBrush is RoundedOutline) {
                        val brush = node.brush
                        val roundRect = newBrush.roundRect
                        // A round rect that passes isSimple is drawn from its top-left radius and
                        // the packed inset offset and size alone, with no path.
                        if (RoundRects.isSimple(roundRect)) {
                            val cornerRadius = roundRect.topLeftRadius
                            val stroke = StrokeStyle(borderRadius, 0.0f, 0, 0, null, 30)
                            drawResult = scope.onDraw(
                                RoundRectBorderDraw(bigImg, brush, cornerRadius, borderThick, borderRadius, plus, topRight, stroke)
                            )
                        } else {
                            var borderCache = node.cache
                            if (borderCache == null) {
                                borderCache = BorderCache()
                                node.cache = borderCache
                            }
                            var borderPath = borderCache.borderPath
                            if (borderPath == null) {
                                borderPath = PathFactory.create()
                                borderCache.borderPath = borderPath
                            }
                            borderPath.reset()
                            GraphicsPath.addRoundRect(borderPath, roundRect)
                            // When the border is too thick, the inner cutout is skipped, so the
                            // whole rounded shape is drawn.
                            if (!bigImg) {
                                // Cut out the inner rounded rect, shrunk by the stroke width
                                val inner = PathFactory.create()
                                // The inner rect is relative to the rect's own left and top; a
                                // 100x60 rect with a 4-pixel stroke gives an inner rect from (4,
                                // 4) to (96, 56).
                                val innerRight = roundRect.right - roundRect.left - borderRadius
                                val innerBottom = roundRect.bottom - roundRect.top - borderRadius
                                // Each corner radius is shrunk by the stroke, so the inner curve
                                // follows the outer one.
                                val topLeftRadius = CornerRadii.shrink(borderRadius, roundRect.topLeftRadius)
                                val topRightRadius = CornerRadii.shrink(borderRadius, roundRect.topRightRadius)
                                val bottomLeftRadius = CornerRadii.shrink(borderRadius, roundRect.bottomLeftRadius)
                                val bottomRightRadius = CornerRadii.shrink(borderRadius, roundRect.bottomRightRadius)
                                GraphicsPath.addRoundRect(
                                    inner,
                                    RoundRect(
                                        borderRadius,
                                        borderRadius,
                                        innerRight,
                                        innerBottom,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius
                                    )
                                )
                                borderPath.combine(borderPath, inner, 0)
                            }
                            drawResult = scope.onDraw(OutlineDrawBlock(8, borderPath, brush))
                        }
                    } else if (newBrush is RectOutline) {
                        val cornerEffect = node.brush
                        // A too-thick border fills the whole size from the origin; otherwise a
                        // stroke of the capped width runs from the half-width offset to the inset
                        // pair, e.g. (2, 2) to (96, 46).
                        val botStart = if (bigImg) 0L else plus
                        val botEnd = if (bigImg) scope.cacheParams.size() else topRight
                        val addShape = if (bigImg) FillStyle.instance else StrokeStyle(borderRadius, 0.0f, 0, 0, null, 30)
                        drawResult = scope.onDraw(RectBorderDraw(cornerEffect, botStart, botEnd, addShape))
                    } else {
                        WhenErrors.noBranchMatched()
                        drawResult = null
                    }
                } else {
                    // Reached when the width is negative or the smaller side is zero.
                    drawResult = scope.onDraw(FallbackDrawBlock(11))
                }
                drawResult
            }
            7 -> {
                val viewModel = target as ArticleViewModel
                val respList = value as List<ArticlesResp>
                // Takes only the first response whose type is "monthly_android"; if it or its
                // article list is missing, the state still moves to loaded, with an empty list.
                val resp = respList.firstOrNull { it.type == "monthly_android" }
                val articleList = resp?.articleList
                val list: List<ArticleItem> = if (resp != null && articleList != null) {
                    articleList.map { article ->
                        val id = article.id
                        val icon = article.icon
                        // Each article's colour string is parsed here, once per item.
                        val color = ColorParser.parse(article.color)
                        ArticleItem(color, icon, id)
                    }
                } else {
                    emptyList()
                }
                // Publishes the finished list as a single loaded state, so observers never see a
                // partly built list.
                viewModel.articlesState.updateState(null, ArticlesLoaded(list))
                Unit
            }
            8 -> {
                val receiver = target as SemanticsReceiver
                val traversable = value as TraversableNode
                val semanticsNode = traversable as SemanticsNodeImpl
                // Sets the configured flag before the receiver's properties are applied, then
                // invalidates the node's semantics; the branch returns false.
                semanticsNode.configured = true
                semanticsNode.properties.invoke(receiver)
                NodeInvalidation.invalidateSemantics(semanticsNode)
                false
            }
            9 -> {
                val info = target as UserInfo
                val entries = value as List<IdEntry>
                val list = entries.map { it.id }
                // An empty id list launches nothing; otherwise the task runs on the app-wide scope
                // with the ids and the user's id.
                if (list.isNotEmpty()) {
                    val scope = AppScope.instance
                    val userId = info.userId
                    Coroutines.launch(scope, null, null, SuspendTask(list, userId, null, 8), 3)
                }
                Unit
            }
            10 -> {
                // Returns the already prepared view; the context only has its type checked.
                val view = target as PreparedView
                value as Context
                view
            }
            11 -> {
                val host = target as WidgetHost
                val widget = value as BigWidget
                // Prints the widget name followed directly by "clicked!", with no space between
                // them.
                val toString = widget.widgetEntity.name + "clicked!"
                print(toString)
                val pageIndex = host.pageIndex
                val sizeType = widget.widgetEntity.sizeType
                val id = widget.widgetEntity.id
                val lifecycle = host.lifecycle
                // The shared reference holds at most one lifecycle scope per lifecycle and is read
                // and written only through atomic operations.
                val scopeRef = (lifecycle.scopeHolder as ScopeRefHolder).scopeRef as AtomicReference<Any?>
                // Lazily creates the lifecycle-bound scope, registering it once
                var scope: LifecycleScope
                // When the reference is empty, a scope with a supervisor job on the immediate main
                // dispatcher is built and installed with compareAndSet. Only the caller whose
                // install succeeds launches the registration task; one that loses rereads the
                // reference and uses the scope that won.
                register@ while (true) {
                    val existing = scopeRef.get() as LifecycleScope?
                    if (existing != null) {
                        scope = existing
                        break
                    }
                    val context = Coroutines.supervisorJob() + MainDispatcherHolder.dispatcher.immediate
                    scope = LifecycleScope(lifecycle, context)
                    do {
                        if (scopeRef.compareAndSet(null, scope)) {
                            Coroutines.launch(scope, MainDispatcherHolder.dispatcher.immediate, null, RegisterTask(scope, null, 12), 2)
                            break@register
                        }
                    } while (scopeRef.get() == null)
                }
                // The click work runs on the worker dispatcher inside the lifecycle scope and
                // carries the widget id, page index and size type.
                Coroutines.launch(
                    scope,
                    BackgroundDispatchers.worker,
                    null,
                    WidgetClickTask(id, pageIndex, sizeType, host, host, null),
                    2
                )
                Unit
            }
            12 -> {
                // A null bitmap clears the rotate image.
                val bitmap = target as Bitmap?
                ((value as View).findViewById<View>(R.id.iv_rotate) as ImageView).setImageBitmap(bitmap)
                Unit
            }
            13 -> {
                val launcher = target as AppLauncher
                val result = value as LaunchResult
                // Only a failed launch shows a short toast; any other result does nothing.
                if (result is LaunchFailed) {
                    Toast.makeText(launcher.context, R.string.control_unable_to_open_app, Toast.LENGTH_SHORT).show()
                }
                Unit
            }
            14 -> {
                val player = target as ExoPlayer?
                val context = value as Context
                // Builds a player view with no on-screen controls, bound to the given player,
                // which may be null.
                val playerView = PlayerView(context)
                playerView.useController = false
                playerView.player = player
                playerView
            }
            15 -> {
                val controller = target as PlaybackController
                controller.position = value as Long?
                val range = controller.clipRange.value as ClipRange
                val state = controller.playState
                // Pauses only while playing once the position reaches or passes the clip end, e.g.
                // end 5000 and position 5000 pauses. A null position throws at !! only in the
                // Playing state.
                if (state.value == PlayState.Playing && controller.position!! >= range.end) {
                    state.updateState(null, PlayState.Paused)
                }
                Unit
            }
            16 -> {
                val holder = target as MetricsHolder
                holder.metrics = value as LayoutMetrics
                Unit
            }
            17 -> {
                // Any call sets the failure flag, even one with a null exception.
                val holder = target as IoStateHolder
                value as IOException?
                holder.ioFailed = true
                Unit
            }
            18 -> {
                (target as StringConsumer).consume(value as String?)
                Unit
            }
            // Hands the call to a ChargingRewardEarned built with this same index and target.
            19 -> ChargingRewardEarned(caseIndex, target).invoke(value)
            20 -> {
                // Clips the content to the path: it saves the canvas, clips and draws, and
                // restores in finally, so the clip is removed even if drawing throws.
                val clipPath = target as GraphicsPath
                val contentScope = value as ContentScope
                val drawContext = contentScope.drawScope.drawContext
                val previousSize = drawContext.currentSize()
                drawContext.canvas().save()
                try {
                    ((drawContext.transform as DrawHandle).drawContext as DrawContextImpl).canvas().clipPath(clipPath, 1)
                    contentScope.drawContent()
                } finally {
                    DrawContexts.restore(drawContext, previousSize)
                }
                Unit
            }
            21 -> {
                val registry = target as KeyRegistry
                val string = value as String
                registry.remove(string)
                Unit
            }
            22 -> {
                val selection = target as ListSelection
                val packed = (value as PointerPosition).packed
                var found: Any? = null
                // Scans the visible items in layout order and stops at the first whose span holds
                // the pointer's x.
                for (candidate in selection.listState.layoutInfo().visibleItems) {
                    val item = candidate as VisibleItem
                    val start = item.offset
                    val end = item.size + start
                    val x = Float.fromBits((packed shr 32).toInt()).toInt()
                    // Both ends are inclusive, so with items at 0..100 and 100..200, x = 100
                    // selects the first one.
                    if (start <= x && x <= end) {
                        found = candidate
                        break
                    }
                }
                val item = found as VisibleItem?
                if (item != null) {
                    // No match leaves the selection unchanged; a match updates the item, key and
                    // offset together.
                    selection.selectedItem.value = item
                    selection.selectedKey.value = item.key
                    selection.selectedOffset.setIntValue(item.offset)
                }
                Unit
            }
            23 -> {
                val controller = target as RefreshController
                value as StateEvent
                // Any state event triggers a refresh; the event itself only has its type checked.
                RefreshController.refresh(controller)
                Unit
            }
            24 -> {
                val currentTextValue = target as EditCommand
                val newTextValue = value as EditCommand
                // Marks the captured command with " > " by identity and pads the others with three
                // spaces, so a printed list lines up.
                val prefix = if (currentTextValue === newTextValue) " > " else "   "
                // Text commands report only the text length and cursor position, not the text
                // itself.
                val description = when (newTextValue) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${newTextValue.annotatedText.text.length}, " +
                            "newCursorPosition=${newTextValue.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${newTextValue.annotatedText.text.length}, " +
                            "newCursorPosition=${newTextValue.newCursorPosition})"
                    is SetComposingRegionCommand -> newTextValue.toString()
                    is DeleteSurroundingTextCommand -> newTextValue.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> newTextValue.toString()
                    is SetSelectionCommand -> newTextValue.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> {
                        // A class with no simple name, such as an anonymous one, prints the
                        // placeholder name.
                        val name = newTextValue::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                prefix + description
            }
            25 -> {
                val nativeAd = target as LoadedNativeAd
                val ad = nativeAd.icon
                val adView = value as NativeAdView
                // The tag records the ad last bound to this view, so binding the same ad again,
                // checked by identity, does nothing.
                if (adView.getTag() !== nativeAd) {
                    val mediaView: MediaView? = adView.mediaView
                    if (mediaView != null) {
                        // A RemoteException while reading the media content is logged and treated
                        // as no media.
                        val sdkMediaContent: MediaContentWrapper? = try {
                            val delegate = nativeAd.delegate
                            if (delegate.mediaContent() != null) {
                                MediaContentWrapper(delegate.mediaContent())
                            } else {
                                null
                            }
                        } catch (e: RemoteException) {
                            AdLogger.logFailure()
                            null
                        }
                        mediaView.setMediaContent(sdkMediaContent)
                    }

                    val iconView = adView.iconView as? ImageView
                    if (iconView != null) {
                        // The icon is hidden when the ad has no drawable.
                        iconView.setImageDrawable(ad?.drawable as Drawable?)
                        iconView.visibility = if ((ad?.drawable as Drawable?) != null) View.VISIBLE else View.GONE
                    }

                    val headlineView = adView.headlineView as? TextView
                    if (headlineView != null) {
                        // Null text is shown as an empty string; the view stays visible.
                        headlineView.text = nativeAd.headline() ?: ""
                    }

                    val bodyView = adView.bodyView as? TextView
                    if (bodyView != null) {
                        bodyView.text = nativeAd.body() ?: ""
                        val body = nativeAd.body()
                        // The body view is hidden when the body is null or empty.
                        bodyView.visibility = if (body != null && body.length != 0) View.VISIBLE else View.GONE
                    }

                    val callToActionView = adView.callToActionView as? TextView
                    if (callToActionView != null) {
                        callToActionView.text = nativeAd.callToAction() ?: ""
                        val callToAction = nativeAd.callToAction()
                        callToActionView.visibility =
                            if (callToAction == null || callToAction.length == 0) View.GONE else View.VISIBLE
                    }

                    // Registers the ad after all of its asset views are filled, then tags the view
                    // so later calls for this ad skip.
                    adView.setNativeAd(nativeAd)
                    adView.setTag(nativeAd)
                }
                Unit
            }
            26 -> {
                val resolver = target as TypefaceResolver
                val request = value as TypefaceRequest
                // Resolves again with the request's first field set to null, keeping weight,
                // style, synthesis and cache key, and returns the resolved value.
                resolver.resolve(
                    TypefaceRequest(
                        null,
                        request.fontWeight,
                        request.fontStyle,
                        request.fontSynthesis,
                        request.cacheKey
                    )
                ).value
            }
            27 -> {
                val viewModel = target as QueryViewModel
                val text = value as String
                // Stores the typed text as the query state.
                viewModel.query.updateState(null, text)
                Unit
            }
            28 -> {
                val viewModel = target as InputViewModel
                val text = value as String
                viewModel.input.updateState(null, text)
                Unit
            }
            else -> {
                // Any index outside 0 to 28 lands here and returns a disposer tagged 8 that
                // captures the holder; the scope only has its type checked.
                val holder = target as EffectHolder
                value as EffectScope
                EffectDisposer(8, holder)
            }
        }
    }
}
