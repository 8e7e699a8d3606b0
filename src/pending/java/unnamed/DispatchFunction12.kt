/*
 * Each instance runs one branch of a single `when`, chosen by the fixed `kind`, with `target` as
 * the object that branch works on and the invoked argument as its input. Branches cast `target`
 * and `value` to the types they expect, so a mismatched pairing fails with a ClassCastException.
 * Branches return the value their caller needs: a Boolean, a consumed Float, a copied range, or
 * Unit.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaMuxer
import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * A single-argument function shared by several call sites: [kind] selects what [invoke] does with [target].
 */
class DispatchFunction12(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    /** Passes the data of each [TextContextMenuDataNode] it is invoked with to [target]. */
    constructor(target: DispatchFunction12, builder: TextContextMenuBuilder) : this(9, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any `kind` outside 0..16 falls through to the last branch, which draws with a brush.
        return when (kind) {
            0 -> {
                val predicate = (target as PredicateNode).predicate
                // A node without a predicate accepts every value.
                if (predicate != null) predicate.test(value) else true
            }
            1 -> {
                val scrollState = target as ScrollState
                val delta = value as Float
                val position = scrollState.a
                // The remainder kept in `f` from the previous call is added back here, so
                // fractional deltas add up over several calls.
                val absolute = position.h() + delta + scrollState.f
                // The target is clamped to 0..the upper bound, and `changed` records whether
                // clamping happened.
                val coerced = absolute.coerceIn(0f, scrollState.e.h().toFloat())
                val changed = absolute != coerced
                val consumed = coerced - position.h()
                // For example, a consumed amount of 2.6 rounds to 3, so 3 is applied and -0.4 is
                // carried to the next call.
                val consumedRounded = Math.round(consumed)
                position.i(position.h() + consumedRounded)
                // Keep the sub-pixel remainder for the next delta.
                scrollState.f = consumed - consumedRounded
                // When clamping cuts the scroll short, the unrounded consumed amount is returned;
                // otherwise the whole delta is reported as used.
                if (changed) consumed else delta
            }
            2 -> {
                val mapper = target as OffsetMapper
                val offset = value as Offset
                // Maps the offset from the mapper's `from` space into its `to` space and wraps the
                // result in a new Offset.
                Offset(mapper.mapOffset(mapper.from, offset.a, mapper.to))
            }
            3 -> {
                val handler = target as TextDragHandler
                val change = value as PointerInputChange
                val position = change.c
                val state = handler.fieldState as TextFieldInputState
                var consumed = true
                // The selection follows the drag only when the field is focused, its laid-out text
                // is non-empty and its layout coordinates are attached.
                if (state.hasFocus() && state.layoutResult().layoutInput.text.length != 0 &&
                    state.layoutCoordinates?.coordinates() != null
                ) {
                    handler.updateSelection(state.layoutResult(), position, false, SelectionAdjustment.v0)
                } else {
                    consumed = false
                }
                // The pointer change is consumed only when the selection was updated, so an
                // ignored drag stays available to other handlers.
                if (consumed) {
                    change.a()
                }
                Unit
            }
            4 -> {
                val manager = target as SingleSubscriptionSnapshotFlowManager
                val subscription = manager.g
                if (manager.g != subscription) {
                    PreconditionErrors.throwError("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val watchSet = manager.workingWatchSet
                val soleWatched = manager.workingSoleWatchedObject
                // Watched objects are kept in one of two forms: a single slot for the first
                // object, then a set once there are more. Both are never filled at once.
                if (watchSet == null) {
                    if (soleWatched == null) {
                        manager.workingSoleWatchedObject = value
                    } else {
                        // A second object is watched: switch from the single slot to a set.
                        val set = MutableScatterSet()
                        set.a(soleWatched)
                        set.a(value)
                        manager.workingWatchSet = set
                        manager.workingSoleWatchedObject = null
                    }
                } else {
                    if (soleWatched != null) {
                        // A filled set together with a filled single slot breaks that invariant
                        // and raises an error.
                        PreconditionErrors.throwError("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.a(value)
                }
                Unit
            }
            // Unwraps the event, converts it and hands the result to the handler.
            5 -> (target as EventHandler).handle(EventConverter.convert((value as EventWrapper).event))
            6 -> {
                val observer = target as SnapshotStateObserver
                // All reads are recorded while holding the observer's lock object `g`.
                synchronized(observer.g) {
                    val scopeMap = observer.i!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var reads = scopeMap.c
                    // The read map for the current scope is created on first use and stored before
                    // any read is recorded into it.
                    if (reads == null) {
                        reads = MutableObjectIntMap()
                        scopeMap.c = reads
                        scopeMap.f.m(scope, reads)
                    }
                    scopeMap.b(value, token, scope, reads)
                }
                Unit
            }
            7 -> {
                val drawable = target as Drawable
                val drawScope = value as DrawScope
                val canvas = drawScope.drawContext.canvas
                // The bounds are the draw area's packed width and height, truncated to Int. For
                // example, a 100.7 x 50.2 area gives bounds 0, 0, 100, 50.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.size shr 32).toInt()).toInt(),
                    Float.fromBits((0xffffffffL and drawScope.size).toInt()).toInt()
                )
                // The drawable paints onto the platform canvas that backs the Compose canvas.
                drawable.draw(NativeCanvasInterop.nativeCanvas(canvas))
                Unit
            }
            8 -> {
                val callbackTarget = target as CallbackTarget
                (value as (Any?) -> Any?).invoke(callbackTarget)
                Unit
            }
            9 -> {
                val outer = target as DispatchFunction12
                val node = value as TraversableNode
                // Each matching node passes its data to the outer function, and returning true
                // lets the traversal continue. Any other node type is rejected.
                if (node is TextContextMenuDataNode) {
                    outer.invoke(node.B0)
                    true
                } else {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
            }
            10 -> {
                val scrollState = target as BoundedScrollState
                var delta = value as Float
                val offset = scrollState.offset
                // Delta is trimmed so the offset stays within 0..maxOffset. For example, offset
                // 90, max 100 and delta 20 give delta 10. Offset 5 and delta -8 give delta -5.
                val next = offset.h() + delta
                val maxOffset = scrollState.maxOffset
                if (next > maxOffset.h()) {
                    delta = maxOffset.h() - offset.h()
                } else if (next < 0f) {
                    delta = -offset.h()
                }
                offset.i(offset.h() + delta)
                // The possibly trimmed delta is returned as the amount consumed.
                delta
            }
            11 -> {
                val styles = target as TextLinkStyles
                var range = value as AnnotatedRange
                val annotation = range.item as AnnotationItem?
                // Links without their own styles take the default ones.
                if (annotation is LinkAnnotationUrl) {
                    // A URL link with its own styles is left unchanged; one without styles is
                    // copied with the default styles, keeping its url and listener.
                    if (annotation.styles == null) {
                        val url = annotation.url
                        val listener = annotation.linkInteractionListener
                        return range.copy(item = LinkAnnotationUrl(url, styles, listener))
                    }
                }
                if (annotation is LinkAnnotationClickable) {
                    // A clickable link with no styles of its own is rebuilt the same way, keeping
                    // its tag and listener.
                    if (annotation.styles == null) {
                        val tag = annotation.tag
                        val listener = annotation.linkInteractionListener
                        range = range.copy(item = LinkAnnotationClickable(tag, styles, listener))
                    }
                }
                range
            }
            12 -> {
                val viewModel = target as ToggleViewModel
                val enabled = value as Boolean
                // A ToggleUpdateBlock carrying the new enabled value is handed to `BuildersKt.K`
                // along with the view model.
                BuildersKt.K(ViewModelKt.a(viewModel), null, null, ToggleUpdateBlock(viewModel, enabled, null, 5), 3)
                Unit
            }
            13 -> {
                val node = target as PointerCallbackNode
                node.callback!!
                true
            }
            14 -> {
                val viewModel = target as UserGuideViewModel
                val articles = value as List<ArticlesResp>
                // Only the first entry of type "userguide_android" is used. A missing entry or a
                // null article list gives an empty list of items.
                val guide = articles.firstOrNull { it.type == "userguide_android" }
                val items = guide?.articleList?.map { article ->
                    UserGuideItem(article.id, article.title)
                } ?: emptyList()
                val state = viewModel.state
                val newState = UserGuideState(items)
                // The whole state is replaced with a new UserGuideState each time.
                state.value = newState
                Unit
            }
            15 -> {
                val encoder = target as VideoEncoder
                val index = value as Int
                val codec: MediaCodec = encoder.codec
                val outputBuffer: ByteBuffer? = codec.getOutputBuffer(index)
                val flags = encoder.bufferInfo().flags
                // Codec config data is not written as a sample.
                if ((encoder.bufferInfo().flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    encoder.bufferInfo().size = 0
                }
                // A buffer that is empty, or was emptied as codec config, skips the muxer and goes
                // straight to release.
                if (encoder.bufferInfo().size != 0) {
                    if (!encoder.muxerStarted) {
                        // Writing before the muxer has started is reported through EncoderErrors,
                        // and null is returned.
                        EncoderErrors.fail("muxer hasn't started")
                        return null
                    }
                    val offset = encoder.bufferInfo().offset
                    val presentationTimeUs = encoder.bufferInfo().presentationTimeUs
                    // Position and limit select just the sample's bytes. For example, offset 16
                    // and size 512 select bytes 16..527.
                    if (outputBuffer != null) {
                        (outputBuffer as Buffer).position(encoder.bufferInfo().offset)
                    }
                    if (outputBuffer != null) {
                        (outputBuffer as Buffer).limit(encoder.bufferInfo().offset + encoder.bufferInfo().size)
                    }
                    if (outputBuffer != null) {
                        val muxer: MediaMuxer = encoder.muxer!!
                        muxer.writeSampleData(encoder.trackIndex, outputBuffer, encoder.bufferInfo())
                    }
                    val size = encoder.bufferInfo().size
                }
                // Every buffer that reaches this line is returned to the codec without rendering,
                // whether it was written or skipped.
                codec.releaseOutputBuffer(index, false)
                Unit
            }
            16 -> {
                val tracker = target as ResultTracker
                // Success is announced first, and then SUCCESS is stored under the tracker's key.
                SuccessNotifier.instance.notifySuccess()
                tracker.statuses.put(tracker.key, ResultStatus.SUCCESS)
                Unit
            }
            else -> {
                val brush = target as Brush
                val drawScope = value as DrawScope
                // The stroke width starts from 1.5 and both radii from 24, each passed through
                // `drawScope.k0`.
                val stroke = Stroke(drawScope.k0(1.5f), 0f, 1, 0, null, 26)
                val radiusX = drawScope.k0(24f)
                val radiusY = drawScope.k0(24f)
                // The radii are packed into one Long with x in the high 32 bits and y in the low
                // 32 bits, the same layout used for sizes.
                DrawScope.J0(
                    drawScope,
                    brush,
                    0L,
                    0L,
                    (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL),
                    stroke,
                    214
                )
                Unit
            }
        }
    }
}
