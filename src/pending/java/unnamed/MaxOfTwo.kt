/*
 * Combines two xo9 values so that each of the four methods a, b, c and d returns the larger of the
 * two operands' results for the same arguments.
 */
package unnamed

import kotlin.math.max

class MaxOfTwo(@JvmField val left: xo9, @JvmField val right: xo9) : xo9 {

    override fun a(density: r42) =
        max(left.a(density), right.a(density))

    override fun b(density: r42, layoutDirection: vw4) =
        max(left.b(density, layoutDirection), right.b(density, layoutDirection))

    override fun c(density: r42) =
        max(left.c(density), right.c(density))

    override fun d(density: r42, layoutDirection: vw4) =
        max(left.d(density, layoutDirection), right.d(density, layoutDirection))

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MaxOfTwo) {
            return false
        }
        return other.left == left && other.right == right
    }

    /**
     * The hash depends on order, so swapped operands usually hash differently; equals likewise
     * treats left and right as distinct.
     */
    override fun hashCode(): Int = left.hashCode() + 31 * right.hashCode()

    override fun toString() = "($left \u222a $right)"
}
