/*
 * Holds an analog clock's background, hands and center overlay as optional strings.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

/**
 * Every field defaults to null.
 */
@Keep
data class ComponentAnalogClockEntity(
    val background: String? = null,
    val hourArm: String? = null,
    val minuteArm: String? = null,
    val secondArm: String? = null,
    val centerOver: String? = null,
)
