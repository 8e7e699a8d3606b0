// Pieces of the photograph screen the first commit calls but has no bodies for (the toast, the pages
// over the picture, the history action), and the upload of the picture it sends.
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object PhotographParts {
    /** The toast's text. */
    @JvmStatic
    @Composable
    fun Toast(text: String) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text, Modifier.background(Color(0xCC000000), RoundedCornerShape(8.dp)).padding(12.dp), color = Color.White)
        }
    }

    /** A page over the picture: 0 the date label, 1 the caption to type, 2 the time label (the labels are the first commit's). */
    @JvmStatic
    @Composable
    fun Page(viewModel: ChumShareViewModel, page: Int, date: String, time: String, caption: String?) {
        Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
            when (page) {
                0 -> PhotographScreen.showPhotoAddDateLabel(date, currentComposer, 0)
                2 -> PhotographScreen.showPhotoAddTimeLabel(time, currentComposer, 0)
                else -> PhotographScreen.showPhotoActionButton(caption ?: "", { text: String -> viewModel.filterState.value = text }, currentComposer, 0)
            }
        }
    }

    /** The history button: the selected friend's message history (no friend yet: the friend picker); a mark while sending. */
    @JvmStatic
    @Composable
    fun HistoryAction(sending: Boolean, selectedFriend: State<*>, viewModel: ChumShareViewModel, navController: NavHostController) {
        if (sending) {
            Text("…", color = Color.White)
            return
        }
        Text(
            "History",
            Modifier.clickable {
                val friend = selectedFriend.value as FriendInfo?
                if (friend == null) {
                    viewModel.friendPickerVisible.value = true
                } else {
                    navController.navigate("chum_friends_message_history/" + ChatHistoryRoute(friend.userId))
                }
            },
            color = Color.White,
        )
    }
}

/**
 * Uploads a chum picture to the chum media bucket (the object store the chum server's pictures are read
 * from) under ImageUploadUtil's object names (image/android/<date>/<uuid>_<millis>.png); its URL, or null.
 */
object ChumImageUploader {
    const val BUCKET = "https://media-bucket-example.oss.example/"
    private val client by lazy { OkHttpClient.Builder().addInterceptor(BaseUrls.interceptor).build() }

    suspend fun upload(uri: Uri): String? = withContext(Dispatchers.IO) {
        try {
            val bytes = AppContextHolder.application.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val url = BUCKET + "image/android/" + date + "/" + UUID.randomUUID() + "_" + System.currentTimeMillis() + ".png"
            val request = Request.Builder().url(url).put(bytes.toRequestBody("image/png".toMediaType())).build()
            client.newCall(request).execute().use { if (it.isSuccessful) url else null }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** As ImageUploadUtil.uploadImage is called: success gets the picture's URL, fail runs when the upload fails. */
    fun upload(uri: Uri, success: (String) -> Unit, fail: () -> Unit) {
        scope.launch { upload(uri)?.let(success) ?: fail() }
    }

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
