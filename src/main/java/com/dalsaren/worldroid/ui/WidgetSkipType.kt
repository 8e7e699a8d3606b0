/*
 * Lists where a widget tap leads, with EDIT as the default.
 */
package com.dalsaren.worldroid.ui

import androidx.annotation.Keep

@Keep
enum class WidgetSkipType {
    /** 小组件编辑 */
    EDIT,

    /** 亲友合照 */
    CHUM_PHOTOGRAPH,

    /** 待办列表 */
    TODO_LIST
}
