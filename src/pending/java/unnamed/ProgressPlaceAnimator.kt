/*
 * Drives a progress-place widget. It renders its bitmap off the main thread, runs decay flings,
 * and runs pager snap flings. snapOffset first computes an approach offset from the fling's decay
 * distance and the page size and animates it. It then chooses a final snap offset from the visible
 * pages' offsets and the scroll limits. Finally it animates to that offset from the approach's
 * ending state. A single FloatHolder carries the current offset through both animations and their
 * callbacks.
 */
package unnamed

import android.graphics.Bitmap
import com.dalsaren.worldroid.widget.entity.widget.place.ProgressPlaceEntity
import java.util.concurrent.CancellationException

class ProgressPlaceAnimator(
    val id: String,
    val animationProgress: Float,
    val item: ProgressPlaceEntity,
    val bitmapFile: MutableState<Bitmap?>
) {

    /**
     * The background task's result is cast to Bitmap before it is stored in bitmapFile, so a
     * non-Bitmap result throws instead of reaching the state.
     */
    suspend fun loadBitmap() {
        val bitmap =
            WidgetUiUtils.runWithContext(BackgroundDispatcher.INSTANCE, ProgressBitmapTask(id, animationProgress, item, null)) as Bitmap
        bitmapFile.setValue(bitmap)
    }

    suspend fun animateOffset(velocity: Float, flingBehavior: DecayFlingBehavior, scope: ScrollHandle): Float {
        // Velocities with magnitude 1 or less skip the decay and are returned unchanged.
        if (Math.abs(velocity) > 1.0f) {
            val cur = FloatHolder()
            cur.value = velocity
            val lastValue = FloatHolder()
            val target = Dimension.animationState(0.0f, velocity, 28)
            try {
                UiHelpers.animateDecay(target, flingBehavior.flingDecay, false, DecayScrollStep(lastValue, scope, cur, flingBehavior))
            } catch (e: CancellationException) {
                // A cancelled fling keeps the velocity it had reached.
                cur.value = (target.currentVelocity() as Number).toFloat()
            }
            // cur is shared with DecayScrollStep during the decay, so the value returned here is
            // whatever the step or the cancellation handler left in it.
            return cur.value
        }
        return velocity
    }

    suspend fun snapOffset(
        flingBehavior: PagerFlingBehavior,
        velocity: Float,
        dragFunction: (Float) -> Unit,
        scope: ScrollHandle
    ): Any? {
        val provider = flingBehavior.snapProvider
        // decayOffset is the distance the fling's decay spec would travel at this velocity.
        val decayOffset = DecayMath.targetValue(flingBehavior.decaySpec, velocity)
        val pagerState = provider.pagerState as PagerController
        val spacing = pagerState.pageSpacing()
        val layoutInfoState = pagerState.layoutInfoState
        val pageSize = (layoutInfoState.value as PageLayoutSnapshot).pageSize + spacing
        val approachOffset: Float
        // With a zero page size the approach is skipped, which also keeps the division below from
        // dividing by zero.
        if (pageSize == 0) {
            approachOffset = 0.0f
        } else {
            var currentPage = pagerState.currentPage
            if (velocity < 0.0f) {
                currentPage++
            }
            // Example: decayOffset 2500, pageSize 1000, currentPage 3 and positive velocity give 2
            // + 3 = 5, which is then coerced into 0..pageCount.
            val targetPage = RangeUtils.coerceIn((decayOffset / pageSize).toInt() + currentPage, 0, pagerState.pageCount())
            pagerState.pageSpacing()
            layoutInfoState.value
            // The neighbour pages are computed as Long so that next cannot overflow past
            // Int.MAX_VALUE before it is clamped back.
            val current = currentPage.toLong()
            val previous = current - 1L
            val next = current + 1L
            // The approach never goes further than one page from the current one.
            var distance = Math.abs(
                (RangeUtils.coerceIn(
                    RangeUtils.coerceIn(
                        targetPage,
                        (if (previous < 0L) 0L else previous).toInt(),
                        (if (next > 2147483647L) 2147483647L else next).toInt()
                    ),
                    0,
                    pagerState.pageCount()
                ) - currentPage) * pageSize
            ) - pageSize
            if (distance < 0) {
                distance = 0
            }
            approachOffset = if (distance == 0) {
                distance.toFloat()
            } else {
                Math.signum(velocity) * distance
            }
        }
        // A NaN approach offset is only logged. It still flows into the drag and the approach
        // animation below.
        if (approachOffset.isNaN()) {
            Logger2.warn("calculateApproachOffset returned NaN. Please use a valid value.")
        }
        val cur = FloatHolder()
        // The direction comes from the velocity and the magnitude from the approach offset.
        cur.value = Math.signum(velocity) * Math.abs(approachOffset)
        dragFunction(cur.value)
        // The approach callback (flag 0) and the later settle callback (flag 1) are given the same
        // cur and dragFunction.
        val approached = flingBehavior.approach(scope, cur.value, velocity, SnapProgressCallback(cur, dragFunction, 0)) as AnimatedValue

        val animationVelocity = (approached.currentVelocity() as Number).toFloat()
        val state = provider.pagerState as PagerController
        val visiblePages = state.layoutInfo().visiblePagesInfo
        val size = visiblePages.size
        // previous keeps the largest page offset at or below 0, and min the smallest at or above
        // 0. Example: offsets −300, 200 and 700 give previous −300 and min 200; a page at offset 0
        // sets both.
        var previous = Float.NEGATIVE_INFINITY
        var min = Float.POSITIVE_INFINITY

        // Iterate through the visible pages to find the closest offsets on both sides
        for (index in 0 until size) {
            val page = visiblePages[index] as VisiblePage
            PagerLayouts.viewportSize(state.layoutInfo())
            state.pageCount()
            val pageOffset = page.offset - 0.0f
            if (pageOffset <= 0.0f && pageOffset > previous) {
                previous = pageOffset
            }
            if (pageOffset >= 0.0f && pageOffset < min) {
                min = pageOffset
            }
        }

        // If no previous offset is found, use the min offset instead
        if (previous == Float.NEGATIVE_INFINITY) {
            previous = min
        }

        // If no min offset is found, use the previous offset instead
        if (min == Float.POSITIVE_INFINITY) {
            min = previous
        }

        // At the forward limit, min becomes 0, and previous also becomes 0 when isScrollingForward
        // reports true for this velocity.
        if (!state.canScrollForward()) {
            if (PagerSnapping.isScrollingForward(state, animationVelocity)) {
                previous = 0.0f
                min = 0.0f
            } else {
                min = 0.0f
            }
        }
        // This mirrors the forward limit for the backward end: previous becomes 0, and min also
        // becomes 0 when the scroll is not forward.
        if (!state.canScrollBackward()) {
            if (!PagerSnapping.isScrollingForward(state, animationVelocity)) {
                min = 0.0f
                previous = 0.0f
            } else {
                previous = 0.0f
            }
        }

        // The calculator picks the snap target from the approach's final velocity and the two
        // bounds.
        var result = ((provider.snapPositionCalculator as SnapPositionCalculator).calculate(animationVelocity, previous, min) as Number).toFloat()

        if (result != previous && result != min && result != 0.0f) {
            Logger2.warn("Final Snapping Offset Should Be one of $previous, $min or 0.0")
        }

        // With no visible pages, previous and min both end up +∞. Any infinite result is turned
        // into 0 here, so the settle stays in place.
        if (result == Float.POSITIVE_INFINITY || result == Float.NEGATIVE_INFINITY) {
            result = 0.0f
        }
        // NaN is only logged, not replaced, and it is still animated to.
        if (result.isNaN()) {
            Logger2.warn("calculateSnapOffset returned NaN. Please use a valid value.")
        }
        cur.value = result
        // The settle animation starts from a copy of the approach's final animation state.
        val settleState = Dimension.copyState(approached, 0.0f, 0.0f, 30)
        return SnapAnimations.animateToTarget(
            scope,
            result,
            result,
            settleState,
            flingBehavior.snapAnimationSpec,
            SnapProgressCallback(cur, dragFunction, 1)
        )
    }

}
