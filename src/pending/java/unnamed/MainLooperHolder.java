package unnamed;

import android.os.Looper;

/**
 * Pairs a ThemeStore with a Looper; the shared MAIN instance is built once at class load around
 * the main thread's looper.
 */
public final class MainLooperHolder {
    public final ThemeStore dispatcher;
    public final Looper looper;
    public static final MainLooperHolder MAIN = new MainLooperHolder(new ThemeStore(13), Looper.getMainLooper());

    public MainLooperHolder(ThemeStore themeStore, Looper looper) {
        this.dispatcher = themeStore;
        this.looper = looper;
    }
}
