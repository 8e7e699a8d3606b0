/*
 * Describes one screenshot control item by its grid cell, its span, an optional image string and a
 * list of capture-mode strings.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

/**
 * Data-class equality compares captureModes element by element and in order.
 */
@Keep
data class ScreenshotEntity(
    override val id: String,
    override val type: ControlType,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    val image: String?,
    val captureModes: List<String>
) : BaseControlItemEntity()
