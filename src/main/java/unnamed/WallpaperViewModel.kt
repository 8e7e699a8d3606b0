/*
 * Holds the wallpaper install screen's state as mutable flows, each with a read-only view, stores
 * the tutorial-seen flag, and copies an image file into the shared gallery. On creation it starts
 * waitTask. If local_cfg already records the tutorial as shown, it also replays dismissTutorial so
 * the in-memory state matches. When the model is cleared it deletes the session's temporary theme
 * folder. saveToGallery uses no instance state and only needs a Context.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.control.entity.ControlModel
import java.io.File
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WallpaperViewModel : ViewModel() {
    val pathFlow = MutableStateFlow<String?>(null)
    val pathState = pathFlow.asStateFlow()
    private val resultFlow = MutableStateFlow<String?>(null)
    val resultState = resultFlow.asStateFlow()
    val wallpaperFlow = MutableStateFlow<ControlThemeSession?>(null)
    val wallpaper = wallpaperFlow.asStateFlow()
    val initStateFlow = MutableStateFlow(LoadState2.Init)
    val initState = initStateFlow.asStateFlow()
    val savingFlow = MutableStateFlow(false)
    val saving = savingFlow.asStateFlow()
    val statusFlow =
        MutableStateFlow(ControlThemeInstallState(false, false, false, false))
    val status = statusFlow.asStateFlow()
    var ready = false
    var running = false
    var started = false
    val controlModel = MutableStateFlow<ControlModel?>(null)
    /** The install screen's leave requests (its back handler leaves by itself; nothing in the build sends one). */
    val events = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The control centre's how-to tutorial is seen (the install screen's first floating panel closes), kept in local_cfg. */
    fun dismissTutorial() {
        // Only the first element of the pair changes; the second keeps its current value.
        TutorialPrefs.TUTORIAL_STATE.value = Pair(true, TutorialPrefs.TUTORIAL_STATE.value.second)
        // The stored flag is written asynchronously, after the in-memory flag has already changed.
        viewModelScope.launch { DataStores.localConfigStore(AppContextHolder.getApplication()).edit { it[DataStores.CONTROL_CENTER_TUTORIAL_SHOWN_KEY] = true } }
    }

    init {
        viewModelScope.launch { waitTask() }
        // Only the first stored snapshot is read; a true value re-runs dismissTutorial, which
        // writes the same true value back.
        viewModelScope.launch { if (DataStores.localConfigStore(AppContextHolder.getApplication()).data.first()[DataStores.CONTROL_CENTER_TUTORIAL_SHOWN_KEY] == true) dismissTutorial() }
    }

    override fun onCleared() {
        // The parent directory is deleted only when the path's last segment is exactly "theme":
        // /x/abc/theme removes /x/abc, while /x/abc/img.jpg removes nothing.
        wallpaperFlow.value?.themeFolderPath?.let { path ->
            val file = File(path)
            file.parentFile?.let { folder ->
                if (file.name == "theme") {
                    folder.deleteRecursively()
                }
            }
        }
    }

    companion object {
        fun saveToGallery(context: Context, path: String): Uri? {
            val file = File(path)
            // Directories and missing paths return null before any MediaStore row is created.
            if (!file.isFile) return null
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "Gizmora_wallpaper_${System.currentTimeMillis()}")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // IS_PENDING set to 1 keeps the new entry pending until the copy finishes and the
                // flag is cleared below.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return null
            // Either a thrown exception or a null stream deletes the just-inserted row and returns
            // null.
            val opened = try {
                context.contentResolver.openOutputStream(uri)
            } catch (e: Exception) {
                null
            } ?: run {
                context.contentResolver.delete(uri, null, null)
                return null
            }
            return try {
                opened.use { output ->
                    file.inputStream().use { input -> input.copyTo(output) }
                }
                // The update carries only IS_PENDING=0, so the name and type set at insert stay as
                // they are.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
                uri
            } catch (e: Exception) {
                // Any failure during the copy or the update removes the partial entry, so callers
                // get either a finished image Uri or null.
                context.contentResolver.delete(uri, null, null)
                null
            }
        }
    }
}
