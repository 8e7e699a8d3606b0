/*
 * Bundles signal and wifi state images with battery data, each possibly null.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep

@Keep
data class ControlStatusBarContentJsonEntity(
    val signal: ControlStateImagesJsonEntity? = null,
    val wifi: ControlStateImagesJsonEntity? = null,
    val battery: ControlBatteryJsonEntity? = null
)
