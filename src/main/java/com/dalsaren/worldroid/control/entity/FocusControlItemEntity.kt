/*
 * Describes one control placed on a grid by column and row, with a width and height, plus image
 * strings and style entities keyed by state name and one text style.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

@Keep
data class FocusControlItemEntity(
    override val id: String,
    override val type: ControlType,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    val stateImages: Map<String, String>,
    val stateStyles: Map<String, ControlStateStyleEntity>,
    val textStyle: ControlTextStyleEntity) : BaseControlItemEntity(){
}
