/*
 * Holds a set of settings as an immutable data class, and every field has a default so it can be
 * built with no arguments.
 */
package com.dalsaren.worldroid.widget.entity.widget

import androidx.annotation.Keep

@Keep
data class AlbumConfig(
    val albumSubCategory: String? = null,
    val androidAnimType: String? = null,
    val auto: Boolean = false,
    val curIndex: Int = 0,
    val size: Int = 0,
    val clickEvent: String? = null,
    val curType: Int? = null,
    val updateTime: Long = 0L,
    /** Which way the last manual step went ("next" or "prev"). */
    val tag: String? = null,

    )
