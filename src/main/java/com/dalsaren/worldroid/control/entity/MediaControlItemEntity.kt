/*
 * Describes a media control placed on a grid by column and row, with a width and height. Its
 * background, icon and previous, play, pause and next images are nullable strings. It carries
 * music and singer text with their styles, plus colors for the progress bar and time labels and
 * Double font sizes for those labels.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

/**
 * As a data class, its equality and copy cover every constructor field, including those overridden
 * from BaseControlItemEntity.
 */
@Keep
data class MediaControlItemEntity(
    override val id: String,
    override val type: ControlType,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    val background: String?,
    val icon: String?,
    val musicText: String,
    val singerText: String,
    val previous: String?,
    val play: String?,
    val pause: String?,
    val next: String?,
    val musicStyle: ControlTextStyleEntity,
    val singerStyle: ControlTextStyleEntity,
    val progressBackgroundColor: String,
    val progressForegroundColor: String,
    val currentTimeTextColor: String,
    val totalTimeTextColor: String,
    val currentTimeFontSize: Double,
    val totalTimeFontSize: Double
) : BaseControlItemEntity()
