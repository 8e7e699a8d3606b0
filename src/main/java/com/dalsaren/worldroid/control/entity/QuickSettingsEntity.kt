/*
 * Carries a quick-settings control's placement fields from BaseControlItemEntity, plus an optional
 * background and an ordered list of QuickSettingItemEntity children.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

/**
 * Code that reads background must handle null.
 */
@Keep
data class QuickSettingsEntity(
    override val id: String,
    override val type: ControlType,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    val background: String?,
    val children: List<QuickSettingItemEntity>
) : BaseControlItemEntity()
