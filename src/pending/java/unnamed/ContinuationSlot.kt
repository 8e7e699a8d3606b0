/*
 * Suspends the caller on a cancellable call, keeping only the newest call in the shared pending
 * reference and cancelling the one it replaces, then hands the block to the scheduler. Label 0
 * does this setup on first entry; label 1 handles the resume.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class ContinuationSlot(
    val pending: AtomicReference<Any?>,
    val handler: FrameScheduler
) : FrameClock {

    fun enqueue(block: Function2<*, *, *>, completion: BaseContinuation) {
        // Reuse the continuation when it is resumed by this state machine
        val continuation = if (completion is EnqueueContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            // A set sign bit marks a continuation re-entered by this machine; subtracting
            // MIN_VALUE clears it so label reads 0 or 1 again.
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            EnqueueContinuation(this, completion)
        }

        val result = continuation.result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (continuation.label) {
            0 -> {
                ResultUtils.throwIfFailure(result)
                continuation.block = block
                continuation.label = 1

                val call = CancellableCall(1, ContinuationUtils.intercepted(continuation))
                call.prepare()
                call.invokeOnCancel(ChannelListener(7, handler))

                // The atomic swap hands each displaced call to exactly one enqueue to cancel.
                val prev = pending.getAndSet(call)

                if (prev != null) {
                    (prev as Cancellable).cancel(null)
                }

                handler.schedule(block)

                if (call.getResult() === suspended) return
            }

            1 -> ResultUtils.throwIfFailure(result)

            else -> {
                Logger2.error("call to 'resume' before 'invoke' with coroutine")
                return
            }
        }
        Unreachable.fail()
    }
}
