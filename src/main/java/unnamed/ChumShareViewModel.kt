package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import java.io.File
import java.io.FileOutputStream
import kotlin.Pair
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChumShareViewModel : ViewModel() {

    val _shareResult = StateFlowFactory.create(Pair(false, ""))
    val shareResult = _shareResult

    var userInfo: UserInfo? = null
    val _sharingFlag = StateFlowFactory.create(false)
    val sharingFlag = StateFlowView(_sharingFlag)
    val _items = StateFlowFactory.create(ChumListState.initial)
    val items = StateFlowView(_items)
    val _busyFlag = StateFlowFactory.create(false)
    val busyFlag = StateFlowView(_busyFlag)
    val _pendingFile = StateFlowFactory.create(null)
    val pendingFile = StateFlowView(_pendingFile)
    val _stateStream = Channel<Any?>(1)
    val _imageUri = StateFlowFactory.create(null)
    val imageUri = StateFlowView(_imageUri)
    val _shareCount = StateFlowFactory.create(1)
    val shareCount = StateFlowView(_shareCount)
    val _caption = StateFlowFactory.create("")
    val caption = StateFlowView(_caption)
    val _sharingInProgress = StateFlowFactory.create(false)
    val sharingInProgress = StateFlowView(_sharingInProgress)
    val _shareDone = StateFlowFactory.create(false)
    val shareDone = StateFlowView(_shareDone)
    val _shareStatus = StateFlowFactory.create(Pair(false, false))
    val _readyToShare = StateFlowFactory.create(false)

    // The photograph screen (PhotographScreen) reads these under its own names.
    @JvmField val cameraPermission = StateFlowFactory.create(false)
    @JvmField val lensFacing = StateFlowFactory.create(CameraSelector.DEFAULT_BACK_CAMERA)
    @JvmField val capturedUri = imageUri
    @JvmField val friendPickerVisible = _busyFlag
    @JvmField val selectedFriend = _pendingFile
    @JvmField val filterIndex = _shareCount
    @JvmField val filterState = _caption
    @JvmField val sending = sharingInProgress
    @JvmField val friendList = items
    @JvmField val toastState = _shareResult
    @JvmField val croppedUri = ChannelSink(_stateStream)
    /** The screen's camera, once bound (CameraSetupEffect). */
    var camera: androidx.camera.view.CameraController? = null

    init {
        viewModelScope.launch(
            block = ChumViewModelTask(this, null, 0)
        )
    }

    /** The send job's names for the caption, the result and the end of a send. */
    val extraText get() = _caption
    val sendResult get() = _shareStatus

    /** The send button's names (SendLambda) for the user, the sending and ready flags and the friend picker. */
    val currentUser get() = userInfo
    val isSending get() = _sharingInProgress
    val sendFailed get() = _readyToShare
    val showFriendPicker get() = _busyFlag

    fun onSendFinished() = onShareResult()

    /**
     * Acts only when the first flag of _shareStatus and _readyToShare are both true. The second
     * flag picks success or failure. On success the image, the count (back to 1) and the caption
     * are reset before shareDone is set.
     */
    fun onShareResult() {
        val status = _shareStatus.getValue() as Pair<*, *>
        if (status.first as Boolean && _readyToShare.getValue() as Boolean) {
            _sharingInProgress.updateState(null, false)
            if ((_shareStatus.getValue() as Pair<*, *>).second as Boolean) {
                val msg = AppContextHolder.instance().getString(R.string.chum_share_successfully)
                showMessage(msg)
                clearImage()
                _shareCount.updateState(null, 1)
                _caption.updateState(null, "")
                _shareDone.updateState(null, true)
            } else {
                val msg = AppContextHolder.instance().getString(R.string.chum_share_failed)
                showMessage(msg)
            }
        }
    }

    fun clearImage() {
        (_imageUri.getValue() as Uri?)?.let { uri ->
            try {
                // A Uri with no path gives an empty path here. A failed delete is only printed,
                // and _imageUri is cleared either way.
                File(uri.getPath().orEmpty()).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        _imageUri.value = null
    }

    fun showMessage(msg: String) {
        viewModelScope.launch {
            _shareResult.updateState(null, Pair(true, msg))
            delay(1500L)
            _shareResult.updateState(null, Pair(false, ""))
        }
    }

    companion object {
        @JvmStatic
        fun prepareImageFile(context: Context, source: File, flip: Boolean): File {
            try {
                var bitmap = BitmapFactory.decodeFile(source.absolutePath)

                val exifReader = ExifInterface(source.absolutePath)
                val orientation = exifReader.getAttributeInt("Orientation", 1)
                val matrix = Matrix()
                // Orientation values other than 6, 3 and 8 leave the matrix as identity, so the
                // bitmap is copied unrotated.
                when (orientation) {
                    6 -> matrix.postRotate(90f)
                    3 -> matrix.postRotate(180f)
                    8 -> matrix.postRotate(270f)
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

                // The mirror runs after rotation, so it flips the upright image left to right.
                if (flip) {
                    val flipMatrix = Matrix()
                    flipMatrix.preScale(-1f, 1f)
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, flipMatrix, true)
                }

                val maxSize = 1080
                // Only the longer side is capped at 1080 and smaller images are never enlarged.
                // For 4000x3000 the scale is 0.27, giving 1080x810.
                val scale = maxSize.toFloat() / max(bitmap.width, bitmap.height)
                if (scale < 1f) {
                    bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        (bitmap.width * scale).toInt(),
                        (bitmap.height * scale).toInt(),
                        true
                    )
                }

                // Square centre crop. For 1080x810 it keeps 810x810 starting at x=135, y=0.
                val minWH = min(bitmap.width, bitmap.height)
                bitmap = Bitmap.createBitmap(
                    bitmap,
                    (bitmap.width - minWH) / 2,
                    (bitmap.height - minWH) / 2,
                    minWH,
                    minWH
                )

                val outFile = File(context.cacheDir, "chum_img_${System.currentTimeMillis()}.jpg")
                FileOutputStream(outFile).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream)
                }
                // The source is deleted only after the new file is fully written.
                source.delete()
                return outFile
            } catch (e: Exception) {
                e.printStackTrace()
                return source
            }
        }
    }
}
