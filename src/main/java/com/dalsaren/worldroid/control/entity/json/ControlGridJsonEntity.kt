/*
 * Grid of components with a layout box and horizontal and vertical gaps between items.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep

@Keep
data class ControlGridJsonEntity(
    val layout: ControlGridLayoutJsonEntity? = null,
    val horizontalGap: Int? = null,
    val verticalGap: Int? = null,
    val componentList: List<ControlItemJsonEntity>? = null,
)
