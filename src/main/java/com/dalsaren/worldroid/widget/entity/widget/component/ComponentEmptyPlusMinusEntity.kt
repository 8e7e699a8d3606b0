/*
 * Carries an optional mode and background colour, both nullable strings that default to null.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

@Keep
data class ComponentEmptyPlusMinusEntity(
    val mode: String? = null,
    val backgroundColor: String? = null,
)
