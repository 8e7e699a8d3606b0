/*
 * Pairs a WidgetModel with its absPath; coverImage defaults to empty.
 */
package com.dalsaren.worldroid.widget.entity.widget

import androidx.annotation.Keep

@Keep
data class EditWidgetEntity(
    val coverImage: String = "",
    val model: WidgetModel,
    val absPath: String,
)
