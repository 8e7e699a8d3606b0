/*
 * Holds a brightness control's grid position and size, plus optional background, foreground and
 * icon strings, any of which may be null.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

@Keep
data class BrightnessEntity(
    override val id: String,
    override val type: ControlType,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    val background: String?,
    val foreground: String?,
    val icon: String?
) : BaseControlItemEntity()
