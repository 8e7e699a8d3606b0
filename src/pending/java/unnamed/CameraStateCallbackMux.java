/*
 * Camera device state callback with two modes. Mode 0 forwards every event to a list of callbacks.
 * Mode 1 responds to close, disconnect and error by tearing down the sessions tracked by a
 * CaptureSessionState: it first queues a close task (and for errors an error task) on that state's
 * executor with the pending and active sessions, then clears the tracking sets and releases each
 * session's resources. Mode 1 ignores onOpened.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class CameraStateCallbackMux extends CameraDevice.StateCallback {
    public final int mode;
    public final Object callbacks;

    public CameraStateCallbackMux(ArrayList list) {
        super();
        mode = 0;
        callbacks = new ArrayList<CameraDevice.StateCallback>();
        for (CameraDevice.StateCallback mes : (ArrayList<CameraDevice.StateCallback>) list) {
            // EmptyCameraStateCallback entries are left out, so events are forwarded only to
            // callbacks that do something.
            if (!(mes instanceof EmptyCameraStateCallback)) {
                ((ArrayList<CameraDevice.StateCallback>) callbacks).add(mes);
            }
        }
    }

    public CameraStateCallbackMux(CaptureSessionState lka1) {
        super();
        mode = 1;
        callbacks = lka1;
    }

    private void notifyDevice(CameraDevice cameraDevice) {}

    public final void closeAll() {
        ArrayList list;
        // The sessions are read and all three tracking sets cleared under one lock, so a session
        // added during this step cannot be half-handled.
        synchronized (((CaptureSessionState) callbacks).lock) {
            list = ((CaptureSessionState) callbacks).getSessions();
            ((LinkedHashSet) ((CaptureSessionState) callbacks).pendingSessions).clear();
            ((LinkedHashSet) ((CaptureSessionState) callbacks).activeSessions).clear();
            ((LinkedHashSet) ((CaptureSessionState) callbacks).closingSessions).clear();
        }
        for (CameraCaptureSessionImpl fd : (ArrayList<CameraCaptureSessionImpl>) list) {
            synchronized (fd.lock) {
                List list2 = fd.pendingReleases;
                // The list is set to null after its entries are released, so a later closeAll
                // finds nothing and releases none of them twice.
                if (list2 != null) {
                    for (Releasable lh : (List<Releasable>) list2) {
                        lh.release();
                    }
                    fd.pendingReleases = null;
                }
            }
            // The processor is stopped outside the session's lock, after its releases are done.
            fd.processor.stop();
        }
    }

    public final void closeAllPending() {
        // A LinkedHashSet removes sessions that are both pending and active and keeps their order.
        AbstractCollection linkedHashSet = new LinkedHashSet<>();
        synchronized (((CaptureSessionState) callbacks).lock) {
            linkedHashSet.addAll((LinkedHashSet) ((CaptureSessionState) callbacks).pendingSessions);
            linkedHashSet.addAll((LinkedHashSet) ((CaptureSessionState) callbacks).activeSessions);
        }
        ((SerialExecutor) ((CaptureSessionState) callbacks).executor).execute(new CloseTask(21, linkedHashSet));
    }

    @Override
    public final void onClosed(CameraDevice cameraDevice) {
        switch (mode) {
            case 0:
                for (CameraDevice.StateCallback mes : (ArrayList<CameraDevice.StateCallback>) callbacks) {
                    mes.onClosed(cameraDevice);
                }
                break;
            default:
                // The snapshot for the close task must be taken before closeAll, because closeAll
                // clears the sets it reads.
                closeAllPending();
                closeAll();
                break;
        }
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        switch (mode) {
            case 0:
                for (CameraDevice.StateCallback mes : (ArrayList<CameraDevice.StateCallback>) callbacks) {
                    mes.onDisconnected(cameraDevice);
                }
                break;
            default:
                closeAllPending();
                closeAll();
                break;
        }
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int i) {
        switch (mode) {
            case 0:
                for (CameraDevice.StateCallback mes : (ArrayList<CameraDevice.StateCallback>) callbacks) {
                    mes.onError(cameraDevice, i);
                }
                return;
            default:
                closeAllPending();
                // A second snapshot of the same sets goes with the error code. It is queued on the
                // same executor after the close task and, like it, before closeAll clears the
                // sets.
                AbstractCollection linkedHashSet = new LinkedHashSet<>();
                synchronized (((CaptureSessionState) callbacks).lock) {
                    linkedHashSet.addAll((LinkedHashSet) ((CaptureSessionState) callbacks).pendingSessions);
                    linkedHashSet.addAll((LinkedHashSet) ((CaptureSessionState) callbacks).activeSessions);
                }
                ((SerialExecutor) ((CaptureSessionState) callbacks).executor).execute(new ErrorTask(linkedHashSet, i, 3));
                closeAll();
                return;
        }
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        switch (mode) {
            case 0:
                for (CameraDevice.StateCallback mes : (ArrayList<CameraDevice.StateCallback>) callbacks) {
                    mes.onOpened(cameraDevice);
                }
                return;
            default:
                return;
        }
    }
}
