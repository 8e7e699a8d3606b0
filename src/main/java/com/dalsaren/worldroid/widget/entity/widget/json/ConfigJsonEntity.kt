/*
 * Holds a widget's configuration: version, size and widget types, name and thumbnail, with
 * optional refresh type, background, components and data defaulting to null.
 */
package com.dalsaren.worldroid.widget.entity.widget.json

import androidx.annotation.Keep

@Keep
data class ConfigJsonEntity(
    val version: Int,
    val sizeType: String,
    val widgetType: String,
    val name: String,
    val thumbnail: String,
    val refreshType: String? = null,
    val background: String? = null,
    val components: List<JsonComponentEntity>? = null,
    val data: JsonDataEntity? = null
)
