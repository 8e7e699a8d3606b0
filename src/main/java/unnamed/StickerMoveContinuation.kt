/*
 * Applies one drag, pinch and rotate step to the sticker at stickerIndex. It copies the element
 * list, replaces that entry and publishes the copy with compareAndSet, retrying from a fresh read
 * if another writer changed the list first. dragOffset packs the x and y deltas as float bit
 * patterns in one Long, x in the high 32 bits. A non-zero lastSizePacked holds the canvas width
 * and height as two ints.
 */
package unnamed

import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState

fun moveSticker(sticker: StickerViewModel, stickerIndex: Int, dragOffset: Long, scale: Float, rotation: Float) {
    val elements = sticker.elementList
    do {
        val current = elements.value
        @Suppress("UNCHECKED_CAST") val stickers = current as List<WidgetStickerState>
        // A move that leaves the canvas writes the unchanged list back
        var newList = stickers
        val list = stickers.toMutableList()
        val state = list[stickerIndex]
        val bounds = state
        val centerX = bounds.offsetX + bounds.width / 2.0f
        val centerY = bounds.offsetY + bounds.height / 2.0f
        val offset = dragOffset
        val newCenterX = centerX + Float.fromBits((offset shr 32).toInt())
        val newCenterY = centerY + Float.fromBits((offset and UInt.MAX_VALUE.toLong()).toInt())
        // Zero means no canvas size is known, so the bounds check is skipped.
        val clamp = sticker.lastSizePacked != 0L
        if (clamp) {
            // continue jumps to the while condition, where newList is still the list just read, so
            // the unchanged list is written back and the loop ends.
            if (newCenterX < 0.0f) continue
            val size = sticker.lastSizePacked
            if (newCenterX > (size shr 32).toInt() || newCenterY < 0.0f) continue
            if (newCenterY > (size and UInt.MAX_VALUE.toLong()).toInt()) continue
        }
        // Example: a stored scale of 4 times a pinch factor of 2 gives 8, clamped to 5.
        val newScale = (bounds.scale * scale).coerceIn(0.3f, 5.0f)
        val scaledWidth = bounds.baseWidth * newScale
        // Example: baseWidth 100, newScale 2 and iconSize 20 give a width of 220. With a new
        // center x of 300, offsetX becomes 190.
        val newWidth = scaledWidth + bounds.iconSize
        val scaledHeight = bounds.baseHeight * newScale
        val newHeight = scaledHeight + bounds.iconSize
        val positionX = newCenterX - newWidth / 2.0f
        val positionY = newCenterY - newHeight / 2.0f
        // Packing and unpacking the raw bits gives back the same positionX and positionY.
        val packedPosition = (positionX.toRawBits().toLong() shl 32) or (positionY.toRawBits().toLong() and UInt.MAX_VALUE.toLong())
        val offsetX = Float.fromBits((packedPosition shr 32).toInt())
        val offsetY = Float.fromBits((packedPosition and UInt.MAX_VALUE.toLong()).toInt())
        list[stickerIndex] = state.copy(
            width = newWidth,
            height = newHeight,
            offsetX = offsetX,
            offsetY = offsetY,
            scale = newScale,
            rotation = state.rotation + rotation,
        )
        newList = list
    } while (!elements.compareAndSet(current, newList))
}
