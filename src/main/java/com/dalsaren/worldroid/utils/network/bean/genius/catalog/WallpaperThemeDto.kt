/*
 * Pairs a theme id (default zero) with its detail list (default empty).
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WallpaperThemeDto(
    @SerializedName("theme_id")
    val themeId: Long = 0,
    val details: List<ThemeDetailDto> = emptyList()
)
