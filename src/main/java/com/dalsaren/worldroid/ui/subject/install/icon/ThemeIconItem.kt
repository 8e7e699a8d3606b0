package com.dalsaren.worldroid.ui.subject.install.icon

import androidx.annotation.Keep
import com.dalsaren.worldroid.ui.subject.app.AppInfo

/**
 * 主题图标数据类
 */
@Keep
data class ThemeIconItem(
    val fileName: String,
    val filePath: String,
    val isSelected: Boolean = false,
    val appInfo: AppInfo? = null
)
