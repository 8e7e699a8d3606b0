package com.dalsaren.worldroid.ui.subject.install.icon

import androidx.annotation.Keep

/**
 * 快捷方式请求数据类
 */
@Keep
data class ShortcutRequest(
    val packageName: String,
    val appName: String,
    val iconPath: String,
    val id: String = "shortcut_${packageName}_${System.currentTimeMillis()}"
)
