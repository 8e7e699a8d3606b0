/*
 * Holds the density, layout direction, canvas and size for one draw pass in mutable fields, with
 * equality and hashing over all four values. The three nullable fields start null and size starts
 * at Size.Zero; hashCode asserts the nullable fields are non-null, so they must be set before the
 * object is hashed.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DrawParams {
    @JvmField
    var density: Density? = null
    @JvmField
    var layoutDirection: LayoutDirection? = null
    @JvmField
    var canvas: Canvas? = null
    var size: Size = Size.Zero

    override fun toString(): String {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + "${this.size}" + ")"
    }

    override fun hashCode(): Int {
        return this.size.hashCode() + ((this.canvas!!.hashCode() + ((this.layoutDirection!!.hashCode() + (this.density!!.hashCode() * 31)) * 31)) * 31)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DrawParams) {
            return false
        }
        return this.density == other.density &&
            this.layoutDirection == other.layoutDirection &&
            this.canvas == other.canvas &&
            this.size == other.size
    }
}
