package unnamed

/**
 * Result of a completed continuation together with its cancellation data.
 */
data class CompletedContinuation(
    val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ComposableFunction3? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
