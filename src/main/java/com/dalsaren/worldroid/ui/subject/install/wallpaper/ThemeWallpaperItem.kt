/*
 * Holds one wallpaper choice: an optional image path and a selection flag.
 */
package com.dalsaren.worldroid.ui.subject.install.wallpaper

import androidx.annotation.Keep

@Keep
data class ThemeWallpaperItem(
    val path: String? = null,
    val isSelected: Boolean = false
)
