package com.dalsaren.worldroid.ui.subject.install.icon

import androidx.annotation.Keep

/**
 * 应用排序信息
 */
@Keep
data class AppSortItem(
    val name: String,
    val sort: Int
)
