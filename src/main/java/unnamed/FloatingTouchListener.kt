package unnamed

import android.view.MotionEvent
import android.view.View

/** Where a touch on the floating notification went down or last moved (raw screen pixels). */
class DragState {
    @JvmField
    var x = 0f

    @JvmField
    var y = 0f
}

/**
 * Touches on the floating notification: swiping it up by more than threshold pixels dismisses it
 * at once; a shorter touch leaves it to its timer.
 */
class FloatingTouchListener(
    private val start: DragState,
    private val last: DragState,
    private val threshold: Float,
    private val view: View,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                start.x = event.rawX
                start.y = event.rawY
                last.x = event.rawX
                last.y = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                last.x = event.rawX
                last.y = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                if (start.y - last.y > threshold) {
                    FloatingToast.dismiss()
                } else {
                    view.performClick()
                }
            }
        }
        return true
    }
}

/** The floating notification a desktop-audio widget shows while its sound plays. */
object NotificationFloater {
    fun show(context: android.content.Context, notitficationCover: String?, notificationText: String?, duration: Long) {
        FloatingToast.show(context, notitficationCover, notificationText, duration)
    }
}
