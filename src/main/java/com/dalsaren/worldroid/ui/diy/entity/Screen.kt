/*
 * Describes a screen by its mutable size, a background string and its ordered elements.
 */
package com.dalsaren.worldroid.ui.diy.entity

import androidx.annotation.Keep

@Keep
data class Screen(
    var width: Int,
    var height: Int,
    val background: String,
    val elements: List<XmlElement>
)
