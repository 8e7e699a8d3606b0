package util

/**
 * An album's photo ratio as its data gives it ("3:4", "16/9" or "0.75"): width over height. No
 * ratio, or one that does not read, is 1 (square).
 */
fun parseRatio(ratio: String?): Float {
    val text = ratio?.trim().orEmpty()
    val parts = text.split(':', '/')
    val value = if (parts.size == 2) {
        val w = parts[0].trim().toFloatOrNull()
        val h = parts[1].trim().toFloatOrNull()
        if (w != null && h != null && h != 0f) w / h else null
    } else {
        text.toFloatOrNull()
    }
    return if (value != null && value > 0f) value else 1f
}
