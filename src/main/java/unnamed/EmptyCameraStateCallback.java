/*
 * Camera state callback that ignores every event: opening, closing, disconnection and errors all
 * land in empty overrides.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public final class EmptyCameraStateCallback extends CameraDevice.StateCallback {

    @Override
    public final void onClosed(CameraDevice device) {
    }

    @Override
    public final void onDisconnected(CameraDevice device) {
    }

    @Override
    public final void onError(CameraDevice device, int error) {
    }

    @Override
    public final void onOpened(CameraDevice device) {
    }
}
