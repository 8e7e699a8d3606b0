/*
 * A Modifier node that tracks, in leftNode, the descendant TreeNode2 whose area holds a payload's
 * position, with rightNode as a fallback target. attach hit-tests the position, moves between the
 * old and new node and forwards the payload down the chosen branch. The detach methods walk the
 * same links, right first for detachLeft and detachRight, while detachAll clears them.
 */
package unnamed

import androidx.compose.ui.Modifier

class TreeNode2 : Modifier.Node(), Attachable, Timed {

    /**
     * Written only through setTime.
     */
    var nodeTime = 0L

    override fun getValue(): Any? {
        return NodeKeys.treeNodeKey
    }

    var leftNode: TreeNode2? = null
    var rightNode: TreeNode2? = null

    /**
     * Clearing both links on recycle keeps a reused node from pointing at earlier children.
     */
    override fun onRecycle() {
        leftNode = null
        rightNode = null
    }

    override fun setTime(l: Long) {
        this.nodeTime = l
    }

    /**
     * The cached left node is kept while it still holds the position; otherwise an unattached node
     * finds nothing, and an attached one stops at the first TreeNode2 in its subtree that holds
     * the point.
     */
    fun attach(pb: Payload2) {
        val current = leftNode
        var newNode = if (current != null && current.isPointInside(pb.position())) {
            current
        } else if (!node.isAttached) {
            null
        } else {
            // 在子树中查找包含该位置的节点
            var found: Attachable? = null
            visitSubtree(this) { child ->
                if (child is TreeNode2 && child.isPointInside(pb.position())) {
                    found = child
                    TraverseResult.Cancel
                } else {
                    TraverseResult.Continue
                }
            }
            found as TreeNode2?
        }
        // This covers four cases: a first hit, a lost hit that falls back to rightNode, a switch
        // between nodes, and the same node again.
        if (newNode != null && current == null) {
            newNode.detachLeft()
            newNode.attach(pb)
            rightNode?.detachAll()
        } else if (newNode == null && current != null) {
            rightNode?.let {
                it.detachLeft()
                it.attach(pb)
            }
            current.detachAll()
        } else if (newNode != current) {
            newNode?.detachLeft()
            newNode?.attach(pb)
            current?.detachAll()
        } else {
            // When both the hit and rightNode are null, the payload goes nowhere.
            newNode?.attach(pb) ?: rightNode?.attach(pb)
        }
        // Caching the hit lets the next call skip the subtree search while the position stays
        // inside it.
        leftNode = newNode
    }

    /**
     * Follows rightNode when it is set, otherwise leftNode, down to a node that has neither link.
     */
    fun detachLeft() {
        // 右分支优先
        if (rightNode == null) {
            // 右分支不存在→转向左分支
            if (leftNode != null) {
                // 处理左分支
                leftNode?.detachLeft()
            }
        } else {
            // 右分支存在 → 继续向右分支递归
            rightNode?.detachLeft()
        }
    }

    // 分离右侧节点
    fun detachRight() {
        // 右分支优先
        if (rightNode == null) {
            // 右分支不存在→转向左分支
            if (leftNode != null) {
                // 处理左分支
                leftNode?.detachRight()
            }
        } else {
            // 右分支存在 → 继续向右分支递归
            rightNode?.detachRight()
        }
    }

    // 完全分离当前节点及其所有后代节点
    fun detachAll() {
        // 递归清理所有子节点
        rightNode?.detachAll()
        // Only leftNode is cleared afterwards; rightNode stays linked.
        leftNode?.detachAll()

        // 清空左节点引用
        leftNode = null
    }

    /**
     * Returns false once neither link is set.
     */
    fun hasAttachedNode(): Boolean {
        // 左分支优先，左分支不存在时查询右分支
        val left = leftNode ?: return rightNode?.hasAttachedNode() ?: false
        return left.hasAttachedNode()
    }

}
