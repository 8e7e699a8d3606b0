/*
 * Describes album content settings. Every value, including counts and ratios, is a nullable string
 * defaulting to null, so numeric use needs parsing.
 */
package com.dalsaren.worldroid.widget.entity.widget.content

import androidx.annotation.Keep

@Keep
data class AlbumDataContent(
    /**
     * image样式
     */
    val imageSize: String? = null,
    /**
     * 大小比例
     */
    val ratio: String? = null,
    val images: String? = null,
    /**
     * 最大显示数量
     */
    val maxCount: String? = null,
    val pictureFrameImages: String? = null,
    val pictureFrameTwoImages: String? = null,
    /**
     * 特殊尺寸类型
     */
    val pictureFrameSizeType: String? = null,
)
