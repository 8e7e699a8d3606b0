/*
 * Describes a row of album items and derives its total length, a signed offset and an index list
 * from the constructor values.
 */
package com.dalsaren.worldroid.widget.entity.widget.place

import androidx.annotation.Keep

import com.dalsaren.worldroid.widget.entity.widget.other.Size

@Keep
class AlbumPieceEntity(
    val itemCount: Int,
    val photos: List<String>,
    val itemSize: Size,
    val itemBackground: String? = null,
    val itemOverlay: String? = null,
    imageSize: Size? = null,
    val imageMask: String? = null,
    val hspacing: Double = 0.0,
    val vspacing: Double = 0.0,
    val size: Size,
    val clockDirection: Boolean = true,
    val interval: Int = 60,
    val albumSize: Size,
    val albumSpacing: Double
) {
    /**
     * A row as AlbumPlaceEntity.toAlbumPiece builds it (its names for the same values): the place's
     * frame image is the items' mask, and the place's size stands as the album's.
     */
    constructor(
        oneLineCount: Int,
        photoPaths: List<String>,
        itemSize: Size,
        itemBackground: String?,
        imageSize: Size?,
        pictureFrameImages: String?,
        hSpacing: Double,
        vSpacing: Double,
        placeSize: Size,
        isClockDirection: Boolean,
        interval: Int,
        size: Size,
        albumSpacing: Double,
    ) : this(
        oneLineCount, photoPaths, itemSize, itemBackground, null, imageSize, pictureFrameImages, hSpacing, vSpacing, size,
        isClockDirection, interval, placeSize, albumSpacing,
    )

    /**
     * Falls back to itemSize when no image size is given.
     */
    val imageSize: Size = imageSize ?: itemSize

    /**
     * Spacing counts itemCount + 1 gaps, e.g. 3 items of width 50 with hspacing 5 give 150 + 20 =
     * 170.
     */
    val albumLength = itemSize.width * itemCount + hspacing * (itemCount + 1)

    /**
     * With albumLength 170 and width 130 this gives 10, or -10 when clockDirection is false.
     */
    val offset = (albumLength - size.width) / 4 * (if(clockDirection) 1 else -1)

    val indices = (0 until itemCount).toList()

    val photoCount = photos.size
}
