/*
 * Passes each capture callback on to a fixed list of listeners. SilentListener instances are
 * dropped when the list is built, so they are never called. Each notify method calls every kept
 * listener in the list's original order, and an exception from one listener stops the calls to the
 * rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeListener extends BaseListener {
    public final ArrayList listeners = new ArrayList();

    /**
     * Copies references into its own list, so later changes to the given list are not seen.
     */
    public CompositeListener(List list) {
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            BaseListener baseListener = (BaseListener) it.next();
            if (!(baseListener instanceof SilentListener)) {
                this.listeners.add(baseListener);
            }
        }
    }

    @Override
    public final void notifyError(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((BaseListener) it.next()).notifyError(i);
        }
    }

    @Override
    public final void notifyEvent(int i, CaptureMetadata captureMetadata) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((BaseListener) it.next()).notifyEvent(i, captureMetadata);
        }
    }

    @Override
    public final void notifyResult(int i, ResourceApi resourceApi) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((BaseListener) it.next()).notifyResult(i, resourceApi);
        }
    }

    @Override
    public final void notifyState(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((BaseListener) it.next()).notifyState(i);
        }
    }
}
