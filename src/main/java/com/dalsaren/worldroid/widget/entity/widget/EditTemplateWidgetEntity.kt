/*
 * Template edit state: items is required, defaultIndex starts at 0 and absPath is empty.
 */
package com.dalsaren.worldroid.widget.entity.widget

import androidx.annotation.Keep

@Keep
data class EditTemplateWidgetEntity(
    val defaultIndex: Int = 0,
    val absPath: String = "",
    val items: List<EditWidgetEntity>,
)
