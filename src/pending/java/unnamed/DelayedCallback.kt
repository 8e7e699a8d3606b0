/*
 * Suspending lambda that runs callback after an optional toast and a pause chosen by variant; only
 * variant 0 calls it before waiting.
 */
package unnamed

import com.dalsaren.worldroid.R
import kotlin.time.Duration.Companion.milliseconds

class DelayedCallback(val callback: () -> Unit, val variant: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when {
            variant == 1 -> {
                showToast(R.string.control_center_enable_hint)
                kotlinx.coroutines.delay(1300L.milliseconds)
                callback()
            }
            variant == 0 -> {
                callback()
                kotlinx.coroutines.delay(400)
            }
            // Variants 2 through 11 share the success toast and a 200 ms wait; any other value,
            // negatives included, waits 3000 ms with no toast.
            variant in 2..11 -> {
                showToast(R.string.subscribe_success)
                kotlinx.coroutines.delay(200)
                callback()
            }
            else -> {
                kotlinx.coroutines.delay(3000.milliseconds)
                callback()
            }
        }
    }
}
