/*
 * Holds a drawable, a visibility flag and a DataSource3 value. equals compares all three fields,
 * and hashCode combines the same three, so states built from equal values compare equal and hash
 * alike.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableState(
    val drawable: Drawable,
    val visible: Boolean,
    private val state: DataSource3
) : FetchedResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableState &&
            drawable == other.drawable &&
            visible == other.visible &&
            state == other.state
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }
}
