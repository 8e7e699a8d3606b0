/*
 * A WebView whose behaviour depends on the constructor that built it. Mode 0 (code-created)
 * swallows a NullPointerException from the window-focus callback and passes touch and click
 * results through unchanged. Mode 1 forwards every call to WebView but reports false from
 * onTouchEvent and performClick.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class GuardedWebView extends WebView {
    // 0 when created from code, 1 when created with attributes.
    public final int mode;

    public GuardedWebView(Context context) {
        super(context);
        this.mode = 0;
    }

    public GuardedWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mode = 1;
    }

    @Override // android.webkit.WebView, android.view.View
    public void onWindowFocusChanged(boolean z) {
        switch (this.mode) {
            case 0:
                // In mode 0 a NullPointerException thrown by WebView's focus handling is caught
                // and ignored; mode 1 lets it propagate.
                try {
                    super.onWindowFocusChanged(z);
                    break;
                } catch (NullPointerException e) {
                    break;
                }
            default:
                super.onWindowFocusChanged(z);
                break;
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        switch (this.mode) {
            case 0:
                return super.onTouchEvent(event);
            default:
                // The superclass still handles the event; only its return value is replaced with
                // false.
                super.onTouchEvent(event);
                return false;
        }
    }

    @Override // android.view.View
    public boolean performClick() {
        switch (this.mode) {
            case 0:
                return super.performClick();
            default:
                super.performClick();
                return false;
        }
    }
}
