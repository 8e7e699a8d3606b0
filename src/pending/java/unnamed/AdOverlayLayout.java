/*
 * A FrameLayout that fills its parent and hosts one ad view. It passes every intercepted touch to
 * a TouchHandler while leaving the touch to the children, and it destroys AdWebView children when
 * all views are removed.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class AdOverlayLayout extends FrameLayout {

    public final TouchHandler touchHandler;

    public AdOverlayLayout(Context context, View adView, TouchHandler touchHandler) {
        super(context);
        // -1 is MATCH_PARENT, so the overlay takes the parent's full width and height.
        this.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.addView(adView);
        this.touchHandler = touchHandler;
    }

    // Observes touches without consuming them.
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        touchHandler.handleTouch(ev);
        return false;
    }

    // Destroys web view children after they are detached.
    @Override
    public final void removeAllViews() {
        // Web views are gathered first because the children are gone once super.removeAllViews()
        // returns.
        ArrayList<AdWebView> webViewsToDestroy = new ArrayList<>();

        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            if (AdWebView.class.isInstance(child)) {
                webViewsToDestroy.add((AdWebView)child);
            }
        }
        super.removeAllViews();

        for (AdWebView w : webViewsToDestroy) {
            w.destroy();
        }

    }
}
