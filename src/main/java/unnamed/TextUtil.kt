package unnamed

object TextUtil {
    /** The parts joined with nothing between them. */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it ?: "" }
}
