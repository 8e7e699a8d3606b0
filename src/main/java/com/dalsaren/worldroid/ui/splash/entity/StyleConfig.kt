/*
 * Holds one style entry as an immutable data class with value-based equality and copy. Constructor
 * callers may omit only the fields that have a null default; the other fields must be passed, even
 * when they are nullable.
 */
package com.dalsaren.worldroid.ui.splash.entity

import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from removing or renaming the class and its members.
 */
@Keep
data class StyleConfig (
    val name:String,
    val country:List<String>,
    val filter_ctry:List<String> ?= null,
    val percent: Int,
    val sys_min_version: Int,
    val sys_max_version:Int,
    val channel : ChannelConfig ?= null,
    val sub_id1:String ?= null,
    val sub_id2:String ?= null,
    val close_btn_timer:Int?,
    val close_btn_opacity:Int?,
    val amount_pri_timer:Int?,
    val amount_pri_opacity:Int?,
    val popsub_id1:String?,
    val pop_showup:Boolean ?= null,
    val pop_style: String ?= null,
    val close_pop_timer: Int?,
    val close_pop_opacity: Int?,
    val amount_pop_timer: Int?,
    val amount_pop_opacity: Int?
)
