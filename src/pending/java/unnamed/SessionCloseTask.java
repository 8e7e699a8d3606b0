/*
 * Runnable with two modes: kind 0 calls notifyClosed on the session, and any other kind registers
 * the session as closing, closes its underlying CameraCaptureSession, then schedules a kind 0 task
 * on the session's executor to deliver the closed notification.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.LinkedHashSet;

public final class SessionCloseTask implements Runnable {

    public final int kind;
    public final CameraCaptureSessionImpl session;

    public SessionCloseTask(CameraCaptureSessionImpl cameraCaptureSessionImpl, int i) {
        this.kind = i;
        this.session = cameraCaptureSessionImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        CameraCaptureSessionImpl cameraCaptureSessionImpl = this.session;
        switch (i) {
            case 0:
                cameraCaptureSessionImpl.notifyClosed(cameraCaptureSessionImpl);
                return;
            default:
                CameraCaptureSessionImpl.checkState();
                Strings.checkNotNull(cameraCaptureSessionImpl.sessionCompat, "Need to call openCaptureSession before using this API.");
                CaptureSessionState captureSessionState = cameraCaptureSessionImpl.state;
                // The closing set is shared state, so it is changed only under the state's lock; a
                // LinkedHashSet ignores a duplicate add.
                synchronized (captureSessionState.lock) {
                    ((LinkedHashSet) captureSessionState.closingSessions).add(cameraCaptureSessionImpl);
                }
                ((CameraCaptureSession) ((ScopeCounter) cameraCaptureSessionImpl.sessionCompat.impl).session).close();
                // The notification goes through the executor as a new kind 0 task rather than
                // being called here, so it runs on that executor after close has been requested.
                cameraCaptureSessionImpl.executor.execute(new SessionCloseTask(cameraCaptureSessionImpl, 0));
                return;
        }
    }
}
