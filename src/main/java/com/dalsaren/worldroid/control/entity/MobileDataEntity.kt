/*
 * Holds one mobile-data control's id, type, grid column and row, size, per-state images and
 * styles, and text style, filling the abstract members of ConnectivityControlItemEntity.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ConnectivityType
import unnamed.ControlType

@Keep
data class MobileDataEntity(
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
    override val connectivityType: ConnectivityType = ConnectivityType.MOBILE_DATA
): ConnectivityControlItemEntity()
