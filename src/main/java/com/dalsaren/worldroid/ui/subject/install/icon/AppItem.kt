package com.dalsaren.worldroid.ui.subject.install.icon

import androidx.annotation.Keep

/**
 * 应用信息类
 */
@Keep
data class AppItem(
    val image: String,
    val name: String,
    val type: Int,
    val target: String
)
