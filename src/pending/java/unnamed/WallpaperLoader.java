/*
 * A process-wide coroutine scope for loading wallpapers. It holds a single INSTANCE, two shared
 * concurrent maps and a lazily created dispatcher, and it launches a startup task as soon as the
 * class loads. Loads are launched in this scope.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class WallpaperLoader
implements CoroutineScope {
    public static final WallpaperLoader INSTANCE;
    public static volatile ConcurrentHashMap wallpaperCache;
    public static final ConcurrentHashMap loadingJobs;
    public static final SynchronizedLazy lazyDispatcher;

    static {
        WallpaperLoader wallpaperLoader;
        INSTANCE = wallpaperLoader = new WallpaperLoader();
        wallpaperCache = new ConcurrentHashMap();
        loadingJobs = new ConcurrentHashMap();
        lazyDispatcher = LazyFactory.create(new SwitchFunction02(4));
        Dispatchers2 dispatchers2 = Dispatchers.defaultDispatcher;
        // The startup task runs with ContextProvider.context rather than the scope's own context.
        BuildersKt.launchCoroutineWithDefaults((CoroutineScope)wallpaperLoader, ContextProvider.context, null, new StartupLoader(2, null, 15), 2);
    }

    public final void loadWallpaper(long l, String string2, EventListener eventListener) {
        // A null or empty name reports an error to the listener, when one is given, and launches
        // nothing.
        if (string2 == null || string2.length() == 0) {
            if (eventListener != null) {
                eventListener.onError("Wallpaper resource item was not exist");
            }
            return;
        }
        BuildersKt.launchCoroutineWithDefaults(this, null, null, new ResourceFetchJob(l, string2, eventListener, null, 5), 3);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Each call builds the context anew from the default dispatcher and a job from
        // BitmapLoader2.newJob().
        Dispatchers2 dispatchers2 = Dispatchers.defaultDispatcher;
        Job2 job2 = BitmapLoader2.newJob();
        return kotlin.coroutines.e.c(dispatchers2, job2);
    }
}
