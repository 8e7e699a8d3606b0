/*
 * Holds optional calendar styling values for week labels, days, today's mark, spacing, sizing and
 * lunar text, each kept as a string.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

@Keep
data class ComponentCalendarEntity(
    val weekColor:String?=null,
    val weekFont:String?=null,
    val weekItemHeight:String?=null,
    val weekVspacing:String?=null,
    val dayColor:String?=null,
    val dayFont:String?=null,
    val todayColor:String?=null,
    val todayBgImage:String?=null,
    val hspacing:String?=null,
    val vspacing:String?=null,
    val scale:String?=null,
    val itemSize:String?=null,
    val fontSize:String?=null,
    val lunarShowType:String?=null,
    val lunarFontSize:String?=null,
    val lunarPaddingTop:String?=null,
    val lunarColor:String?=null
)
