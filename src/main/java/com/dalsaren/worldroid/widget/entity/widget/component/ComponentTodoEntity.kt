package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

/**
 * Fields default to null when absent, and numeric ones such as columns and fontSize stay as
 * unparsed text.
 */
@Keep
data class ComponentTodoEntity(
    val columns: String? = null,
    val maxLinesInColumn: String? = null,
    val checkedImage: String? = null,
    val uncheckedImage: String? = null,
    val imageSpacing: String? = null,
    val checkedImageSize: String? = null,
    val textColor: String? = null,
    val font: String? = null,
    val fontSize: String? = null,
    val itemSize: String? = null,
    val spacing: String? = null,
)
