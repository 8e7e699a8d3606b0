/*
 * Forwards each completed camera capture result to the owner's control, cast to ZoomControl, and
 * returns false from the callback every time.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CaptureResultListener implements CaptureResultCallback {
    public final CameraControlHolder owner;

    public CaptureResultListener(CameraControlHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
        ((ZoomControl) owner.control).onCaptureCompleted(totalCaptureResult);
        return false;
    }
}
