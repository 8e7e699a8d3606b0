/*
 * Holds id, type, grid position, size and nested content, each null when absent.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep
import com.google.gson.JsonElement

@Keep
data class ControlItemJsonEntity(
    val id: String? = null,
    val type: String? = null,
    val columnPosition: Int? = null,
    val rowPosition: Int? = null,
    val width: Int? = null,
    val height: Int? = null,
    val content: JsonElement? = null
)
