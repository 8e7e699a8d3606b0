/*
 * Holds one quick-settings child: type name, connectivity type and string-keyed images, with no
 * position or size of its own.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ConnectivityType

@Keep
data class QuickSettingItemEntity(
    val typeName: String,
    val connectivityType: ConnectivityType,
    val stateImages: Map<String, String>
)
