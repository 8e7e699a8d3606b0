/*
 * Process-wide coroutine scope singleton that holds two concurrent maps and a lazily created pool.
 * Loading the class also launches a background block on the default dispatcher, with this
 * singleton as its scope.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CacheScope implements CoroutineScope {

    public static final CacheScope INSTANCE = new CacheScope();

    public static final ConcurrentHashMap cacheMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap pendingMap = new ConcurrentHashMap<>();
    public static final ExecutorPool lazyHolder = LazyFactory.create(new InitialValueProvider(2));

    static {
        DispatcherHolder dispatcherHolder = MainDispatcher.instance;
        // Runs once, when the class is first initialized.
        CoroutineLauncher.launch(INSTANCE, DefaultDispatcher.instance, null, new SuspendBlock(2, null, 3), 2);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        DispatcherHolder dispatcherHolder = MainDispatcher.instance;
        // Each call builds a fresh job, so every caller gets a separate context on the main
        // dispatcher, and cancelling one does not cancel another.
        JobHandle job = CoroutineUtils.newJob();
        // getClass() acts as a null check: a missing dispatcher throws NullPointerException here.
        dispatcherHolder.getClass();
        return kotlin.coroutines.e.c(dispatcherHolder, job);
    }
}
