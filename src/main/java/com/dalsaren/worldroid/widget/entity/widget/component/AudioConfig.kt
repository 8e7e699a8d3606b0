/*
 * Holds optional audio component styling values as strings, each left null when unset.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

@Keep
data class AudioConfig(
    val imageSize: String? = null,
    val imageColor: String? = null,
    val background: String? = null,
    val paddingX: String? = null,
    val backgroundHeight: String? = null
)
