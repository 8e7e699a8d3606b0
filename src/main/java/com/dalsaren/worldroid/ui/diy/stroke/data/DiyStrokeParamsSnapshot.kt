package com.dalsaren.worldroid.ui.diy.stroke.data

import androidx.annotation.Keep

/**
 * 单个样式的参数快照
 *
 * 用于保存某个样式下用户调节的所有参数值
 */
@Keep
data class DiyStrokeParamsSnapshot(
    val width: Float = 50.0f,
    val padding: Float = 0.0f,
    val opacity: Float = 100.0f,
    val position: Float = 100.0f,
    val offset: Float = 100.0f,
    val colorValue: Long = 4294967295L
)
