/*
 * Helpers for the save flow. cropImage works out an aspect ratio from the current audio item and
 * opens the crop screen. completeSave runs at most once per view model: it builds the
 * save-complete parameters from the view model's state and the navigation state, marks the origin
 * screen to be returned to, and navigates. finishSave either prepares the save and sets save state
 * 2, or reports the localized failure text.
 */
package unnamed

import android.net.Uri
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams
import com.dalsaren.worldroid.ui.recommend.SavedResultType
import kotlin.math.min
import kotlinx.coroutines.flow.update
import androidx.navigation.NavHostController

private suspend fun cropImage(
    it: Uri,
    viewModel: WidgetEditViewModel,
    nav: NavHostController,
    useDefaultRatio: Boolean,
) {
    var ratio = 1.0f
    // A "w:h" value gives w divided by h, so "3:4" gives 0.75. A single number is capped at 1, so
    // "2" gives 1. An empty value or a missing current item keeps 1.0.
    if (!useDefaultRatio) {
        val audioList = viewModel.audioList.value
        val audioIndex = viewModel.currentAudioIndex.value ?: -1
        if (audioIndex in audioList.indices) {
            val duration = audioList[audioIndex].ratio
            if (duration.isNotEmpty()) {
                val parts = duration.split(":")
                if (parts.size == 2) {
                    ratio = parts[0].toFloat() / parts[1].toFloat()
                } else if (parts.size == 1) {
                    ratio = min(1f, parts[0].toFloat())
                }
            }
        }
    }
    nav.navigate(
        "crop_image/" + CropParams(
            uri = it.toString(), ratio = ratio
        )
    )
}

private suspend fun completeSave(
    viewModel: MaterialLoader,
    nav: NavHostController,
    prepareResult: () -> SaveCompleteParams,
    enableNext: Boolean,
) {
    if (!enableNext) return
    // Setting saved and clearing booleanField before any navigation makes repeat calls fall
    // through this guard.
    viewModel.state.value.takeIf { it.booleanField && !viewModel.saved }?.let {
        viewModel.saved = true
        viewModel.state.update { state -> state.copy(booleanField = false) }

        val result = prepareResult()
        val screenContext = nav.getScreenContext()
        // Falls back to "home" when there is no screen context or no origin was stored.
        val from = screenContext?.savedState()?.get<String>("save_origin_route") ?: "home"
        val trackLabel = screenContext?.let { entry -> NavTracking.labelOf(entry) }
        // Materials are split by item type, and other item types are left out.
        val resourceTrack = it.materialList.filterIsInstance<ResourceMaterialItem>().map { it.material }
        val materialTrack = it.materialList.filterIsInstance<MaterialItem>().map { it.material }

        val params = result.copy(
            origin = from,
            modifyList = it.modifyList,
            resourceList = resourceTrack,
            materialList = materialTrack,
            source = trackLabel,
        )
        // Theme results mark their preview screen if it can be found, otherwise the current one.
        // Widget and DIY results always mark the current one.
        when (result.type) {
            SavedResultType.THEME -> runCatching {
                nav.getScreenContextFor("theme_preview/{data}")
            }.getOrNull() ?: screenContext
            SavedResultType.CONTROL_THEME -> runCatching {
                nav.getScreenContextFor("control_theme_preview/{data}")
            }.getOrNull() ?: screenContext
            SavedResultType.WIDGET, SavedResultType.DIY -> screenContext
        }?.savedState()?.put(true, "save_return_to_origin")
        nav.navigate("save_complete/$params")
    }
}

private suspend fun finishSave(
    viewModel: SavingViewModel,
    prepareOnSave: () -> Unit,
    applyOnSaveFailEffect: (String) -> Unit,
    enableNext: Boolean,
) {
    if (enableNext) {
        prepareOnSave()
        viewModel.updateSaveState(2)
    } else {
        applyOnSaveFailEffect(AppContextHolder.context().getString(R.string.save_failure))
    }
}
