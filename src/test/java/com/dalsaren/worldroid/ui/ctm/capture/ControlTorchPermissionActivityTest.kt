/*
 * Tests ControlTorchPermissionActivity against a shadow camera manager that holds one back camera
 * "0" with a flash. On create, the activity must request only the CAMERA permission. The test then
 * passes the captured request code to onRequestPermissionsResult. It checks that a grant switches
 * the torch on and a refusal leaves it off, and that the activity finishes in both cases.
 */
package com.dalsaren.worldroid.ui.ctm.capture

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class ControlTorchPermissionActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun camera(): CameraManager {
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        // Flash availability and a back-facing lens are both set, so a search for a back camera
        // with a flash finds camera "0".
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(cameras).addCamera("0", back)
        return cameras
    }

    /** The shadow knows a torch mode only once one was set. */
    private fun torchOn(cameras: CameraManager) = runCatching { shadowOf(cameras).getTorchMode("0") }.getOrDefault(false)

    @Test
    fun asksForTheCameraAndSwitchesTheTorchOnceGranted() {
        val cameras = camera()
        val activity = Robolectric.buildActivity(ControlTorchPermissionActivity::class.java).create().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        assertFalse(torchOn(cameras))

        // The grant is recorded on the app shadow before the callback, so a permission check
        // inside the activity agrees with the result array.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        assertTrue(torchOn(cameras))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedPermissionLeavesTheTorchOff() {
        val cameras = camera()
        val activity = Robolectric.buildActivity(ControlTorchPermissionActivity::class.java).create().get()
        val request = shadowOf(activity).lastRequestedPermission
        // No grant is recorded here, and the result array says denied, so the torch must stay
        // unknown or off.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(torchOn(cameras))
        assertTrue(activity.isFinishing)
    }
}
