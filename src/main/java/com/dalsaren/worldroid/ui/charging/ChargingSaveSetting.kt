package com.dalsaren.worldroid.ui.charging

import androidx.annotation.Keep

import unnamed.ChargingButtonStatus
import unnamed.ChargingResourceType

/**
 * 持久化设置实体类
 *
 * @param open 是否开启充电动画
 * @param resourcePath 素材资源路径
 * @param resourceType 素材类型
 * @param styleResourceId 样式资源id
 * @param font 字体名称
 * @param showTime 是否显示时间
 * @param animationLoop 动画是否循环播放
 * @param displayMusic 是否启用充电音效
 * @param styleJsonPath 当前样式配置本地路径
 */
@Keep
data class ChargingSaveSetting(
    var open: Boolean = true,
    val resourcePath: String? = null,
    val resourceType: ChargingResourceType = ChargingResourceType.UNKNOWN,
    val styleResourceId: Long? = null,
    val styleJsonPath: String? = null,
    val font: String? = null,
    val showTime: Boolean = true,
    val animationLoop: Boolean = true,
    var displayMusic: Boolean = true,
    val isDarkColor: Boolean = true,
    @Transient val styleIndex: Int = -1,
    @Transient val buttonStatus: ChargingButtonStatus = ChargingButtonStatus.RESOURCE_PAY
)
