/*
 * Holds the styling for a calendar's weekday header row, with every value kept as an optional
 * string.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

/**
 * Every property defaults to null, so callers can set any subset by name.
 */
@Keep
data class ComponentCalendarWeekEntity(
    val weekNameType: String?= null,
    val weekNames: String?= null,
    val weekColor: String?= null,
    val currentWeekColor: String?= null,
    val currentWeekBgImage: String?= null,
    val textDirection: String?= null,
    val weekFont: String?= null,
    val hspacing: String?= null,
    val fontSize: String?= null,
    val itemSize: String?= null
)
