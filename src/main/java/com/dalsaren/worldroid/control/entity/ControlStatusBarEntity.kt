/*
 * Groups a status bar's visibility, placement rectangle and appearance into one value.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep

@Keep
data class ControlStatusBarEntity(
    val visible: Boolean,
    val layout: ControlRect,
    val appearance: ControlStatusBarAppearanceEntity,
)
