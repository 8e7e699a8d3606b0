/*
 * Pairs an app's display name and package name with its icon drawable.
 */
package com.dalsaren.worldroid.ui.subject.app

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class AppInfo(
    val appName: String,
    val packageName: String,
    val icon: Drawable // 图标
)
