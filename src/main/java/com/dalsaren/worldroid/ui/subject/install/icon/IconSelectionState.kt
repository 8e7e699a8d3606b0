package com.dalsaren.worldroid.ui.subject.install.icon

import androidx.annotation.Keep

/**
 * 图标选择状态数据类
 */
@Keep
data class IconSelectionState(
    val hasSelected: Boolean = false,
    val needPay: Boolean = false,
    val selectAll: Boolean = false
)
