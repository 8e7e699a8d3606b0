/*
 * Bundles many unrelated single-argument callbacks into one Function1 class. kind picks the
 * branch, and target is the receiver that branch casts to its own type. value is the callback
 * argument, cast per branch as well, so a mismatched kind, target or value fails with
 * ClassCastException. Branches cover database helper creation, predicates, view model task
 * launches, navigation options, scroll and drag offsets, text selection, observation tracking,
 * drawing, link listeners, video muxing and task status.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams
import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavOptionsBuilder

class MultiCaseFunction(val kind: Int, val target: Any?) : Function1<Any?, Any?> {

    /**
     * key is not stored; the instance wraps owner as target, so branch 12 forwards context menu
     * data to it.
     */
    constructor(owner: MultiCaseFunction, key: MenuNodeKey?) : this(12, owner)

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val database = target as DatabaseHolder
                val config = value as DatabaseConfig
                return database.createOpenHelper(config)
            }

            1 -> {
                val predicate = (target as PredicateOwner).predicate
                // A null predicate accepts every value.
                return if (predicate != null) predicate.test(value) else true
            }

            2 -> {
                val viewModel = target as SelectionViewModel
                val index = (value as IndexedItem).index
                val itemId = viewModel.itemId
                if (itemId != null) {
                    // Without an item id nothing is launched; the launch is fire-and-forget in the
                    // view model's scope.
                    CoroutineBuilders.start(ViewModelScopes.scopeOf(viewModel), null, null, ItemTask(itemId, index, null, 4), 3)
                }
                return Unit
            }

            3 -> {
                SaveWayBack(kind, target).invoke(value as NavOptionsBuilder)
                return Unit
            }

            4 -> {
                val scroll = target as LazyListState
                val delta = value as Float
                val position = scroll.position
                // The accumulator carries the fractional remainder from earlier calls, so
                // sub-pixel deltas add up over time instead of being lost to rounding.
                val absolute = position.read() + delta + scroll.accumulator
                val clamped = Ranges.coerceIn(absolute, 0.0f, scroll.maxPosition.read().toFloat())
                val unchanged = absolute == clamped
                val consumed = clamped - position.read()
                val rounded = Math.round(consumed)
                position.write(position.read() + rounded)
                scroll.accumulator = consumed - rounded
                // Returns the clamped amount only when clamping happened, otherwise the full
                // delta. For example, position 10, delta 2.7, accumulator 0.2 and max 100 give
                // 12.9 unclamped. That is 2.9 consumed, position 13 and accumulator -0.1, and 2.7
                // is returned. Position 98, delta 5 and max 100 clamp to 100 and return 2.
                return if (!unchanged) consumed else delta
            }

            5 -> {
                val handler = target as DragHandler
                val offset = value as Offset
                // The packed offset is adjusted against the handler's origin and scale, and the
                // result is packed again.
                val adjusted = handler.adjust(handler.origin, offset.packed, handler.scale)
                return Offset(adjusted)
            }

            6 -> {
                val controller = target as SelectionController
                val change = value as PointerChange
                val position = change.position
                val editor = controller.editorState as EditorState
                val handled: Boolean
                // Selection runs only for a focused editor with non-empty text and an available
                // layout; consuming the change marks the pointer event as handled.
                if (editor.hasFocus() && editor.currentValue().annotated.text.length != 0 && editor.layoutHolder?.layoutResult() != null) {
                    controller.selectAt(editor.currentValue(), position, false, SelectionRule.WORD)
                    handled = true
                } else {
                    handled = false
                }
                if (handled) {
                    change.consume()
                }
                return Unit
            }

            7 -> {
                val manager = target as SubscriptionWatchManager
                val subscription = manager.subscription!!
                if (manager.subscription != subscription) {
                    Checks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                // The first watched value is kept alone. A second value promotes both into a new
                // WatchSet and clears the single slot, and later values go into the set. The
                // single slot and the set are never both non-null.
                val watchSet = manager.workingWatchSet
                val soleWatched = manager.workingSoleWatchedObject
                if (watchSet == null) {
                    if (soleWatched == null) {
                        manager.workingSoleWatchedObject = value
                    } else {
                        WatchSets.DEFAULT
                        val newSet = WatchSet()
                        newSet.add(soleWatched)
                        newSet.add(value)
                        manager.workingWatchSet = newSet
                        manager.workingSoleWatchedObject = null
                    }
                } else {
                    if (soleWatched != null) {
                        Checks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.add(value)
                }
                return Unit
            }

            8 -> {
                return (target as ValueMapper).map(Converters.convert((value as SourceItem).value))
            }

            9 -> {
                val registry = target as ObserverRegistry
                synchronized(registry.lock) {
                    // Runs under the registry lock; current and its owner must be non-null or the
                    // !! throws.
                    val scope = registry.current!!
                    val owner = scope.owner!!
                    val token = scope.token
                    var observed = scope.observed
                    // The observed set is created lazily once per scope and registered under its
                    // owner before the value is recorded with the scope token.
                    if (observed == null) {
                        observed = ObservedSet()
                        scope.observed = observed
                        scope.observedByOwner.put(owner, observed)
                    }
                    scope.record(value, token, owner, observed)
                }
                return Unit
            }

            10 -> {
                val drawable = target as Drawable
                val scope = value as DrawingScope
                val canvas = scope.drawContext().canvas()
                // size is packed as two float bit patterns: width in the high word, height in the low word
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((scope.size() shr 32).toInt()).toInt(),
                    Float.fromBits((scope.size() and 0xffffffffL).toInt()).toInt()
                )
                // Bounds run from the origin to the truncated width and height; drawing goes to
                // the platform canvas unwrapped from the draw context.
                drawable.draw(NativeCanvases.unwrap(canvas))
                return Unit
            }

            11 -> {
                val pane = target as PaneState
                @Suppress("UNCHECKED_CAST")
                (value as (Any?) -> Any?).invoke(pane)
                return Unit
            }

            12 -> {
                val owner = target as MultiCaseFunction
                val node = value as TraversableNode
                var result: Any? = null
                // Data from a ContextMenuDataNode is forwarded to the owner and reported as true;
                // any other node hits the illegal-state error instead.
                if (node is ContextMenuDataNode) {
                    owner.invoke(node.data)
                    result = true
                } else {
                    Errors.illegalState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                return result
            }

            13 -> {
                val bounded = target as BoundedOffset
                var delta = value as Float
                val offset = bounded.offset
                // Clamps delta so the offset stays within 0..limit and returns the amount actually
                // applied. For example, offset 8, limit 10 and delta 5 give delta 2 and offset 10.
                // Delta -12 gives -8 and offset 0.
                val next = offset.read() + delta
                val limit = bounded.limit
                if (next > limit.read()) {
                    delta = limit.read() - offset.read()
                } else if (next < 0.0f) {
                    delta = -offset.read()
                }
                offset.write(offset.read() + delta)
                return delta
            }

            14 -> {
                val listener = target as LinkListener
                var item = value as RangeItem
                val linkTarget = item.payload as RangeTarget
                // A listener is attached only to targets that lack one. A UrlTarget copy is
                // returned at once, a ClickableTarget is replaced, and any other item is returned
                // unchanged.
                if (linkTarget is UrlTarget && linkTarget.listener == null) {
                    return RangeItem.copyWith(item, UrlTarget(linkTarget.value, listener, linkTarget.styles), 0, 14)
                }
                if (linkTarget is ClickableTarget && linkTarget.listener == null) {
                    item = RangeItem.copyWith(item, ClickableTarget(linkTarget.value, listener, linkTarget.styles), 0, 14)
                }
                return item
            }

            15 -> {
                val viewModel = target as ToggleViewModel
                val enabled = value as Boolean
                // Launches a view model task carrying the toggle value; the call returns without
                // waiting for it.
                CoroutineBuilders.start(ViewModelScopes.scopeOf(viewModel), null, null, ViewModelTask(viewModel, enabled, null, 6), 3)
                return Unit
            }

            16 -> {
                (target as OverlayController).anchor!!
                return true
            }

            17 -> {
                val viewModel = target as GuideViewModel
                val list = value as List<*>
                // Every element is cast to ArticlesResp. Only the first one typed
                // "userguide_android" is used, and when none matches the UI state gets an empty
                // list.
                val resp = list.firstOrNull { (it as ArticlesResp).type == "userguide_android" } as ArticlesResp?
                val items: List<GuideItem> = resp?.articleList?.map { GuideItem(it.id, it.title) } ?: emptyList()
                viewModel.uiState.replace(null, GuideUiState(items))
                return Unit
            }

            18 -> {
                val encoder = target as VideoEncoder
                val index = value as Int
                val codec = encoder.codec
                val outputBuffer = codec.getOutputBuffer(index)
                val flags = encoder.bufferInfo().flags
                // codec config data is not written to the muxer
                if ((encoder.bufferInfo().flags and 2) != 0) {
                    encoder.bufferInfo().size = 0
                }
                // Zero-size buffers, including the config data cleared above, are released without
                // being written.
                if (encoder.bufferInfo().size != 0) {
                    // Writing needs a started muxer; otherwise the branch warns and returns null
                    // instead of Unit.
                    if (!encoder.muxerStarted) {
                        Logs.warn("muxer hasn't started")
                        codec.releaseOutputBuffer(index, false)
                        return null
                    }
                    val offset = encoder.bufferInfo().offset
                    val presentationTimeUs = encoder.bufferInfo().presentationTimeUs
                    // Narrows the buffer to offset..offset+size so the muxer reads only the valid
                    // sample bytes.
                    outputBuffer?.position(encoder.bufferInfo().offset)
                    outputBuffer?.limit(encoder.bufferInfo().offset + encoder.bufferInfo().size)
                    if (outputBuffer != null) {
                        encoder.muxer!!.writeSampleData(encoder.trackIndex, outputBuffer, encoder.bufferInfo())
                    }
                    val size = encoder.bufferInfo().size
                }
                codec.releaseOutputBuffer(index, false)
                return Unit
            }

            19 -> {
                val outline = target as OutlineShape
                val scope = value as DrawingScope
                val stroke = StrokeStyle(scope.toPx(1.5f), 0.0f, 1, 0, null, 26)
                val width = scope.toPx(24.0f)
                val height = scope.toPx(24.0f)
                DrawingScope.drawShape(
                    scope,
                    outline,
                    0L,
                    0L,
                    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                    stroke,
                    214
                )
                return Unit
            }

            else -> {
                // Reached by any kind outside 0..19: signals the notifier and marks the tracker's
                // task key as SUCCESS.
                val tracker = target as TaskTracker
                Notifier.signal()
                tracker.statuses.put(tracker.taskKey, TaskStatus.SUCCESS)
                return Unit
            }
        }
    }
}
