/*
 * Describes one camera item in a control layout: the shared item fields from the base entity plus
 * an optional image string.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

/**
 * The image may be null, so any code reading a camera item must handle one without a picture.
 */
@Keep
data class CameraEntity(
    override val id: String,
    override val type: ControlType,

    override val typeName: String,

    override val columnPosition: Int,
    override val rowPosition: Int,

    override val width: Int,
    override val height: Int,

    val image: String?
) : BaseControlItemEntity()
