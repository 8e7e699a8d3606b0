/*
 * Describes a flashlight control item with the identity, position and size fields of
 * BaseControlItemEntity.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

/**
 * Unlike a decoration, it holds a map of state images rather than one optional image.
 */
@Keep
data class FlashlightEntity(
    override val id: String,
    override val type: ControlType,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    val stateImages: Map<String, String>,
) : BaseControlItemEntity()
