/*
 * Contract for a releasable surface with a size, extra values and an optional callback.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface LayoutSurface {
    /**
     * Implementations without a callback can rely on this default, which returns null.
     */
    default Function1 getCallback() {
        return null;
    }

    void release();

    int getHeight();

    Map getExtras();

    int getWidth();
}
