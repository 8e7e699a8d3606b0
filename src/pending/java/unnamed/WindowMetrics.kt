package unnamed

import android.graphics.Rect

/**
 * The current metrics of a window.
 *
 * @param _bounds the bounds the window currently occupies.
 * @param density the display density.
 */
public class WindowMetrics(
    public val _bounds: RectBounds,
    public val density: Float
) {
    public constructor(bounds: Rect, density: Float) : this(RectBounds(bounds), density)

    /**
     * The bounds the window is currently occupying.
     */
    public fun toRect(): Rect {
        // Builds a new Rect on every call from the four bound edges.
        return Rect(_bounds.left, _bounds.top, _bounds.right, _bounds.bottom)
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal instances hash alike.
        var result = _bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so an instance of a subclass is never equal to a WindowMetrics.
        if (javaClass != other?.javaClass) return false

        other as WindowMetrics

        if (_bounds != other._bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }
}
