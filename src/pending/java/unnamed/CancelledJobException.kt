package unnamed

import java.util.concurrent.CancellationException

/**
 * Cancellation exception that carries the cancelled [job].
 * Equality is value-based and no stack trace is recorded.
 */
class CancelledJobException(
    message: String?,
    cause: Throwable?,
    @JvmField @Transient val job: DeferredJob
) : CancellationException(message) {
    init {
        // The cause is attached only when present.
        if (cause != null) {
            initCause(cause)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Identity is checked first; otherwise message, job and cause must all be equal.
        return if (other !== this) {
            if (other is CancelledJobException) {
                val that = other
                that.message == message && that.job == job && that.cause == cause
            } else {
                false
            }
        } else {
            true
        }
    }

    // Skips capturing the stack trace.
    override fun fillInStackTrace(): Throwable {
        // No stack trace is captured, so creating this exception is cheap.
        stackTrace = emptyArray<StackTraceElement>()
        return this
    }

    /**
     * Combines the same fields as equals.
     */
    override fun hashCode(): Int = ((message?.hashCode() ?: 0) * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String = "${super.toString()}; job=$job"
}
