/*
 * Holds an x and y Dp offset for an OffsetNode: getBuffer creates a node with both values,
 * setBuffer overwrites them on a reused node, and equals and hashCode compare both values so an
 * unchanged offset compares equal.
 */
package unnamed

import androidx.compose.ui.Modifier

private class OffsetElement(
    val x: Dp,
    val y: Dp,
) : HolderBase() {

    /**
     * 创建一个自定义Modifier节点必须的方法
     */
    override fun getBuffer(): Modifier.Node {
        val node = OffsetNode()
        node.x = x
        node.y = y
        return node
    }

    /**
     * 修改现有节点的属性必须的方法
     */
    override fun setBuffer(node: Modifier.Node,): Unit = (node as OffsetNode).run {
        this.x = this@OffsetElement.x
        this.y = this@OffsetElement.y
    }

    override fun equals(other: Any?): Boolean {
        if (other !is OffsetElement) return false

        if (x != other.x) return false
        if (y != other.y) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        return result
    }

}
