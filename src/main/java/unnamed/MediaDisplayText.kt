/*
 * Holds a display title with an optional artist name.
 */
package unnamed

data class MediaDisplayText(val title: String, val artist: String?)
