/*
 * A Callable that, when run, loads through the holder's delegate with the stored Context, choosing
 * the kind of load by mode.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
    public final int mode;
    public final SourceHolder holder;
    public final Context appContext;

    @Override
    public final Object call() {
        int mode = this.mode;
        Context context = this.appContext;
        SourceHolder sourceHolder = this.holder;
        // Mode 0 calls loadPrimary; every other value, negative ones included, calls loadFallback,
        // so modes 1 and 7 behave the same.
        switch (mode) {
            case 0:
                return sourceHolder.delegate.loadPrimary(context);
            default:
                return sourceHolder.delegate.loadFallback(context);
        }
    }

    public ContextCallable(SourceHolder sourceHolder, Context context, int mode) {
        this.mode = mode;
        this.holder = sourceHolder;
        this.appContext = context;
    }
}
