/*
 * Wallpaper result carrying a toast message; equality, hash and text form all rest on that
 * message.
 */
package unnamed

class FailWithToast(
    val message: String,
) : WallpaperResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailWithToast) return false
        return message == other.message
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "FailWithToast(message=$message)"
}
