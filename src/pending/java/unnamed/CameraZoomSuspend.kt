/*
 * Fetches a camera provider on the IO dispatcher, builds a preview feeding the given preview view,
 * then unbinds everything and rebinds before publishing camera info, control and usable zoom steps
 * into the supplied Compose states. The zoom list is cut to the range the bound camera reports,
 * and the selected step starts at 1x when that value is present. Any exception from the steps
 * inside the try is printed and swallowed, and states set before the failing step keep their new
 * values.
 */
package unnamed

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CameraZoomSuspend(
    cameraSelector: FlowHolder,
    cameraConfig: ChumShareViewModel,
    zoomValues: List<Float>,
    context: Context,
    previewView: PreviewView,
    selectedCamera: MutableState<SelectedCameraType>,
    cameraInfo: MutableState<CameraInfo?>,
    camera: MutableState<Camera?>,
    supportedZoomValues: MutableState<List<Float>>,
    zoomState: ParcelableIntState,
    linearZoom: ImageTransformer,
) {
    val cameraProvider = withContext(Dispatchers.IO) {
        CoroutineTask.getCameraProvider(context)
    }

    // 预览用例
    val preview = PreviewBuilder().build()

    // 设置闪光灯模式
    preview.setFlashMode(CaptureUseCase.modeDefault)

    // 设置预览展示
    preview.setSurfaceProvider(previewView.surfaceProvider)

    try {
        // 释放所有绑定
        cameraProvider.unbindAll()

        // 创建新用例组合
        val useCaseGroup = cameraConfig.stateStream
        cameraProvider.bindToLifecycle(
            cameraSelector,
            selectedCamera.value,
            preview,
            useCaseGroup,
        ).also { boundCamera ->
            // 更新摄像头信息
            cameraInfo.value = boundCamera.cameraController.getCameraInfo()
            camera.value = boundCamera.cameraControl

            // 获取相机支持的最小和最大变焦值
            val zoomRange = (boundCamera.cameraControl as CameraControlAdapter).cameraInfo
                .getZoomState().value
            // The 1.0 and 5.0 fallbacks apply when the camera reports no zoom state yet.
            val cameraMinRange = zoomRange?.minZoom ?: 1.0f
            val cameraMaxRange = zoomRange?.maxZoom ?: 5.0f

            // 生成符合相机支持的变焦值列表
            //筛选出在相机支持的变焦值范围内的变焦值；
            val filteredZoomValues = zoomValues.filter { zoom ->
                zoom in cameraMinRange..cameraMaxRange
            }
            // For example, zoomValues [0.5, 1, 2, 10] with range 1..5 gives [1, 2]; 1f sits at
            // index 0, so the selected index becomes 0 and the linear zoom becomes 1.
            supportedZoomValues.value = filteredZoomValues

            // 设置变焦值
            zoomState.updateValue(
                filteredZoomValues.indexOfFirst { it == 1f }.let {
                    // A missing 1f gives index -1, which becomes null and then falls back to index
                    // 0.
                    if (it != -1) it else null
                } ?: 0
            )

            // Reads back the index just stored; if the filtered list is empty, getOrNull yields
            // null and 1f is used.
            linearZoom.setValue(
                filteredZoomValues.getOrNull(zoomState.readValue()) ?: 1f,
            )
        }
    } catch (exc: Exception) {
        exc.printStackTrace()
    }
}
