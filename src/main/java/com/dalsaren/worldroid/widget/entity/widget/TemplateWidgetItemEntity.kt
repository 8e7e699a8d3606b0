/*
 * Mutable pair of folderName and image for one template entry.
 */
package com.dalsaren.worldroid.widget.entity.widget

import androidx.annotation.Keep

@Keep
data class TemplateWidgetItemEntity(var folderName: String, var image: String)
