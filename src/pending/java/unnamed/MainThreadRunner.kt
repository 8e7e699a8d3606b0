/*
 * Runs a function on the Android main thread, or marks the owner completed. For kind 0 the
 * function runs at once when the caller is already on the main looper. Otherwise it is posted
 * through a main-looper Handler that is created once and then reused. Any other kind just sets the
 * owner's completed flag.
 */
package unnamed

import android.os.Handler
import android.os.Looper

class MainThreadRunner(val owner: HandlerOwner, val kind: Int) : BaseLambda(1),
    (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val function = arg as () -> Any?
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    function()
                } else {
                    // The first call off the main thread creates the Handler and stores it on the
                    // owner, and later calls reuse it.
                    val handler = owner.handler ?: Handler(Looper.getMainLooper()).also { owner.handler = it }
                    val handlerTask = HandlerTask(5, function)
                    handler.post(handlerTask)
                }
            }

            else -> {
                arg as Unit
                owner.completed = true
            }
        }
        return Unit
    }
}
