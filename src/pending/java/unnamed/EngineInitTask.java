/*
 * A Callable that bundles the JavaScript engine's dependencies. call wraps them in an InitHolder
 * and, while holding the holder's lock, reads the engine config string from the remote config
 * cache. It then passes an EngineFactoryCall with ThreadPools.pool to cba.j, and that result with
 * an InitCallback and the holder's executor to cba.o. The result is stored as engineFuture and
 * tagged. The holder is returned as soon as that wiring is done.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class EngineInitTask implements Callable {
    public final Context context;
    public final Executor executor;
    public final ConfigKeyHolder config;
    public final AppConfig2 loader;
    public final EngineFactory engine;
    public final DataSource scriptSource;
    public final Scheduler scheduler;
    public final Bridge bridge;
    public final Options options;
    public final Listener listener;

    public EngineInitTask(Context context, Executor executor, ConfigKeyHolder config, AppConfig2 loader, EngineFactory engine, DataSource scriptSource, Scheduler scheduler, Bridge bridge, Options options, Listener listener) {
        this.context = context;
        this.executor = executor;
        this.config = config;
        this.loader = loader;
        this.engine = engine;
        this.scriptSource = scriptSource;
        this.scheduler = scheduler;
        this.bridge = bridge;
        this.options = options;
        this.listener = listener;
    }

    @Override // Callable
    public final Object call() {
        // The holder is built from this task, and every value used below is read back from the
        // holder rather than from these fields.
        InitHolder holder = new InitHolder(this);
        synchronized (holder) {
            ConfigKey key = RemoteConfigKeys.engineConfigKey;
            String s = (String) RemoteConfigHolder.holder.cache.get(key);
            ConfigKeyHolder f = holder.config;
            EngineFactory b = holder.engine;
            Options k = holder.options;
            Context c = holder.context;
            Listener l = holder.listener;
            AppConfig2 g = holder.loader;
            Bridge d = holder.bridge;
            // engineFuture is assigned and tagged inside the same synchronized block, so other
            // code that locks the holder sees both together.
            holder.engineFuture = cba.o(cba.j(new EngineFactoryCall(c, f, g, b, k, l, d, s), ThreadPools.pool), new InitCallback(2, holder), holder.executor);
            Objects2.setTag(holder.engineFuture, "NativeJavascriptExecutor.initializeEngine");
        }
        return holder;
    }
}
