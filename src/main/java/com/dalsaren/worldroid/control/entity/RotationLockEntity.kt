/*
 * Describes one rotation-lock control item by its grid cell, its span and a string-to-string map
 * of state images.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

@Keep
data class RotationLockEntity(
    override val id: String,
    override val type: ControlType,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    val stateImages: Map<String, String>
) : BaseControlItemEntity()
