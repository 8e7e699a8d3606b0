/*
 * A no-argument callback whose kind picks one of fifteen actions on the stored receiver and
 * payload. It covers forwarding key and motion events, refreshing accessibility bounds after a
 * scroll, computing a bounds rectangle, running callbacks and navigation entries, and reading
 * local values. It also visits nodes, launches a repository task, collects semantics along a node
 * chain, applies layer shape and clip, creates a helper, and removes an attach listener. Kinds 0,
 * 1, 3 and 13 return the result of the call they make. Every other kind returns Unit.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.ui.Modifier

class ReceiverAction(
    val kind: Int,
    val receiver: Any?,
    val payload: Any?,
) : BaseLambda(0), () -> Any? {
    /**
     * Builds a kind-11 action, which hands the entry to the listener's accept.
     */
    constructor(listener: EntryListener, entry: NavEntry, flag: Boolean) : this(11, listener, entry)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                ComposeOwner.onKeyEvent(receiver as ComposeOwner, payload as KeyEvent)
            }

            1 -> {
                ComposeOwner.onMotionEvent(receiver as ComposeOwner, payload as MotionEvent)
            }

            // Kind 2 compares the current scroll values with the last recorded ones. Only a change
            // triggers a refresh; a missing last value counts as no change, so the first run just
            // records positions. For example, lastX 10 and a current value of 25 give deltaX 15.
            2 -> {
                val helper = payload as AccessibilityHelper
                val scope = receiver as ScrollObservation
                val horizontal = scope.horizontalRange
                val vertical = scope.verticalRange
                val lastX = scope.lastX
                val lastY = scope.lastY
                val deltaX = if (horizontal != null && lastX != null) (horizontal.value.invoke() as Number).toFloat() - lastX else 0f
                val deltaY = if (vertical != null && lastY != null) (vertical.value.invoke() as Number).toFloat() - lastY else 0f
                if (deltaX != 0f || deltaY != 0f) {
                    // The scrolled node's id is mapped to the helper's virtual view id, which keys
                    // both the node lookup and the pending scroll maps.
                    val virtualId = helper.toVirtualViewId(scope.nodeId)
                    // Refresh the on-screen bounds of both focused nodes after scrolling
                    (helper.currentNodes().get(helper.focusedViewId) as SemanticsEntry?)?.let { entry ->
                        try {
                            // A node whose bounds cannot be computed throws IllegalStateException;
                            // it is skipped so the other refreshes still run.
                            helper.focusedNodeInfo?.setScreenBounds(helper.boundsInScreen(entry))
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    (helper.currentNodes().get(helper.accessibilityFocusedViewId) as SemanticsEntry?)?.let { entry ->
                        try {
                            helper.accessibilityFocusedNodeInfo?.setScreenBounds(helper.boundsInScreen(entry))
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    // The host view is invalidated once per detected scroll, after both focus
                    // rectangles are refreshed.
                    helper.view.invalidate()
                    (helper.currentNodes().get(virtualId) as SemanticsEntry?)?.let { entry ->
                        val p = entry.node ?: return@let
                        // If the entry has no node or root, no pending scroll is queued and no
                        // subtree change is sent.
                        val e = p.root ?: return@let
                        if (horizontal != null) {
                            helper.pendingHorizontalScrolls.put(virtualId, horizontal)
                        }
                        if (vertical != null) {
                            helper.pendingVerticalScrolls.put(virtualId, vertical)
                        }
                        helper.notifySubtreeChanged(e)
                    }
                }
                if (horizontal != null) {
                    // The last positions are stored whether or not a change was found, so the next
                    // call measures its delta from here.
                    scope.lastX = horizontal.value.invoke() as Float?
                }
                if (vertical != null) {
                    scope.lastY = vertical.value.invoke() as Float?
                }
                Unit
            }

            // Kind 3 prefers the provider's result; when the provider is missing or returns null,
            // it falls back to a rectangle at the origin with the layer's size, or null if the
            // tail node is detached.
            3 -> {
                (receiver as (() -> Scope3?)?)?.invoke() ?: run {
                    (payload as LayerCoordinator).takeIf { it.tailNode().attached }?.let { layer ->
                        Rects.of(
                            0L,
                            SizeConversions.toSize(layer.size)
                        )
                    }
                }
            }

            4 -> {
                (receiver as CallbackHolder).callback.invoke(payload as CallbackValue)
                Unit
            }

            5 -> {
                (receiver as EntryController).handleEntry(payload as NavEntry, false)
                Unit
            }

            6 -> {
                (receiver as ResourceDownloader).value = LocalReader.read(payload as LocalNode, ViewLocals.localValue)
                Unit
            }

            7 -> {
                (receiver as ResourceDownloader).value = (payload as ValueNode).currentValue()
                Unit
            }

            8 -> {
                (receiver as NodeVisitor).visit(payload as Modifier.Node)
                Unit
            }

            9 -> {
                // Kind 9 starts the repository's WaitTask as a coroutine in the receiver's scope.
                CoroutineBuilders.launch(
                    receiver as CoroutineScope, null, null, WaitTask(
                        payload as WallpaperRepository,
                        null,
                        16
                    ), 3
                )
                Unit
            }

            10 -> {
                val chain = (receiver as ComposeRoot).nodes
                val result = payload as ResourceDownloader
                // Walks the node chain and applies every semantics node to the collected configuration
                if (((chain.head as Modifier.Node).childKindMask and 8) != 0) {
                    var
                            node: Modifier.Node? = chain.tail as TailNode
                    while (node != null) {
                        if ((node.kindMask and 8) != 0) {
                            var
                                    current: Modifier.Node? = node
                            var stack: ItemArray<Modifier.Node>? = null
                            while (current != null) {
                                if (current is SemanticsModifier) {
                                    val semantics = current as SemanticsModifier
                                    if (semantics.mergesDescendants()) {
                                        // A node that merges descendants replaces the result with
                                        // a fresh configuration, so values applied earlier in the
                                        // walk are dropped from it.
                                        SemanticsConfig().also { result.value = it; it.mergingDescendants = true }
                                    }
                                    if (semantics.clearsSemantics()) (result.value as SemanticsConfig).clearingSemantics =
                                        true
                                    semantics.applySemantics(result.value as Resource)
                                } else if ((current.kindMask and 8) != 0 && current is DelegateHolder) {
                                    // Delegates with bit 8 are gathered: a single one becomes
                                    // current directly, while several push current and each of
                                    // them onto a stack allocated on first need. For example,
                                    // matching delegates A and C leave A and C on the stack and
                                    // current null.
                                    var count = 0
                                    var
                                            delegate: Modifier.Node? = current.firstDelegate
                                    while (delegate != null) {
                                        if ((delegate.kindMask and 8) != 0) {
                                            ++count
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = ItemArray<Modifier.Node>(
                                                        arrayOfNulls<Modifier.Node>(
                                                            16
                                                        )
                                                    )
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.nextDelegate
                                    }
                                    if (count == 1) {
                                        // With exactly one matching delegate, the loop re-runs on
                                        // it without touching the stack.
                                        continue
                                    }
                                }
                                // Otherwise the next node comes from the stack, and the inner walk
                                // ends once current is null.
                                current = CursorUtil.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                Unit
            }

            11 -> {
                (receiver as EntryListener).accept(payload as NavEntry)
                Unit
            }

            // Kind 12 runs the block on the shared layer scope and stores any changed shape or
            // clip on the layer. The host is notified only if parameters were applied before and
            // either the clip changed, or the clip is on and the shape changed. For example, the
            // very first run never notifies.
            12 -> {
                val block = receiver as (Any?) -> Any?
                val scope = LayerCoordinator.layerScope
                block.invoke(scope)
                val layer = payload as LayerCoordinator
                val sameValue = layer.appliedShape == scope.shape
                val deeperContent = layer.appliedClip
                val nextContent = scope.clip
                val contentChanged = deeperContent != nextContent
                // Store the new shape and clip and notify only once parameters were applied before
                if (!sameValue || contentChanged) {
                    layer.appliedShape = scope.shape
                    layer.appliedClip = nextContent
                    if (layer.parametersApplied && (contentChanged || (nextContent && !sameValue))) {
                        layer.host.onShapeChanged()
                    }
                }
                // This is set after the comparison, so the first application stores values
                // silently and later ones can notify.
                layer.parametersApplied = true
                // The outline is rebuilt on every run from the scope's shape, size, layout
                // direction and density, even when nothing changed.
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                Unit
            }

            13 -> {
                // Kind 13 returns the helper built from the context and the referenced value.
                HelperClass.create(
                    receiver as Context,
                    (payload as ResourceRef).value
                )
            }

            else -> {
                (receiver as ComposeHost).removeOnAttachStateChangeListener(payload as AttachListener)
                // Every kind not listed above removes the attach listener from the host.
                Unit
            }
        }
}
