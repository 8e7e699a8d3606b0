/*
 * Holds the settings of one text component as plain strings, with only text, textColor and
 * fontSize required and every other field defaulting to null, so turning numbers, colors or flags
 * into usable values happens wherever these fields are read.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

/**
 * The Keep annotation stops code shrinking from removing or renaming this class and its members,
 * and as a data class it compares by value and supports copy over all listed fields.
 */
@Keep
data class ComponentTextEntity(
    val text: String,
    val textColor: String,
    val font: String? = null,
    val fontSize: String,
    val textAlignment: String? = null,
    val background: String? = null,
    val cornerRadius: String? = null,
    val replaceKey: String? = null,
    val startPoint: String? = null,
    val endPoint: String? = null,
    val lineLimit: String? = null,
    val holdAlpha: String? = null,
    val lineSpacing: String? = null,
    val textSpacing: String? = null,
    val frequence: String? = null,
    val status: String? = null,
    val textDirection: String? = null,
    val kerning: String? = null,
    val noFontShrink: String? = null,
    val id: String? = null,
    val circleRadius: String? = null,
    val shadowColor: String? = null,
    val shadowRadius: String? = null,
    val shadowOffset: String? = null,
    val defaultText: String? = null,
    val textCase: String? = null,
    val strokeColor: String? = null,
    val strokeWidth: String? = null,
    val paddingX: String? = null,
    val paddingY: String? = null,
    val appIndex: String? = null,
    val allowHitTesting: String? = null
)
