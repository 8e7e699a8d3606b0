/*
 * Lists the ways the main screen can be launched, with DEFAULT as the fallback.
 */
package com.dalsaren.worldroid.ui

import androidx.annotation.Keep

@Keep
enum class AppStartType {
    /** 默认启动 */
    DEFAULT,

    /** 通过 Home 键启动 */
    HOME,

    /** 通过小组件启动 */
    WIDGET,

    /** 通过状态栏通知启动 */
    NOTIFICATION
}
