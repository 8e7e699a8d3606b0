/*
 * Declares the placement and size fields shared by every control item entity. Because the class is
 * sealed, its subclasses must stay in this package and module.
 */
package com.dalsaren.worldroid.control.entity

import androidx.annotation.Keep
import unnamed.ControlType

@Keep
sealed class BaseControlItemEntity {

    abstract val id : String
    abstract val type : ControlType
    abstract val typeName: String
    abstract val columnPosition : Int
    abstract val rowPosition : Int
    abstract val width : Int
    abstract val height : Int
}
