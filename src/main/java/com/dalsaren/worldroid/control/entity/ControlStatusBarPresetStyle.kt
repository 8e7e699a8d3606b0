/*
 * Lists the preset styles that a Preset appearance can select.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep

@Keep
enum class ControlStatusBarPresetStyle {
    WHITE,
    BLACK,
}
