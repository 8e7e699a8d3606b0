package com.dalsaren.worldroid.ui

import androidx.annotation.Keep

@Keep
data class MainStartParams(
    /** 开始类型 */
    var appStartType: AppStartType = AppStartType.DEFAULT,
    /** 小组件跳转类型 */
    var widgetSkipType: WidgetSkipType = WidgetSkipType.EDIT,
    /** 组件id */
    var appWidgetId: Int? = null,
    /** 好友id */
    var friendId: Int? = null,
    /** 待办分类id */
    var todoCategoryId: Long? = null
)
