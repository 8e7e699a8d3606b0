/*
 * Holds color settings as strings; every field except color is optional and defaults to null.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

@Keep
class ComponentColorEntity(
    val color: String,
    val isBackground: String? = null,
    val cornerRadius: String? = null,
    val startPoint: String? = null,
    val endPoint: String? = null
)
