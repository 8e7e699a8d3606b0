/*
 * Holds circle progress settings as strings; arc and lineCap default to null when left out.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

@Keep
data class ComponentCircleProgressEntity(
    val backgroundColor: String, val forgroundColors: String, val percent: String,
    val radius: String,val lineWidth:String,
    val arc:String? = null,
    val lineCap:String? = null
)
