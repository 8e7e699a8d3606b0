/*
 * Torch callbacks from the camera service update one shared boolean state, filtered by the known
 * flash camera's id.
 */
package unnamed

import android.hardware.camera2.CameraManager

/** Keeps FlashCameraHelper.torchState in step with the flash camera's torch. */
class TorchStateListener : CameraManager.TorchCallback() {
    override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
        val flashId = FlashCameraHelper.flashCameraId
        // With no flash camera id known yet, every camera's change is taken.
        if (flashId == null || flashId == cameraId) {
            FlashCameraHelper.torchState.value = enabled
        }
    }

    override fun onTorchModeUnavailable(cameraId: String) {
        if (FlashCameraHelper.flashCameraId == cameraId) {
            FlashCameraHelper.torchState.value = false
        }
    }
}
