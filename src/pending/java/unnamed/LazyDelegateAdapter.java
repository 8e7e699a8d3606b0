/*
 * Implements ViewProvider by sending signal, version and input-event calls to a Delegate taken
 * from a LazyValue on each call. load builds an asynchronous Source from one of two request
 * sources. The preferPrimary flag, fixed at construction, chooses the source, and each future step
 * in load is given the same DirectExecutor instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

/**
 * A {@link ViewProvider} that forwards most calls to a lazily resolved delegate.
 * {@link #load()} reads from the primary source or from the fallback source.
 */
public final class LazyDelegateAdapter implements ViewProvider {

    /**
     * Read only on the preferPrimary path of load, where its value is cast to FeatureSource.
     */
    public final LazyValue primaryLoader;
    public final LazyValue delegate;
    /**
     * Read only when preferPrimary is false, where its value is cast to SignerApi.
     */
    public final LazyValue fallbackLoader;

    public final boolean preferPrimary;
    public final long timeoutMillis;

    public LazyDelegateAdapter(
            LazyValue primaryLoader,
            LazyValue delegate,
            LazyValue fallbackLoader,
            boolean preferPrimary, long timeoutMillis) {
        this.primaryLoader = primaryLoader;
        this.delegate = delegate;
        this.fallbackLoader = fallbackLoader;
        this.preferPrimary = preferPrimary;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Source load() {
        boolean preferPrimary = this.preferPrimary;
        DirectExecutor executor = DirectExecutor.INSTANCE;
        if (preferPrimary) {
            // Primary path: any Throwable from the request goes to primaryErrorHandler. The result
            // then passes through a ProviderFactory4 built with 1 and afterwards one built with 2,
            // in that order.
            return FutureUtils.transform(FutureUtils.transform(
                    FutureUtils.catching(
                            ObservableAdapter
                                    .from(((FeatureSource) primaryLoader.get()).request()),
                            Throwable.class, ComparatorKeyHolder.primaryErrorHandler, executor),
                    new ProviderFactory4(this, 1),
                    executor),
                    new ProviderFactory4(this, 2),
                    executor);
        }
        // Fallback path: failures go to fallbackErrorHandler, and a single ProviderFactory4 built
        // with 0 maps the result.
        Source t = FutureUtils.transform(
                FutureUtils
                        .catching(ObservableAdapter
                                        .from(((SignerApi) fallbackLoader.get()).request())
                                , Throwable.class, ComparatorKeyHolder.fallbackErrorHandler, executor
                        ), new ProviderFactory4(this, 0),
                executor);

        // Only the fallback path attaches this Callback listener; the primary path returns its
        // chain without one.
        t.addListener(new Callback(12, this), executor);
        return t;
    }

    @Override
    public final Source getSignals(Context context) {
        // Each forwarding method calls delegate.get() afresh and casts the value to Delegate, so a
        // value of another type fails with ClassCastException at call time.
        return ((Delegate) delegate.get()).getSignals(context);
    }

    @Override
    public final Source getViewSignals(
            Context context, String apiKey, View userAgent) {
        return ((Delegate) delegate.get()).getViewSignals(context,
                apiKey,
                userAgent);
    }

    @Override
    public final String getVersion() {
        return ((Delegate) delegate.get()).getVersion();
    }

    @Override
    public final int getVersionCode() {
        return ((Delegate) this.delegate.get()).getVersionCode();
    }

    @Override
    public final void reportInputEvent(InputEvent event) {
        ((Delegate) this.delegate.get()).reportInputEvent(event);
    }

    @Override
    public final Source getClickSignals(Context context, View userAgent, Activity activity) {
        return ((Delegate) this.delegate.get()).getClickSignals(context, userAgent, activity);
    }

}
