/*
 * Relative layout that lets a vta tracker see every touch headed for its children without ever
 * taking the gesture for itself.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class TouchInterceptLayout extends RelativeLayout {
    public final vta tracker;
    public boolean touchDisabled;

    public TouchInterceptLayout(Context context, String slot, String uuid, String adId) {
        super(context);
        vta tracker = new vta(context);
        tracker.c = slot;

        this.tracker = tracker;
        this.tracker.e = uuid;
        this.tracker.d = adId;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // touchDisabled only stops tracking; events reach the children either way.
        if (!touchDisabled) {
            this.tracker.a(event);
        }

        // Always false, so no touch is ever intercepted.
        return false;
    }
}
