/*
 * Holds a bubbles component's settings as nullable strings, each defaulting to null when absent.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class ComponentBubblesEntity(
    val buttonStyle: String? = null,
    val bubblesIndex: String? = null,
    val layout: String? = null,
    val hspacing: String? = null,
    val vspacing: String? = null,
    val lineAlignment:String? = null,
    val itemSize:String? = null,
    val uncheckedImage:String? = null,
    val checkedImage:String? = null
)
