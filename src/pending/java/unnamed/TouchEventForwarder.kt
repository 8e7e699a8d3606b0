package unnamed

import android.view.MotionEvent

/**
 * Forwards motion events to the `onTouchEvent` handler of a TouchView.
 */
class TouchEventForwarder(
    private val touchView: TouchView,
    private val variant: Int,
) : (MotionEvent) -> Unit {
    /**
     * As a function type, an instance can be passed wherever a MotionEvent listener lambda is
     * expected.
     */
    override fun invoke(event: MotionEvent) {
        // Both variants forward the event the same way.
        when (variant) {
            0 -> touchView.onTouchEvent.invoke(event)
            else -> touchView.onTouchEvent.invoke(event)
        }
    }
}
