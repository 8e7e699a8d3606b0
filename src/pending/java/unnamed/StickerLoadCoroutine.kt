/*
 * Wraps one suspend call in a coroutine body, chosen by mode. Mode 0 calls refresh on the holder's
 * task, and mode 1 calls the holder's reload. Both use the same label machine: label 0 makes the
 * call and returns the suspension marker if it suspends, and label 1 only rethrows a failure on
 * resume. Each invoke starts a fresh copy through create.
 */
package unnamed

class StickerLoadCoroutine(
    val view: RoomHolder,
    c: Continuation?,
    val mode: Int,
) : SuspendLambda(2, c), (Any?, Any?) -> Any? {
    var label = 0

    /**
     * value is ignored, since both modes need only the holder.
     */
    override fun create(completion: Continuation, value: Any?): Continuation {
        return when (mode) {
            0 -> StickerLoadCoroutine(view, completion, 0)
            else -> StickerLoadCoroutine(view, completion, 1)
        }
    }
    override fun invoke(v: Any?, c: Any?): Any? {
        return (create(c as Continuation, v) as StickerLoadCoroutine).invokeSuspend(Unit)
    }
    override fun invokeSuspend(value: Any?): Any? {
        val it = CoroutineSingletons.COROUTINE_SUSPENDED
        when (mode) {
            0 -> when (label) {
                0 -> {
                    ResultUtils.throwIfFailure(value)
                    val task = view.task
                    // label is set before the call so a resume lands in branch 1, as in mode 1
                    // below.
                    label = 1
                    val result = task.refresh(this)
                    if (result === it) return it
                }
                1 -> {
                    ResultUtils.throwIfFailure(value)
                }
                else -> {
                    // Reached only when the body is resumed without having been started through
                    // invoke.
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            else -> when (label) {
                0 -> {
                    ResultUtils.throwIfFailure(value)
                    label = 1
                    val result = view.reload(this)
                    if (result === it) return it
                }
                1 -> {
                    ResultUtils.throwIfFailure(value)
                }
                else -> {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
        return Unit
    }

}
