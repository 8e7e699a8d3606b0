/*
 * Adds no behavior of its own: one constructor forwards the compat wrapper with platform
 * WindowInsets, the other with an existing WindowInsetsImpl.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends WindowInsetsBase {
    public WindowInsetsImpl(WindowInsetsParam windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    public WindowInsetsImpl(WindowInsetsParam windowInsetsCompat, WindowInsetsImpl windowInsetsImpl) {
        super(windowInsetsCompat, windowInsetsImpl);
    }
}
