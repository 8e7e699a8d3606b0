package unnamed

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The edit_person screen's save button (EditProfileScreen builds it; the first commit has no body for
 * it). Page 0 saves the photo avatar (a picked or cropped photo is uploaded first), page 1 the emoji
 * avatar drawn in the card's graphics layer (uploaded as a picture); then the nickname and avatar go
 * to the chum server through updateUserNickname, and the screen closes when it answers.
 */
internal class SaveProfileAction(
    private val viewModel: ThemeResourceViewModel,
    private val scope: CoroutineScope,
    private val editPage: State<*>,
    private val navigator: NavHostController,
    private val avatarLayer: GraphicsLayer?,
) : () -> Unit {
    override fun invoke() {
        val nickname = viewModel.nicknameFlow.value as String? ?: return
        viewModel.loadingState.value = true
        scope.launch {
            val avatar = if ((editPage.value as Number?)?.toInt() == 1) {
                avatarLayer?.let { uploadBitmap(it.toImageBitmap().asAndroidBitmap()) }
            } else {
                val uri = viewModel.avatarUriFlow.value as String?
                when {
                    uri.isNullOrEmpty() -> ""
                    uri.startsWith("http") -> uri
                    else -> ChumImageUploader.upload(Uri.parse(uri))
                }
            }
            if (avatar == null) {
                viewModel.loadingState.value = false
                ToastUtils.show(R.string.modified_failed)
                return@launch
            }
            UserNicknameUpdater.updateUserNickname(viewModel, nickname, avatar, { navigator.popBackStack() }, {})
        }
    }

    private suspend fun uploadBitmap(bitmap: Bitmap): String? {
        val file = withContext(Dispatchers.IO) {
            File(AppContextHolder.getApplication().cacheDir, "avatar.png").also { file ->
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        return ChumImageUploader.upload(Uri.fromFile(file))
    }
}
