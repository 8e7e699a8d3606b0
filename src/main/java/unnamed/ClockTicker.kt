/*
 * Writes into the shared flow according to mode: mode 0 and any unlisted mode publish the current
 * Date every second without end, while modes 1 and 2 publish true once, after 5 s or 100 ms.
 */
package unnamed

import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class ClockTicker(
    private val mode: Int,
    private val dateState: MutableStateFlow<Any?>
) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                // This loop never exits by itself; it ends only when the calling coroutine is
                // cancelled at the delay.
                while (true) {
                    dateState.value = Date()
                    delay(1000)
                }
            }
            1 -> {
                delay(5000)
                dateState.value = true
            }
            2 -> {
                delay(100)
                dateState.value = true
            }
            else -> {
                while (true) {
                    dateState.value = Date()
                    delay(1000)
                }
            }
        }
    }
}
