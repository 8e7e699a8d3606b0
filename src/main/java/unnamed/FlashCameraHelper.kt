/*
 * Finds a camera id that has a flash and caches it process-wide, preferring a back-facing lens.
 * initialize runs the lookup once, using double-checked locking on the volatile initialized flag,
 * and then registers a TorchStateListener with the CameraManager. Failures in the lookup or the
 * registration are swallowed by runCatching. If either fails, or no camera has a flash,
 * flashCameraId stays null. torchState is the writable flow, and torchStateFlow exposes it
 * read-only.
 */
package unnamed

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object FlashCameraHelper {
    /**
     * 判断是否具有闪光灯功能
     */
    @JvmStatic
    @Throws(CameraAccessException::class)
    fun CameraManager.findFlashCameraId(): String? {
        // A null FLASH_INFO_AVAILABLE counts as no flash, because only an exact true passes.
        val candidates = cameraIdList.filter {
            val chars = getCameraCharacteristics(it)
            // 检查相机是否支持闪光灯
            chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
        val backCamera = candidates.firstOrNull {
            val chars = getCameraCharacteristics(it)
            // 检查是否是后置摄像头
            chars.get(CameraCharacteristics.LENS_FACING) ==
                    CameraCharacteristics.LENS_FACING_BACK
        }

        // Falls back to the first flash camera when none faces back, for example a device whose
        // only flash is on the front lens; returns null when there are no candidates.
        return backCamera ?: candidates.firstOrNull()
    }

    @JvmField
    val torchState = MutableStateFlow(false)
    val torchStateFlow = torchState.asStateFlow()
    @Volatile
    var initialized = false
    @JvmField
    @Volatile
    var flashCameraId: String? = null

    fun initialize(context: Context) {
        // This check skips the lock on the common path; the second check inside synchronized stops
        // two racing threads from both running the lookup and registering the callback twice.
        if (initialized) return
        synchronized(this) {
            if (initialized) return
            val cameraManager = context.applicationContext.getSystemService(
                Context.CAMERA_SERVICE,
            ) as CameraManager
            flashCameraId = runCatching {
                cameraManager.findFlashCameraId()
            }.getOrNull()
            runCatching {
                cameraManager.registerTorchCallback(TorchStateListener(), null)
            }
            // Set last, so a thread that sees true on the fast path also sees flashCameraId
            // already written.
            initialized = true
        }
    }
}
