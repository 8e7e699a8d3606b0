/*
 * Bundles a crop's zoom, pan, rotation, overlay rectangle and crop rectangle.
 */
package unnamed

data class CropData(
    val zoom: Float,
    val pan: PanOffset,
    val rotation: Float,
    val overlayRect: ContentSource,
    val cropRect: ContentSource,
)
