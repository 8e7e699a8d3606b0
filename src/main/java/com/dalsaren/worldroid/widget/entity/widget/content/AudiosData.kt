/*
 * Holds audio folder settings and added audios, all as nullable strings.
 */
package com.dalsaren.worldroid.widget.entity.widget.content

import androidx.annotation.Keep

@Keep
data class AudiosData(
    val folderType: String? = null,
    val folderPath: String? = null,
    /**
     * 添加的音乐
     */
    val audios: String? = null,
)
