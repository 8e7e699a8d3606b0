/*
 * Holds an optional background blur radius, gradient start and end points, a type, a string
 * appendant map and content.
 */
package com.dalsaren.worldroid.widget.entity.widget.json

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
data class JsonDataEntity(
    val bgBlurRadius: String? = null,
    val bgStartPoint: String? = null,
    val bgEndPoint: String? = null,
    val type: String? = null,
    val appendant: Map<String, String>? = null,
    val content: JsonObject? = null
)
