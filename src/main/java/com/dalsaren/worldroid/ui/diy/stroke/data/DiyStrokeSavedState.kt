package com.dalsaren.worldroid.ui.diy.stroke.data

import androidx.annotation.Keep
import unnamed.StrokeStyle

/**
 * DIY 描边配置的完整保存状态
 *
 * 包含当前选中的样式和每个样式的参数值
 */
@Keep
data class DiyStrokeSavedState(
    /** 当前选中的样式 */
    val selectedStyle: StrokeStyle,
    /** 每个样式对应的参数快照 */
    val styleParams: Map<String, DiyStrokeParamsSnapshot> = emptyMap()
)
