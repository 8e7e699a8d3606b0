/*
 * Holds a switch plus install-day and subscription-count settings, all with defaults.
 */
package com.dalsaren.worldroid.ui.splash.entity

import androidx.annotation.Keep

@Keep
data class SubKzConfig(
    //开关
    val switcher: Boolean = true,
    //安装天数统计
    val install_day: Int = 999,
    //订阅次数统计
    val show_sub_count: Int = 1
)
