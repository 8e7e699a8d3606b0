/*
 * Keeps a dialog in step with its adapter data, redisplaying it when the data changes and
 * dismissing it when the data becomes invalid.
 */
package unnamed;

import android.database.DataSetObserver;

public final class DialogDataObserver extends DataSetObserver {
    public final DialogHolder dialog;

    public DialogDataObserver(DialogHolder dialogHolder) {
        this.dialog = dialogHolder;
    }

    @Override
    public final void onChanged() {
        // Re-shows only a popup already on screen, so a data change never opens a hidden dialog.
        if (this.dialog.popup.isShowing()) {
            this.dialog.show();
        }
    }

    @Override
    public final void onInvalidated() {
        this.dialog.dismiss();
    }
}
