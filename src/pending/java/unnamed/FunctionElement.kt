/*
 * Wraps a callback in a modifier element whose node receives it on creation and on every
 * setBuffer. Two elements are equal only when they hold the identical block.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class FunctionElement(val block:Function1<Any,Boolean>):HolderBase() {
    override fun getBuffer():Modifier.Node = FunctionElementNode().apply { this.callback = block }
    override fun equals(other:Any?):Boolean {
        return if (other === this)return true else if ((other is FunctionElement)) block === other.block else false
    }

    override fun setBuffer(node: Modifier.Node) {
        // node must be a FunctionElementNode; any other type throws.
        val t = node as FunctionElementNode
        t.callback = block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
