/*
 * Describes a decoration control item with the identity, position and size fields of
 * BaseControlItemEntity.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

/**
 * The image is nullable, so a decoration may have none.
 */
@Keep
data class DecorationEntity(
    override val id: String,
    override val type: ControlType,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    val image: String?,
) : BaseControlItemEntity()
