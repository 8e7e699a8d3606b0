/*
 * Holds the data for an airplane-mode control tile: grid placement, size, state images, styles and
 * text style. connectivityType defaults to AIRPLANE, so callers may omit it.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ConnectivityType
import unnamed.ControlType

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class AirplaneModeEntity(
    override val id : String,
    override val type : ControlType,
    override val typeName: String,
    override val columnPosition : Int,
    override val rowPosition : Int,
    override val width : Int,
    override val height : Int,
    override val stateImages: Map<String, String>,
    override val stateStyles : Map<String, ControlStateStyleEntity>,
    override val textStyle : ControlTextStyleEntity,
    override val connectivityType: ConnectivityType = ConnectivityType.AIRPLANE
) : ConnectivityControlItemEntity()
