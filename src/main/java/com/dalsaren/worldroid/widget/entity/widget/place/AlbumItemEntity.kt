/*
 * Holds one album photo with optional mask, background and overlay, storing both size and
 * imageSize after passing each through scale, default 1.0.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep

import com.dalsaren.worldroid.widget.entity.widget.other.Size

@Keep
class AlbumItemEntity(
    val photo: String,
    val mask: String? = null,
    val background: String? = null,
    val overlay: String? = null,
    size: Size,
    imageSize: Size,
    val scale: Double = 1.0
) {
    val size: Size = size.scaled(scale)
    val imageSize: Size = imageSize.scaled(scale)
}
