package unnamed

/**
 * Holds the result of an asynchronous typeface load.
 *
 * @property result The loaded value, or null.
 */
data class AsyncTypefaceResult internal constructor(
    val result: Any?,
)
