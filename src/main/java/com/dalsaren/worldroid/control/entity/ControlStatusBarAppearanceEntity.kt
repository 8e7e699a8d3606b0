/*
 * Describes a status bar's look as exactly one of two sealed cases: a named preset style, or
 * custom images with battery text settings.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep

@Keep
sealed class ControlStatusBarAppearanceEntity {
    @Keep
    data class Preset(
        val style: ControlStatusBarPresetStyle,
    ) : ControlStatusBarAppearanceEntity()

    @Keep
    data class Custom(
        val signalImages: Map<String, String>,
        val wifiImages: Map<String, String>,
        val batteryImages: Map<String, String>,
        val batteryTextStyle: ControlTextStyleEntity,
        val batteryTextPadding: Int,
    ) : ControlStatusBarAppearanceEntity()
}
