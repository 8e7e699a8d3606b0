package unnamed

import java.io.Serializable

/**
 * Inline wrapper. A ResultFailure value means failure; any other value, including null, is a
 * success.
 */
@JvmInline
value class Result2<out T> @PublishedApi internal constructor(val value: Any?) : Serializable {
    // exception retrieval

    fun exceptionOrNull(): Throwable? =
        when (value) {
            is ResultFailure -> value.exception
            else -> null
        }

    /**
     * Returns `Success(v)` for a plain value, or the failure's own string otherwise.
     */
    override fun toString(): String =
        when (value) {
            is ResultFailure -> value.toString()
            else -> "Success($value)"
        }

    companion object
}
