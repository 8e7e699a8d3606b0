/*
 * Holds the grid placement and size of an alarm control tile. Its image reference may be null.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

@Keep
data class AlarmEntity(
    override val id : String,
    override val type : ControlType,
    override val typeName: String,
    override val columnPosition : Int,
    override val rowPosition : Int,
    override val width : Int,
    override val height : Int,
    val image : String?,
) : BaseControlItemEntity()
