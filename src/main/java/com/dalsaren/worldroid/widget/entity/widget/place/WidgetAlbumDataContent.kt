/*
 * Holds widget album settings as nullable strings, each defaulting to null.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep

@Keep
data class WidgetAlbumDataContent(val imageSize: String? = null, val ratio: String? = null, val images: String? = null, val maxCount: String? = null)
