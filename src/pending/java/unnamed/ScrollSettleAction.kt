package unnamed

import kotlin.math.abs

public class ScrollSettleAction(
    private val host: pe6,
    private val target: Int,
    private val offset: Float,
    private val motion: sk
) : suspend (ci7) -> Unit {

    override suspend operator fun invoke(scope: ci7) {
        // Jump close to the target page first when it is far away, then animate the rest.
        val tracker = ScrollTracker(scope, host, 1)
        host.q.i(host.j(target))

        val goingForward = target > host.e
        // Count of items from host.e to tracker.lastIndex() inclusive, e.g. host.e 10 and
        // lastIndex 14 give 5.
        val hop = tracker.lastIndex() - host.e + 1
        if ((goingForward && target > tracker.lastIndex()) || (!goingForward && target < host.e)) {
            val distance = abs(target - host.e)
            // Targets fewer than 3 items away are animated the whole way without a jump.
            if (distance >= 3) {
                val nearPage = if (goingForward) {
                    (target - hop).coerceAtLeast(host.e)
                } else {
                    (target + hop).coerceAtMost(host.e)
                }
                // Continuing the example, target 30 jumps to page 25, leaving one hop to animate.
                tracker.jumpTo(nearPage)
            }
        }

        // Animate by the distance to the target page plus the extra offset.
        val final = tracker.distanceTo(target) + offset
        ScrollAnimator.animateBy(
            pixels = final,
            animator = motion,
            onListener = ScrollStep(
                kind = 15,
                holder = FloatHolder(),
                tracker = tracker
            )
        )
    }
}
