/*
 * Holds one setup entry, made up of an id, a drawable resource and a click callback, with value
 * equality over all three fields.
 */
package unnamed

import androidx.annotation.DrawableRes
import kotlin.jvm.functions.Function0

class SetupsItem(
    val id: Int,
    val onClick: Function0<*>,
    @DrawableRes val icon: Int
) {
    /**
     * onClick is compared with ==, so two items with the same id and icon but different lambda
     * instances are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetupsItem) return false
        if (id != other.id) return false
        if (icon != other.icon) return false
        return onClick == other.onClick
    }

    /**
     * It combines the same three fields with multiplier 31, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + icon.hashCode()
        return result * 31 + onClick.hashCode()
    }

    override fun toString(): String {
        return "SetupsItem(id=$id, icon=$icon, onClick=$onClick)"
    }
}
