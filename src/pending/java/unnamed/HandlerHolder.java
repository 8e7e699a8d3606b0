/*
 * Pairs an Android Handler with a HandlerListener, both final and set once at construction.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;
    public final HandlerListener listener;

    public HandlerHolder(Handler handler, HandlerListener listener) {

        this.handler = handler;
        this.listener = listener;
    }
}
