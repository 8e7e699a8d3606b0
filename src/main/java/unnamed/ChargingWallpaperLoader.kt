/*
 * Restores the saved charging-screen setting into a ChargingViewModel, then loads its background
 * bitmap. The setting is read once from the config store and parsed, or a default
 * ChargingSaveSetting is used when none is stored. The resolved style index is written before
 * refresh is called.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import kotlinx.coroutines.flow.firstOrNull

class ChargingWallpaperLoader(private val viewModel: ChargingSettingsViewModel, private val context: Context) {
    suspend fun load() {
        val savedSetting = ConfigKeys.from(AppContextHolder.appContext()).data.firstOrNull()?.get(ConfigKeys.CHARGING_SAVE_SETTING)?.let {
             HashCombiner.parse(ChargingSaveSetting::class.java, Gson(), it)
        } ?: ChargingSaveSetting()

        // The index is -1 when resources are empty, no style id was saved, or no resource matches.
        val index = viewModel.resources.value.indexOfFirst { it.id == savedSetting.styleResourceId }.takeIf { viewModel.resources.value.isNotEmpty() && savedSetting.styleResourceId != null } ?: -1
        viewModel.setting.value = savedSetting.copy(styleIndex = index)
        viewModel.refresh()

        val bitmap = savedSetting.resourcePath?.let { path ->
            ColorListParser.loadBitmap(context, Uri.parse(path), savedSetting.resourceType)
        }
        if (bitmap != null) {
            viewModel.uiState.value = viewModel.uiState.value.copy(landscape = bitmap.height < bitmap.width)
            viewModel.bitmap = bitmap
        }
    }
}
