package com.dalsaren.worldroid.ui.ctm.capture

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import unnamed.ToggleTorchAction
import unnamed.DeviceActionHandler

/**
 * Opened by the control centre's torch tile when switching the torch needs the camera permission:
 * asks for it and, once granted, switches the torch as the tap meant to. Shows nothing itself.
 */
class ControlTorchPermissionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            toggleTorch()
            finish()
        } else if (savedInstanceState == null) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            toggleTorch()
        }
        finish()
    }

    private fun toggleTorch() {
        // A failure here falls back to nothing: the user can tap the tile again.
        DeviceActionHandler(applicationContext, { }, { }).handle(ToggleTorchAction)
    }

    private companion object {
        const val REQUEST_CAMERA = 1
    }
}
