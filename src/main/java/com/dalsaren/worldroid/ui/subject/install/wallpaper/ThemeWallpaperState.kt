/*
 * Pairs the home-screen and lock-screen wallpaper choices; each defaults to an unselected item
 * with a null path.
 */
package com.dalsaren.worldroid.ui.subject.install.wallpaper

import androidx.annotation.Keep

@Keep
data class ThemeWallpaperState(
    val homeWallpaperItem: ThemeWallpaperItem = ThemeWallpaperItem(),
    val lockWallpaperItem: ThemeWallpaperItem = ThemeWallpaperItem(),
)
