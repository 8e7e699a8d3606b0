/*
 * Holds one ad configuration entry as an immutable value: targeting fields (name, country lists,
 * percent, channel), on/off switches per screen, and paired switch and type fields that pick a
 * format for each placement. Every property is nullable and has a default, so a constructor call
 * may leave any of them out. The list and type pairs from homelist to other default to null, while
 * the search and save pairs default to false and "banner". Counts and cool times are strings, such
 * as cp_cooltime "120" and cp_daymaxnum "3", so callers must convert them to numbers and handle
 * text that is not numeric. As a data class, equality and copy cover every field.
 */
package com.dalsaren.worldroid.utils.network.bean.ads

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties, so anything
 * that fills it by matching the snake_case names still finds them.
 */
@Keep
data class AdStyle(
    val name: String? = "",
    val country: List<String>? = null,
    val filter_ctry: List<String>? = null,
    val percent : Int? = 0,

    val channel: Channel? = null,

    val functioncli_num: String? = null,
    val rewardads_num: String? = null,

    val firstkp_switch: Boolean? = false,
    val notfirstkp_switch: Boolean? = false,
    val notfirstkp_cooltime: String? = "60",
    val notfirstkp_daymaxnum: String? = "3",

    val homecp_switch: Boolean? = false,
    val themecp_switch: Boolean? = false,
    val wallcp_switch: Boolean? = false,

    val enter_homecp_switch: Boolean? = false,
    val enter_themecp_switch: Boolean? = false,
    val enter_wallcp_switch: Boolean? = false,
    val enter_searchcp_switch: Boolean? = false,

    val searchcp_switch: Boolean? = false,

    val save_homecp_switch: Boolean? = false,
    val save_searchcp_switch: Boolean? = false,
    val save_themecp_switch: Boolean? = false,
    val save_diywallcp_switch: Boolean? = false,
    val save_diylivecp_switch: Boolean? = false,

    val setup_themecp_switch: Boolean? = false,

    val cp_cooltime: String? = "120",
    // times per day
    val cp_daymaxnum: String? = "3",

    val homebanner_switch: Boolean? = false,
    val themebanner_switch: Boolean? = false,
    val applythemebanner_switch: Boolean? = false,
    val wallbanner_switch: Boolean? = false,
    val widgeteditbanner_switch: Boolean? = false,
    val settingbanner_switch: Boolean? = false,
    val otherbanner_switch: Boolean? = false,

    val homelist_switch: Boolean? = null,
    val homelist_type: String? = null,
    val themelist_switch: Boolean? = null,
    val themelist_type: String? = null,
    val themeresource_switch: Boolean? = null,
    val themeresource_type: String? = null,
    val applytheme_switch: Boolean? = null,
    val applytheme_type: String? = null,
    val walllist_switch: Boolean? = null,
    val walllist_type: String? = null,
    val widgetedit_switch: Boolean? = null,
    val widgetedit_type: String? = null,
    val setting_switch: Boolean? = null,
    val setting_type: String? = null,
    val other_switch: Boolean? = null,
    val other_type: String? = null,

    val searchlist_switch: Boolean? = false,
    val searchlist_type: String? = "banner",
    val save_widget_switch: Boolean? = false,
    val save_widget_type: String? = "banner",
    val save_theme_switch: Boolean? = false,
    val save_theme_type: String? = "banner",
    val save_diywall_switch: Boolean? = false,
    val save_diywall_type: String? = "banner",
    val save_diylive_switch: Boolean? = false,
    val save_diylive_type: String? = "banner",

    val rewardads_maxnum: String? = "3",
)
