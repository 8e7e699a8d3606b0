/*
 * Finds views for a screen backed by a fragment view finder and a dialog host. View lookups go to
 * the delegate while it allows dragging and otherwise search the host's dialog. Dragging counts as
 * enabled when either the delegate allows it or the host shows a dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogViewFinder extends TutorialScreen {
    public final FragmentViewFinder delegate;
    public final DialogHost host;

    public DialogViewFinder(DialogHost host, FragmentViewFinder delegate) {
        this.host = host;
        this.delegate = delegate;
    }

    @Override // unnamed.TutorialScreen
    public final View getCapturedView(int id) {
        FragmentViewFinder fragmentViewFinder = this.delegate;
        if (fragmentViewFinder.isDragEnabled()) {
            return fragmentViewFinder.getCapturedView(id);
        }
        // Reached only when the delegate has dragging off; if the host has no dialog yet, the
        // lookup returns null.
        Dialog dialog = this.host.dialog;
        if (dialog != null) {
            return dialog.findViewById(id);
        }
        return null;
    }

    @Override // unnamed.TutorialScreen
    public final boolean isDragEnabled() {
        // Can be true while the host's dialog field is still null, and in that case
        // getCapturedView returns null.
        return this.delegate.isDragEnabled() || this.host.showsDialog;
    }
}
