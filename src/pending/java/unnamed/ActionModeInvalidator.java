/*
 * Runs one of four actions against a shared ActionModeHost, chosen by variant. It can run a
 * refresh callback on the view's looper thread, invalidate the action mode, invalidate its content
 * rect, or start the host session and return a HostDisposer over the host. Variants 1 and 2 do
 * nothing while no action mode is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionModeInvalidator implements Function1 {
    public final int variant;
    public final ActionModeHost host;

    public ActionModeInvalidator(ActionModeHost actionModeHost, int variant) {
        this.variant = variant;
        this.host = actionModeHost;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Function0 refreshContent = (Function0) obj;
                View view = this.host.view;
                Handler handler = view.getHandler();
                // Runs the action directly on the view's looper thread, otherwise posts it there.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    // When the view has no handler and the calling thread has no looper, both
                    // sides are null, so the refresh also runs here inline.
                    refreshContent.invoke();
                } else {
                    Handler handler2 = view.getHandler();
                    // If the view has no handler at this point, the refresh is dropped: it is
                    // neither run nor posted.
                    if (handler2 != null) {
                        handler2.post(new HandlerTask(2, refreshContent));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActionMode actionMode = this.host.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ActionMode actionMode2 = this.host.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                }
                return Unit.INSTANCE;
            }
            // Every variant other than 0, 1 and 2 lands here, and it is the only branch that
            // returns something other than Unit.
            default: {
                this.host.session.start();
                return new HostDisposer(3, this.host);
            }
        }
    }
}
