/*
 * After a fixed delay, passes the value to the delayer first, then stores it in one of the
 * target's two slots.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayedAssignJob(delayer: Delayer, value: Timestamp, target: TargetHolder, variant: Int): Unit {
    delay(DelayConstants.assignDelay)
    delayer.process(value)
    // Variant 0 stores into the primary slot, any other variant into the secondary one
    when (variant) {
        0 -> target.primaryValue = value
        else -> target.secondaryValue = value
    }
}
