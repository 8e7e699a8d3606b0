/*
 * Named group of template items: groupName is mutable, the items list read-only.
 */
package com.dalsaren.worldroid.widget.entity.widget

import androidx.annotation.Keep

@Keep
data class TemplateWidgetEntity(
    var groupName: String,
    val items: List<TemplateWidgetItemEntity>,
)
