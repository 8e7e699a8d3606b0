/*
 * Runs one suspending timeout action on the owner's timeout host, chosen by kind.
 */
package unnamed

class InputTimeoutCoroutine(private val owner: TimeoutOwner, private val timeoutMillis: Long, private val kind: Int) {

    // Kind 3 takes its timeout from the invocation argument.
    constructor(owner: TimeoutOwner) : this(owner, 0L, 3)

    /**
     * Kinds above 2 ignore timeoutMillis and read the timeout from the input, which must be a
     * DurationValue.
     */
    suspend fun invokeSuspend(input: Any?): Any? {
        val a1 = owner.timeoutHost
        when (kind) {
            0 -> { a1.awaitInput(ChannelHolder.UserInput, InputTimeoutBlock(timeoutMillis, null)); return Unit }
            1 -> { a1.delay(timeoutMillis, false); return Unit }
            2 -> { a1.delay(timeoutMillis, true); return Unit }
            else -> return awaitTimeout(a1, (input as DurationValue).value)
        }
    }
}
