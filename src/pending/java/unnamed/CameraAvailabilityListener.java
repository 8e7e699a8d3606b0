/*
 * Tracks whether one camera id is currently available. When that camera comes back, it asks the
 * owning CameraController to reopen it if the controller is in a waiting state.
 */
package unnamed;

import android.hardware.camera2.CameraManager;
import androidx.camera.view.CameraController;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
  public final String cameraId;
  public final CameraController camera;
  /**
   * Starts out as available until an unavailable callback for this id arrives.
   */
  public boolean cameraAvailable = true;

  public CameraAvailabilityListener(CameraController camera, String cameraId) {
    super();
    this.camera = camera;
    this.cameraId = cameraId;
  }

  @Override
  public void onCameraAvailable(String id) {
    // Callbacks for every other camera id are ignored.
    if (cameraId.equals(id)) {
      cameraAvailable = true;
      int quickRestartCameraState = camera.state;
      // States 4 and 5 wait for this camera to become available again.
      if (quickRestartCameraState == 4 || quickRestartCameraState == 5) {
        camera.reopenCamera(false);
      }
    }
  }

  @Override
  public void onCameraUnavailable(String id) {
    if (!cameraId.equals(id)) {
      return;
    }
    // Only the flag changes here; the controller is not called.
    cameraAvailable = false;
  }
}
