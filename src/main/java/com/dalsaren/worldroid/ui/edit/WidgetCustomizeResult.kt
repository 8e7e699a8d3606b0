/*
 * Immutable pair of a resource id and its data string, kept through shrinking.
 */
package com.dalsaren.worldroid.ui.edit

import androidx.annotation.Keep

@Keep
data class WidgetCustomizeResult(
    val resourceId : String,
    val data : String
)
