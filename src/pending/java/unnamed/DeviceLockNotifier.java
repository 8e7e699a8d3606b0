package unnamed;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

public final class DeviceLockNotifier {
    public static final DeviceLockNotifier INSTANCE = new DeviceLockNotifier();
    public WeakReference targetRef;
    public boolean keyguardLocked = false;
    public boolean screenLocked = false;

    /**
     * Sends the combined lock state to every registered session whose view is still alive,
     * when it differs from the stored state.
     *
     * @param screenLocked   First lock flag.
     * @param keyguardLocked Second lock flag.
     */
    public final void notifyLockStateChanged(boolean screenLocked, boolean keyguardLocked) {
        final boolean oldState = this.screenLocked || this.keyguardLocked;
        final boolean newState = keyguardLocked || screenLocked;
        this.screenLocked = screenLocked;
        this.keyguardLocked = keyguardLocked;
        if (oldState == newState) {
            return;
        }

        for (Iterator iterator = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions).iterator(); iterator.hasNext();) {
            TrackedSession session = (TrackedSession) iterator.next();
            SessionPublisher publisher = session.publisher;
            if (publisher.viewRef.get() != null) {
                BridgeNotifier.INSTANCE.callMethod(publisher.getView(), "setDeviceLockState", newState ? "locked" : "unlocked");
            }
        }
    }
}
