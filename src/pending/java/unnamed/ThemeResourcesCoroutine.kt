/*
 * Builds the theme resources screen state from its params. It sets the content, picks two
 * wallpapers by remark, and loads icon mappings when the icon item has a URL. It publishes one UI
 * state, then launches a follow-up job in the view model's scope and refreshes.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.ui.subject.resources.ThemeResourcesScreenParams
import kotlinx.coroutines.launch

suspend fun loadThemeResources(viewModel: ThemeResourceViewModel3, params: ThemeResourcesScreenParams) {
    val contentState = viewModel.contentState
    contentState.update(params.getThemeContent())

    val list = params.getWallpaperList()
    // firstOrNull returns null when no item has the remark, so either wallpaper may be null in the
    // state.
    val verticalItem = list.firstOrNull {
        val remark = it.getRemark()
        remark == "phonelockpaper"
    }
    val horizontal = list.firstOrNull {
        val remark = it.getRemark()
        remark == "phonewallpaper"
    }
    val widgetList = params.getWidgetList()
    val iconItem = params.getIconItem()
    var mappings: List<IconMapping> = emptyList()

    // Mappings are only loaded for an icon item with a non-empty URL
    val url = iconItem?.getUrl()?.ifEmpty { null }
    // ifEmpty turns an empty URL into null, so a missing icon item and an empty URL both skip the
    // fetch and leave mappings as the empty list.
    if (iconItem != null && url != null) {
        val j = IconRepository.fetch(url)
        val list2 = j?.mappingText
        // A null fetch result or null mapping text also leaves mappings empty.
        val items = if (list2 != null) parsePairs(list2) else null

        if (items != null) {
            val list3 = ArrayList<IconMapping>()
            for (item in items) {
                // A pair part that is not a String throws ClassCastException and ends the load
                // after the content is set but before any UI state is published.
                val third = item.first as String
                val fourth = item.second as String
                val mapping = IconMapping(third, fourth)
                list3.add(mapping)
            }
            mappings = list3
        }
    }

    val uiState = viewModel.uiState
    val themeResourcesUiState = ThemeResourcesUiState(verticalItem, horizontal, widgetList, iconItem, mappings)
    // The UI state is published first; refresh is then called right after the launch, without
    // waiting for the launched job.
    uiState.updateState(null, themeResourcesUiState)

    val scope = viewModel.viewModelScope
    val coroutine = ThemeResourceJob(viewModel, null, 29)
    scope.launch(block = coroutine)
    viewModel.refresh()
}
