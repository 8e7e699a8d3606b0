/*
 * Holds a title and artist pair, both empty by default.
 */
package unnamed

data class ControlMediaFallback(

    @get:JvmName("getTitle")
    val title: String = "",

    @get:JvmName("getArtist")
    val artist: String = ""
)
