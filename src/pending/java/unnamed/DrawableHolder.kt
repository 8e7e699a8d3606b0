/*
 * Holds a drawable with its tint flag and blend mode, with value equality over all three fields.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableHolder(
    val drawable: Drawable,
    val tinted: Boolean,
    val tintMode: BlendMode
) : HolderBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is DrawableHolder
                && drawable == other.drawable
                && tinted == other.tinted
                && tintMode == other.tintMode
    }

    override fun hashCode(): Int {
        val drawableHash: Int = drawable.hashCode()
        // The boolean is folded in through BooleanHashUtils.combine, and tintMode's hash is added,
        // not multiplied, at the end.
        val tintedHash: Int = BooleanHashUtils.combine(drawableHash * 31, 31, tinted)
        return tintMode.hashCode() + tintedHash
    }
}
