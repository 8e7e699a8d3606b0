/*
 * Holds a picture frame's display name and its path as one immutable value.
 */
package unnamed

data class PictureFrame(
    val name: String,
    val path: String,
)
