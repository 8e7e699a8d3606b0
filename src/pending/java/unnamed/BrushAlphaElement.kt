/*
 * Describes a Modifier node that carries a painter and an alpha. getBuffer builds a fresh
 * BrushAlphaNode from both values, and setBuffer copies them onto an existing node; equals and
 * hashCode decide whether that copy is needed.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class BrushAlphaElement(
    val painter:Painter,
    val alpha: Float ,
): HolderBase(
) {
    override fun getBuffer(): Modifier.Node {
        val node = BrushAlphaNode()
        node.painter = painter
        node.alpha = alpha
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushAlphaElement) return false

        // Painters match only by identity, so a distinct but equal-looking painter instance counts
        // as a change.
        return if (this.painter !== other.painter) false
        else alpha ==other.alpha
    }

    override fun setBuffer(node: Modifier.Node,) {
        (node as BrushAlphaNode).run {
            painter = this@BrushAlphaElement.painter
            alpha = this@BrushAlphaElement.alpha
        }
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

}
