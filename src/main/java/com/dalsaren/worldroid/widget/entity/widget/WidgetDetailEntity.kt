/*
 * Groups one resource's identifiers with its editable widget models, its template flag and its
 * template widget data.
 */
package com.dalsaren.worldroid.widget.entity.widget

import androidx.annotation.Keep

@Keep
data class WidgetDetailEntity(
    val localResourceId: String,
    val id: String,
    val resourceName: String,
    val widgetModelList: MutableList<EditWidgetEntity>,
    val isTemplate: Boolean,
    val templateWidgetEntity: EditTemplateWidgetEntity
)
