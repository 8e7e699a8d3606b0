/*
 * Global-layout listener that forwards to a weakly held delegate, so registering it does not keep
 * the delegate reachable. Once the delegate is collected, the next layout callback removes this
 * wrapper from the view's observer. That happens only if the view is still reachable and its
 * observer is alive.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakGlobalLayoutListener extends ViewListenerBase
        implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WeakReference listenerRef;

    public WeakGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(view, 13);

        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public final void onGlobalLayout() {

        ViewTreeObserver.OnGlobalLayoutListener listener =
                (ViewTreeObserver.OnGlobalLayoutListener) listenerRef.get();

        if (listener != null) {
            listener.onGlobalLayout();
            return;
        }

        // The wrapped listener was collected: detach this wrapper from the view
        View view = (View) ((WeakReference) viewRef).get();

        ViewTreeObserver observer;
        // A collected view, a null observer or a dead observer leaves nothing to detach from, so
        // the removal is skipped.
        if (view == null
                || (observer = view.getViewTreeObserver()) == null
                || !observer.isAlive()) {
            observer = null;
        }

        if (observer != null) {
            observer.removeOnGlobalLayoutListener(this);
        }
    }

    public final void registerOn(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(this);
    }
}
