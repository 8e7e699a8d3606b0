/*
 * Groups a context, a request key, a color and a shape into one key whose equality and hash cover
 * all four fields in the same order.
 */
package unnamed

import android.content.Context

class CacheKey2(
    val context: Context,
    val requestKey: DensityScope,
    val color: Long,
    val shape: PaddingValuesImpl,
) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // Matching the exact runtime class means that an instance of a subclass never equals a
            // CacheKey2, even when all its fields are equal.
            if (other?.javaClass == CacheKey2::class.java) {
                other as CacheKey2
                return this.context == other.context &&
                    this.requestKey == other.requestKey &&
                    this.color == other.color &&
                    this.shape == other.shape
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = result * 31 + requestKey.hashCode()
        result = result * 31 + color.hashCode()
        return result * 31 + shape.hashCode()
    }
}
