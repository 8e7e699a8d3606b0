/*
 * Singleton coroutine scope that holds a replaceable registry map, a pending map and a lazily
 * built pool. Class loading launches a background block on the default dispatcher, with this
 * singleton as its scope.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class RegistryScope implements CoroutineScope {

    public static final RegistryScope INSTANCE = new RegistryScope();

    /**
     * Volatile and non-final, so the whole map can be swapped and every thread sees the new
     * reference.
     */
    public static volatile ConcurrentHashMap registryMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap pendingMap = new ConcurrentHashMap<>();
    public static final ExecutorPool lazyHolder = LazyFactory.create(new DefaultInstanceProvider(13));

    static {
        DispatcherHolder dispatcherHolder = MainDispatcher.instance;
        CoroutineLauncher.launch(INSTANCE, DefaultDispatcher.instance, null, new SuspendBlock(2, null, 10), 2);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        DispatcherHolder dispatcherHolder = MainDispatcher.instance;
        // A new job per call gives each caller its own context on the main dispatcher, so
        // cancelling one caller's work does not cancel another's.
        JobHandle job = CoroutineUtils.newJob();
        // getClass() throws NullPointerException if the dispatcher is missing.
        dispatcherHolder.getClass();
        return kotlin.coroutines.e.c(dispatcherHolder, job);
    }
}
