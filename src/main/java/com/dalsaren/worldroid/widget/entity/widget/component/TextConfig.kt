/*
 * Holds text styling settings as nullable strings, each defaulting to null, so callers must handle
 * unset values.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

@Keep
data class TextConfig(
    val textColor: String? = null,

    val font: String? = null,

    val fontSize: String? = null,

    /**
     * 文字对齐方式
     */
    val textAlignment: String? = null,


    /**
     * padding  左右公共距离
     */
    val paddingX: String? = null,
)
