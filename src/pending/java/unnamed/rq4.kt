/*
 * A CancellationException that also carries a yq4 job and an optional cause, and is compared by
 * message, job and cause.
 */
package unnamed

import java.util.concurrent.CancellationException

public class rq4(
    message: String?,
    cause: Throwable?,
    job: yq4
) : CancellationException(message) {

    /**
     * Transient keeps the job out of Java serialization.
     */
    @Transient
    public val job: yq4

    init {
        this.job = job
        @Suppress("LeakingThis") // cause is initialized only in this constructor
        if (cause != null) initCause(cause)
    }

    /**
     * Returning with an empty trace skips capturing stack frames each time one is created.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    override fun equals(other: Any?): Boolean =
            other === this ||
                    other is rq4 && other.message == message && other.job == job && other.cause == cause

    override fun hashCode(): Int =
            ((message?.hashCode() ?: 0) * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String =
            "${super.toString()}; job=$job"
}
