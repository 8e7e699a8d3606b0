/*
 * Wraps a nullable map from state key to image string.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep

@Keep
data class ControlStateImagesJsonEntity(
    val stateImages: Map<String, String>? = null
)
