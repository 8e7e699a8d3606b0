/*
 * Holds text and styling for a three-row digital clock: top, middle and bottom rows each take
 * text, colour, font and size, and the middle row adds kerning and offsets above and below. Every
 * value is an optional string that defaults to null.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

@Keep
data class ComponentDigitalClockEntity(
    val topText: String? = null,
    val topTextColor: String? = null,
    val topFont: String? = null,
    val topFontSize: String? =  null,

    val middleOffsetTop: String? = null,
    val middleText: String? =  null,
    val middleTextColor: String? =  null,
    val middleKerning: String? =  null,
    val middleFont: String? =  null,
    val middleFontSize: String? =  null,
    val middleOffsetBottom: String? =  null,

    val bottomText: String? = null,
    val bottomTextColor: String? = null,
    val bottomFont: String? = null,
    val bottomFontSize: String? = null
)
