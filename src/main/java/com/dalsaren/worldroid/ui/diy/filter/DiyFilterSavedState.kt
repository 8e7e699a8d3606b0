/*
 * Saves a filter type and float parameter values for one resource.
 */
package com.dalsaren.worldroid.ui.diy.filter

import androidx.annotation.Keep

@Keep
data class DiyFilterSavedState(
    val resourceId: Long,
    val resourceDir: String,
    val type: String,
    val params: Map<String, Float>
)
