/*
 * Describes a Wi-Fi connectivity control with its grid cell and size, state images and styles
 * keyed by string, and a text style.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ConnectivityType
import unnamed.ControlType

/**
 * connectivityType defaults to ConnectivityType.WIFI, so callers may omit it.
 */
@Keep
data class WifiEntity(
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
    override val connectivityType: ConnectivityType = ConnectivityType.WIFI,) : ConnectivityControlItemEntity()
