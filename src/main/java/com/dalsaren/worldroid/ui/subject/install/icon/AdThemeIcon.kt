/*
 * Theme icon variant identified only by its ad slot, so two instances with equal slots compare and
 * hash as equal.
 */
package com.dalsaren.worldroid.ui.subject.install.icon

import unnamed.AdConfig2

class AdThemeIcon(
    val slot: AdConfig2,
) : ThemeIcon() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdThemeIcon) return false

        return slot == other.slot
    }

    override fun hashCode(): Int {
        return slot.hashCode()
    }

    override fun toString(): String {
        return "Ad(slot=$slot)"
    }

}
