/*
 * Reports an m76 built from the delay, waits on waiter.f, and calls onDone only when it returns
 * true.
 */
package unnamed

suspend fun TimedWaitCoroutine(waiter: xp6, delayMillis: Long, onTick: (m76) -> Unit, onDone: () -> Unit) {
    val position = m76(delayMillis)
    onTick(position)
    val released = waiter.f()
    if (released) {
        onDone()
    }
}
