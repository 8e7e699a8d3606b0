/*
 * Places an item by size and offset; originalSize defaults to Size.zero and alignment to null when
 * omitted.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size

@Keep
data class ComponentItemPositionEntity(
    val size: Size,
    val offset: Point,
    val originalSize: Size = Size.zero,
    val alignment: String? = null,
)
