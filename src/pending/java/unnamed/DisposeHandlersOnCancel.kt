/*
 * On cancellation, disposes every handle in order, ignoring the cause; toString prints the array
 * reference, not its contents.
 */
package unnamed

class DisposeHandlersOnCancel(
    val handles: Array<out HandleNode>
) : CancelHandler {
    override fun onCancellation(cause: Throwable?) = disposeHandles()
    fun disposeHandles() {
        for (node in handles) {
            node.handle.dispose()
        }
    }
    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
