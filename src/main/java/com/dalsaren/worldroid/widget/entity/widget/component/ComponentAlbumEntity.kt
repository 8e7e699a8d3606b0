/*
 * Holds an album component's settings as strings, with the images' layout as a list of
 * JsonComponentEntity; category and itemSize have no default, and imagesLayout, though nullable,
 * must still be passed explicitly.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.json.JsonComponentEntity

@Keep
data class ComponentAlbumEntity(
    val category: String,
    val subCategory: String? = null,
    val androidAnimType: String? = null,
    val oneLineCount: String? = null,
    val albumSpacing: String? = null,
    val itemSize: String,
    val itemTwoSize: String? = null,
    val itemBackground: String? = null,
    val itemOverlay: String? = null,
    val itemTwoOverlay: String? = null,
    val imageSize: String? = null,
    val imageTwoSize: String? = null,
    val imageMask: String? = null,
    val imagesLayout: MutableList<JsonComponentEntity>?,
    val hspacing: String? = null,
    val vspacing: String? = null,
    val isClockDirection: String? = null,
    val interval: String? = null
)
