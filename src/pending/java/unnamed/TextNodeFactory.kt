/*
 * Modifier element that builds a TextNode from six text parameters and, on update, reconfigures an
 * existing node in place. Both paths pass null for the node's first two arguments. equals and
 * hashCode cover all six fields, so an element with identical settings compares equal to the
 * previous one.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class TextNodeFactory(
    val style: TextAlign,
    val italic: Orientation,
    val bold: Boolean,
    val shadow: Boolean,
    val tree: Shadow?,
    val alignment: TextOverflow?
) : HolderBase() {

    override fun create(): Modifier.Node {
        return TextNode(null, null, tree, alignment, italic, style, bold, shadow)
    }

    override fun update(node: Modifier.Node) {
        (node as TextNode).configure(null, null, tree, alignment, italic, style, bold, shadow)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        else -> when {
            other !is TextNodeFactory -> false
            else -> when {
                style != other.style -> false
                else -> when {
                    // italic is compared by reference, while the other fields use equals; tree and
                    // alignment may both be null and then match.
                    italic !== other.italic -> false
                    else -> when {
                        bold != other.bold -> false
                        else -> when {
                            shadow != other.shadow -> false
                            else -> when {
                                else -> tree == other.tree && alignment == other.alignment
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * style and italic are folded in with factors 31 and 961 (31 squared), then bold and shadow
     * through HashUtils.combine; null tree or alignment adds 0.
     */
    override fun hashCode(): Int {
        val i = style.hashCode() * 31
        val i1 = (italic.hashCode() + i) * 961
        val k = HashUtils.combine(bold, i1, 31)
        val k1 = HashUtils.combine(shadow, k, 31)
        val i2 = (k1 + (tree?.hashCode() ?: 0)) * 31
        val hs = (i2 + (alignment?.hashCode() ?: 0)) * 31
        return hs
    }
}
