/*
 * Carries a progress component's settings as optional text values.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

@Keep
data class ComponentProgressEntity(
    val direction: String? = null,
    val background: String? = null,
    val forground: String? = null,
    val over: String? = null,
    val percent: String? = null,
)
