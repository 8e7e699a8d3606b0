/*
 * Groups title and subtitle ids and a type code with optional raw or drawable resource ids, which
 * default to null.
 */
package com.dalsaren.worldroid.ui.common.component

import androidx.annotation.Keep

@Keep
data class ChumTutorialData(
    val titleId: Int,
    val subtitleId: Int,
    val type: Int,
    val rawResourceId: Int? = null,
    val drawableResourceId: Int? = null
)
