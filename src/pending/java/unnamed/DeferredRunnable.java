/*
 * Runnable bound to a CallbackWrapper. Each branch only reads wrapper.callback, so running it
 * throws NullPointerException when that callback is null.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final CallbackWrapper wrapper;

    /**
     * The extras, coordinates and state are not kept, and this form always sets kind 2.
     */
    public DeferredRunnable(CallbackWrapper wrapper, int left, int top, int right, int bottom, int state, Bundle extras) {
        this.kind = 2;
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CallbackWrapper wrapper = this.wrapper;
        switch (kind) {
            case 0:
                wrapper.callback.getClass();
                return;
            case 1:
                wrapper.callback.getClass();
                return;
            case 2:
                wrapper.callback.getClass();
                return;
            default:
                wrapper.callback.getClass();
                return;
        }
    }

    /**
     * Keeps the given kind; values outside 0 to 2 take the default branch.
     */
    public DeferredRunnable(CallbackWrapper wrapper, Bundle extras, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }
}
