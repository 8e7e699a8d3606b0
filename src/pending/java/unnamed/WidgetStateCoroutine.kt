/*
 * Runs one of five short suspend actions on a WidgetState's animated values, chosen by kind. Kind
 * 0 snaps progress to 1, kind 1 snaps the offset to zero and then marks the host idle, and the
 * remaining kinds stop the offset or progress animation. invoke builds a fresh copy through create
 * with the same host and kind and starts it at once, so each launch has its own label.
 * invokeSuspend is a two-step state machine: label 0 makes the suspending call, label 1 is the
 * resumption that checks the result, and any other label is rejected.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class WidgetStateCoroutine(
    val host: WidgetState,
    completion: Continuation?,
    val kind: Int,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * label records where the body resumes: 0 before the suspending call, 1 after it. It is set to
     * 1 before the call, so a resume after suspension enters branch 1.
     */
    var label: Int = 0

    /**
     * Kinds 0 to 3 are copied as they are and any other value becomes 4, so an out-of-range kind
     * behaves like kind 4.
     */
    override fun create(`value`: Any?, completion: Continuation): Continuation {
        return when (kind) {
            0 -> WidgetStateCoroutine(host, completion, 0)
            1 -> WidgetStateCoroutine(host, completion, 1)
            2 -> WidgetStateCoroutine(host, completion, 2)
            3 -> WidgetStateCoroutine(host, completion, 3)
            else -> WidgetStateCoroutine(host, completion, 4)
        }

    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation
        // invokeSuspend runs on the new instance rather than this one, so invoke never advances
        // this object's label.
        return (create(scope, completion) as WidgetStateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        when (kind) {
            0 -> {
                val `$result` = `$result`
                val `$coroutine_suspended` = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // A failed result is rethrown here before any work starts.
                        ResultChecks.throwOnFailure(`$result`)
                        val progressFlow = host.progress
                        label = 1
                        // If snapTo completes without suspending, control falls through to return
                        // Unit at once. Otherwise the suspended marker is returned, and a later
                        // resume re-enters with label 1.
                        if (progressFlow.snapTo(this, 1.0f) === `$coroutine_suspended`) return `$coroutine_suspended`
                    }

                    1 -> ResultChecks.throwOnFailure(`$result`)
                    else -> {
                        // Any label other than 0 or 1 is reported as an error, and the branch then
                        // returns null instead of Unit.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            1 -> {
                val `$result` = `$result`
                val `$coroutine_suspended` = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        val delayFlow = host.offset
                        label = 1
                        if (delayFlow.snapTo(this, Offset(0L)) === `$coroutine_suspended`) return `$coroutine_suspended`
                    }

                    1 -> ResultChecks.throwOnFailure(`$result`)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // These two updates run only after the snap to zero has completed, whether
                // directly or after resumption, so running turns false only once the offset is
                // zero.
                host.updateOffset(0L)
                host.running.value = false
                return Unit
            }

            // Kind 2 stops the offset animation and leaves the host's running flag unchanged.
            2 -> {
                val `$result` = `$result`
                val `$coroutine_suspended` = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        val delayFlow = host.offset
                        label = 1
                        if (delayFlow.stop(this) === `$coroutine_suspended`) return `$coroutine_suspended`
                    }

                    1 -> ResultChecks.throwOnFailure(`$result`)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            // Kind 3 stops the progress animation. The else branch does exactly the same, so kind
            // 4 and any out-of-range kind behave like kind 3.
            3 -> {
                val `$result` = `$result`
                val `$coroutine_suspended` = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        val progressFlow = host.progress
                        label = 1
                        if (progressFlow.stop(this) === `$coroutine_suspended`) return `$coroutine_suspended`
                    }

                    1 -> ResultChecks.throwOnFailure(`$result`)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            else -> {
                val `$result` = `$result`
                val `$coroutine_suspended` = SuspendMarker.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(`$result`)
                        val progressFlow = host.progress
                        label = 1
                        if (progressFlow.stop(this) === `$coroutine_suspended`) return `$coroutine_suspended`
                    }

                    1 -> ResultChecks.throwOnFailure(`$result`)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }

    }
}
