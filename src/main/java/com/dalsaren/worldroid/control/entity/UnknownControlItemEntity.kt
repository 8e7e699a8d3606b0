/*
 * Holds a control item whose type defaults to UNKNOWN, along with its grid placement, its size and
 * any raw content.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType
import com.google.gson.JsonElement

/**
 * Because rawContent is nullable, an item can carry a placement and a size with no content at all.
 */
@Keep
data class UnknownControlItemEntity(
    override val id: String,
    override val type: ControlType = ControlType.UNKNOWN,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    val rawContent: JsonElement?
) : BaseControlItemEntity()
