/*
 * Declares the fields every connectivity item must supply. The class is sealed, so all its
 * subclasses are known at compile time and a when over them can be exhaustive.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ConnectivityType

@Keep
sealed class ConnectivityControlItemEntity : BaseControlItemEntity() {

    abstract val connectivityType: ConnectivityType

    /**
     * Both maps are keyed by state strings, and a lookup for a missing state returns null.
     */
    abstract val stateImages: Map<String, String>

    abstract val stateStyles: Map<String, ControlStateStyleEntity>

    abstract val textStyle: ControlTextStyleEntity
}
