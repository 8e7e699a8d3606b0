/*
 * Common base for widget places, holding the id, position, current size and original size that
 * subclasses pass up.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size

@Keep
abstract class BasePlace(
    val id: Int,
    val origin: Point,
    val size: Size,
    val originalSize: Size
)
