/*
 * Looks up the system clipboard service from the stored context on first use and keeps it for
 * later calls.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardAccessor implements AccessorBase {
    public final Context context;
    public ClipboardManager clipboardManager;

    public ClipboardAccessor(Context context) {
        this.context = context;
    }

    /**
     * The first call fetches the service by the "clipboard" name and caches it in the field; later
     * calls return the cached object without touching the context.
     */
    public final ClipboardManager getClipboardManager() {
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager == null) {
            Object systemService = this.context.getSystemService("clipboard");
            ClipboardManager clipboardManager2 = (ClipboardManager) systemService;
            this.clipboardManager = clipboardManager2;
            return clipboardManager2;
        }
        return clipboardManager;
    }
}
