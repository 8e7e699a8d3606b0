/*
 * Holds one volume control's id, type, grid cell and size, plus nullable background, foreground
 * and icon strings.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

@Keep
data class VolumeEntity(
    override val id: String,
    override val type: ControlType,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    val background: String?, val foreground: String?,
    val icon: String?) : BaseControlItemEntity()
