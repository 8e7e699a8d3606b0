package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.delay
import java.util.Calendar

/** The editor analog clock's hands ticker (refreshClock, moved out of the WidgetCoroutines grab-bag). */
object AnalogClockHands {

    /** Keeps the clock hands in step with the wall clock. With a second hand
     *  it ticks every second, otherwise once a minute. */
    suspend fun refreshClock(
        clock: Calendar,
        secondHand: Bitmap?,
        hourSlot: ImageTransformer,
        minuteSlot: ImageTransformer,
        secondSlot: ImageTransformer,
    ) {
        while (true) {
            val current = System.currentTimeMillis()
            clock.timeInMillis = current

            val hour = clock.get(java.util.Calendar.HOUR_OF_DAY)
            val minute = clock.get(java.util.Calendar.MINUTE)
            val second = clock.get(java.util.Calendar.SECOND)

            (hour % 12 * 30f).let { hourSlot.rotate(it + 0.5f * minute) }
            minuteSlot.rotate(minute * 6f)
            if (secondHand != null) {
                secondSlot.rotate(second * 6f)
                // Sleeps to the next whole second, so ticks stay on the second boundary. If
                // current ends in 250 ms, it waits 750 ms.
                delay(1000 - current % 1000)
            } else {
                // Sleeps to the start of the next minute. At second 45 and 250 ms it waits 14750 ms,
                // waking on the minute boundary.
                delay((60 - second) * 1000L - current % 1000)
            }
        }
    }
}
