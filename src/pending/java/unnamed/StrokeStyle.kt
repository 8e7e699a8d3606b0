/*
 * Value object describing a stroke: equality and hash cover width, miter, cap, join and path
 * effect, and toString names the cap and join codes.
 */
package unnamed

class StrokeStyle(
    val width: Float,
    val miter: Float = 4f,
    val cap: Int = 0,
    val join: Int = 0,
    val pathEffect: StrokePathEffect? = null
) : PathStyle() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StrokeStyle) return false
        if (width == other.width && miter == other.miter && cap == other.cap && join == other.join) {
            return pathEffect == other.pathEffect
        }
        return false
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        // The path effect hash is added without the 31 multiplier, which still keeps equal strokes
        // hashing alike.
        return result + (pathEffect?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Codes outside 0..2 print as Unknown; for example, cap 1 and join 2 give cap=Round,
        // join=Bevel.
        return "Stroke(width=$width, miter=$miter, cap=${
            when(cap) {
                0 -> "Butt"
                1 -> "Round"
                2 -> "Square"
                else -> "Unknown"
            }
        }, join=${
            when(join) {
                0 -> "Miter"
                1 -> "Round"
                2 -> "Bevel"
                else -> "Unknown"
            }
        }, pathEffect=$pathEffect)"
    }
}
