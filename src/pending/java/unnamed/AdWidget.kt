/*
 * Wraps an AdSlot as a ThemeWidget whose equality, hash code and text form come from the slot
 * alone.
 */
package unnamed

import com.dalsaren.worldroid.ui.subject.install.widget.ThemeWidget

class AdWidget(val slot: AdSlot) : ThemeWidget() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdWidget) return false
        if (slot != other.slot) return false
        return true
    }

    override fun hashCode(): Int {
        return slot.hashCode()
    }

    override fun toString(): String {
        return "Ad(slot=$slot)"
    }
}
