/*
 * Holds a calculator control's grid position and size and an optional image string; as a data
 * class, two instances are equal when all fields match.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

@Keep
data class CalculatorEntity(
    override val id: String,
    override val type: ControlType,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    val image: String?
) : BaseControlItemEntity()
