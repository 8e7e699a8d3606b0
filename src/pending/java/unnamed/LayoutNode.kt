/*
 * Forms a tree of nodes that pass show, hide and content queries down to one of two children.
 * updateChild keeps leftChild pointing at a descendant whose bounds contain the spec's location.
 * rightChild acts as a fallback: it takes updates when no matching descendant exists, and
 * showContent and hideContent prefer it, whereas hasContent consults leftChild first. When the
 * matching child changes, the new one is shown and updated recursively, and the previous subtree
 * is cleared.
 */
package unnamed

import androidx.compose.ui.Modifier

class LayoutNode: Modifier.Node(), ChildProvider, ContentOwner {

    var rightChild: LayoutNode? = null

    var leftChild: LayoutNode? = null

    /**
     * Drops both child links; the key field is left unchanged.
     */
    override fun onReset() {
        rightChild = null
        leftChild = null
    }

    @JvmField
    var key: Long = 0L

    override fun setKey(newKey: Long) {
        this.key = newKey
    }

    /**
     * Delegates to leftChild when present, otherwise to rightChild; a node with neither child
     * reports false.
     */
    fun hasContent(): Boolean =
        if (leftChild == null) {
            rightChild?.hasContent() == true
        } else {
            leftChild?.hasContent() == true
        }

    /**
     * Unlike hasContent, prefers rightChild and falls back to leftChild; with neither child
     * nothing happens.
     */
    fun hideContent() {
        if (rightChild == null) leftChild?.hideContent()
        else rightChild?.hideContent()
    }

    fun updateChild(spec: ChildSpec) {
        val lastChild = leftChild
        // find the new child: keep the current one while it still matches, otherwise search the descendants
        val newChild = if (lastChild != null && ChildBounds.contains(lastChild, ChildSpecs.location(spec))) {
            lastChild
        } else {
            val found: ChildProvider?
            if (!node.isAttached) {
                found = null
            } else {
                val result = MutableReference(0)
                // Each matching LayoutNode is stored in result and the lambda answers false for
                // it, true for nodes that do not match.
                NodeTraversal.visitDescendants(this) { child ->
                    if (child is LayoutNode && ChildBounds.contains(child, ChildSpecs.location(spec))) {
                        result.value = child
                        false
                    } else {
                        true
                    }
                }
                found = result.value as ChildProvider?
            }
            found as LayoutNode?
        }

        when {
            newChild != null && lastChild == null -> {
                // show & update the new child
                newChild.showContent()
                newChild.updateChild(spec)
                // A real match now takes over from the fallback, so the rightChild subtree is
                // cleared.
                rightChild?.clearChildren()
            }
            newChild == null && lastChild != null -> {
                // hide prev, show anchor & update it
                val anchorChild = rightChild
                if (anchorChild != null) {
                    anchorChild.showContent()
                    anchorChild.updateChild(spec)
                }
                lastChild.clearChildren()
            }
            // Reached only when both are non-null but different, because the two cases above
            // already cover exactly one of them being null.
            newChild != lastChild -> {
                // show new, hide prev
                if (newChild != null) {
                    newChild.showContent()
                    newChild.updateChild(spec)
                }
                if (lastChild != null) lastChild.clearChildren()
            }
            // Here newChild equals lastChild and is non-null, so the same child is kept and only
            // updated, without being shown or cleared.
            newChild != null -> {
                // no need to reset, just update
                newChild.updateChild(spec)
            }
            else -> {
                // null child, just update anchor
                rightChild?.updateChild(spec)
            }
        }
        // Assigned last so the branches above can still compare against the previous leftChild; a
        // null value leaves rightChild as the only route for later calls.
        leftChild = newChild
    }

    fun showContent() {
        if (rightChild == null) leftChild?.showContent()
        else rightChild?.showContent()
    }

    /**
     * Recurses through both subtrees but nulls only leftChild, so rightChild stays linked for
     * later calls.
     */
    fun clearChildren() {
        rightChild?.clearChildren()
        leftChild?.clearChildren()
        leftChild = null
    }

    /**
     * Every LayoutNode returns the same shared value, whatever key was set through setKey.
     */
    override fun value(): Any = SharedConstants.layoutNodeKey
}
