/*
 * Holds one Bluetooth control: its grid column and row, width and height, string-keyed image and
 * style maps, and its text style.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ConnectivityType
import unnamed.ControlType

@Keep
data class BluetoothEntity(
    override val id: String,
    override val type: ControlType,
    override val typeName: String,
    override val columnPosition: Int,
    override val rowPosition: Int,
    override val width: Int,
    override val height: Int,
    override val stateImages: Map<String, String>,
    override val stateStyles: Map<String, ControlStateStyleEntity>,
    override val textStyle: ControlTextStyleEntity,
    override val connectivityType: ConnectivityType = ConnectivityType.BLUETOOTH
) : ConnectivityControlItemEntity()
