/*
 * Carries a ring-mode control's placement fields from BaseControlItemEntity plus string-keyed
 * images, without the state styles or text style that MobileDataEntity holds.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

@Keep
data class RingModeEntity(
    override val id: String,
    override val type: ControlType,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    val stateImages: Map<String, String>
) : BaseControlItemEntity()
