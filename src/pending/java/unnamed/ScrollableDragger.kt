/*
 * Feeds pointer drag deltas into a scroll target and turns a finished drag into one velocity
 * event. canFling queues a Bounds in an unbounded channel only when the scroll state can move in
 * the delta's direction. fling then drains that channel, applies each delta inside runLocked
 * through calculateDelta, and adds every point to the x and y velocity trackers. When the trackers
 * report zero velocity, a fallback velocity is derived from the last delta.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

internal class ScrollableDragger(
    logic: ScrollLogic,
    private val positionProvider: BridgeAdapter,
    config: DragConfig,
    density: DensityScope
) : CoroutineMutexRunner(logic, config, density) {

    private var flingState: FlingHandle? = null

    /**
     * UNLIMITED capacity means trySend fails only if the channel is closed, never for lack of
     * space.
     */
    private val channel = Channel<Bounds>(Channel.UNLIMITED)

    /**
     * Returns whether the event was queued; a zero delta or a direction that cannot scroll returns
     * consumeByDefault instead.
     */
    fun canFling(p: PointerHolder): Boolean {
        val delta = positionProvider.deltaOf(p)
        val current = logic
        val calculatedDelta = current.toSignedFloat(current.singleAxis(delta))
        val canConsume = if (calculatedDelta == 0f) {
            false
        } else {
            val state = current.state
            if (calculatedDelta > 0f) state.canScrollForward() else state.canScrollBackward()
        }
        if (canConsume)
            return channel.trySend(Bounds(delta, p.changes.first().uptimeMillis, false)).isSuccess
        return consumeByDefault
    }

    /**
     * Converts the delta to an axis offset, reversed if the logic requires, runs it through the
     * scope's nested scroll, and returns the consumed amount on that axis.
     */
    fun calculateDelta(scope: ScrollingScope, delta: Float): Float {
        val current = logic
        val offset = current.toOffset(current.reverseIfNeeded(delta))
        val scopeLogic = scope.logic
        return current.toFloat(
            current.singleAxis(scopeLogic.performScroll(scopeLogic.nestedScope, offset, 1))
        )
    }

    suspend fun fling(
        logic: ScrollLogic,
        initialPointers: Bounds,
        sensitivityScale: Float,
        maxVelocity: Float
    ) {
        val tracker = velocityTracker
        val latest = ResourceDownloader(0)
        latest.value = initialPointers
        // packed offset: x in the high 32 bits, y in the low 32 bits
        (tracker.xTracker as AxisVelocityTracker).addPoint(
            Float.fromBits((initialPointers.offset shr 32).toInt()),
            initialPointers.uptime
        )
        (tracker.yTracker as AxisVelocityTracker).addPoint(
            Float.fromBits((initialPointers.offset and 0xFFFFFFFFL).toInt()),
            initialPointers.uptime
        )
        // Events that arrived before fling started are merged into the initial one, so the first
        // step covers them all.
        val pending = drainPending(channel)
        if (pending != null) {
            (tracker.xTracker as AxisVelocityTracker).addPoint(
                Float.fromBits((pending.offset shr 32).toInt()),
                pending.uptime
            )
            (tracker.yTracker as AxisVelocityTracker).addPoint(
                Float.fromBits((pending.offset and 0xFFFFFFFFL).toInt()),
                pending.uptime
            )
            latest.value = (latest.value as Bounds).merge(pending)
        }

        val delta = FloatHolder()
        delta.value = logic.toFloat(logic.singleAxis((latest.value as Bounds).offset))
        // A near-zero first delta ends the fling without scrolling or sending any velocity.
        if (isNearZero(delta.value)) return

        val animation = ResourceDownloader(0)
        animation.value = ScrollAnimator.create(0.0f, 0.0f, 30)
        // Each step scrolls by the scaled delta, then waits up to maxVelocity milliseconds for the
        // next event; the loop stops on timeout, a negative wait or a near-zero delta.
        runLocked {
            do {
                calculateDelta(this, delta.value * sensitivityScale)
            } while (
                animateOffset(this@ScrollableDragger, latest, delta, logic, animation, maxVelocity.toLong())
            )
        }

        var velocity = sizeValueOf(
            (tracker.xTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
            (tracker.yTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
        )

        if (velocity == 0L) {
            // Example: delta 250 and maxVelocity 5 give min(2.5, 5) = 2.5; if reverseIfNeeded
            // keeps the sign, signedVelocity is 2500, placed on x when horizontal and on y
            // otherwise.
            val velocityOfRange = min(abs(delta.value) / 100.0f, maxVelocity)
            val signedVelocity = logic.reverseIfNeeded(delta.value.sign) * velocityOfRange * 1000.0f

            velocity = if (signedVelocity == 0.0f) {
                0L
            } else if (logic.orientation == ScrollAxis.Horizontal) {
                sizeValueOf(signedVelocity, 0.0f)
            } else {
                sizeValueOf(0.0f, signedVelocity)
            }
        }

        velocityEvents.send(VelocityEvent(velocity))
    }

    companion object {

        suspend fun animateOffset(
            dragger: ScrollableDragger,
            latest: ResourceDownloader,
            delta: FloatHolder,
            logic: ScrollLogic,
            animation: ResourceDownloader,
            timeoutMillis: Long
        ): Boolean {
            // A negative timeout skips waiting and ends the caller's loop at once.
            if (timeoutMillis < 0L) return false
            val next = withTimeoutOrNull(timeoutMillis) {
                dragger.channel.receive()
            }
            return if (next != null) {
                // Offset and uptime come from the new event, while the consumed flag carries over
                // from the previous value.
                latest.value = Bounds(next.offset, next.uptime, (latest.value as Bounds).consumed)
                delta.value = logic.toSignedFloat(logic.singleAxis(next.offset))
                animation.value = ScrollAnimator.create(0.0f, 0.0f, 30)
                val tracker = dragger.velocityTracker
                (tracker.xTracker as AxisVelocityTracker).addPoint(
                    Float.fromBits((next.offset shr 32).toInt()),
                    next.uptime
                )
                (tracker.yTracker as AxisVelocityTracker).addPoint(
                    Float.fromBits((next.offset and 0xFFFFFFFFL).toInt()),
                    next.uptime
                )

                // Returning true makes the caller's loop scroll again by this new delta.
                !isNearZero(delta.value)
            } else false
        }

        // merges every event already waiting in the channel into one
        fun drainPending(channel: Channel<Bounds>): Bounds? {
            // tryReceive never suspends, so only events already queued are merged, and the
            // iterator stops as soon as the channel is empty.
            val nextPending = { channel.tryReceive().getOrNull() }
            var merged: Bounds? = null
            val pending = iterator {
                while (true) {
                    yield(nextPending() ?: break)
                }
            }
            while (pending.hasNext()) {
                var next = pending.next()
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            // Null when nothing was queued, which fling treats as no pending events.
            return merged
        }

    }

}
