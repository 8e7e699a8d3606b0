package unnamed

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The names the first commit's theme tab (ThemeScreens.kt: HomeScreenScope.ThemeScreen) reads, mapped
// onto the theme tab's ViewModel in the build (ThemeCatalogViewModel) or written from their one caller.

val ThemeLoaded.categories: List<ThemeMenuItem> get() = items

/** A menu's sub menus are its theme resources, one pager page each. */
val ThemeMenuItem.subMenus: List<CatalogLaunchItem> get() = items

/** The sub menu's key for its grid's scroll position (the resource id). */
val CatalogLaunchItem.typeId: Int get() = id.toInt()

val ThemeCatalogViewModel.uiState: StateFlow<Any> get() = themeState
val ThemeCatalogViewModel.mutableUiState get() = themeFlow
val ThemeCatalogViewModel.currentMenu: StateFlow<Int> get() = menuIndexState
val ThemeCatalogViewModel.currentPage: StateFlow<Int> get() = resourceIndexState

/** Selects a top menu; its selected resource's themes load if they are not there yet. */
fun ThemeCatalogViewModel.setCurrentMenu(index: Int) {
    selectMenu(index)
    loadSelectedThemes()
}

/** Selects a resource (pager page) of the current menu; its themes load if they are not there yet. */
fun ThemeCatalogViewModel.setCurrentPage(index: Int) {
    selectResource(index)
    loadSelectedThemes()
}

private fun ThemeCatalogViewModel.loadSelectedThemes() {
    val state = resolveLaunchState() ?: return
    if (!state.hasContent && !state.loading) {
        viewModelScope.launch { ThemeCatalogRepository.loadContent(state.id) }
    }
}

/** Fetches the theme directory unless it is there or on its way. */
fun ThemeCatalogViewModel.loadDirectory() {
    val state = stateFlow.value
    if (state.data == null && !state.loading) CatalogSyncer.enqueue(CacheType.THEME)
}

/** The error state's retry: fetches the theme directory again. */
fun ThemeCatalogViewModel.retryDirectory() {
    CatalogSyncer.enqueue(CacheType.THEME)
}

/**
 * Opens a theme tapped in the grid: its resources are fetched (showLoading meanwhile), then the
 * first commit's ThemePreviewLauncher sends the preview route (control-centre menus, "control_theme",
 * their own), entered from the theme tab, with the sub menu as its source tab.
 */
suspend fun ThemeCatalogViewModel.openTheme(content: ThemeContent, menuType: String, type: String, subMenuId: Long) {
    showLoading.value = true
    try {
        val resources = fetchThemeResources(content)
        coroutineScope { ThemePreviewLauncher(menuType, content, resources, subMenuId, this@openTheme).invoke(this) }
    } finally {
        showLoading.value = false
    }
}

suspend fun ThemeCatalogViewModel.navigate(route: String) = events.emit(OpenThemeEvent(route))

/** What the home screen is sent to do: open a theme's preview at this route. */
data class OpenThemeEvent(val route: String)

/** The preview openers' theme kinds (ThemePreviewNavigation's target, ThemePreviewLauncher's kind). */
enum class PreviewTargets { CONTROL, THEME }

val ControlThemeKind = PreviewTargets.CONTROL
val RegularThemeKind = PreviewTargets.THEME

/** A theme's resources (its resource_ids), as the preview routes carry them. */
suspend fun fetchThemeResources(content: ThemeContent) = withContext(Dispatchers.IO) {
    if (content.resource_ids.isEmpty()) emptyList()
    else ResourceApi.getResourcesByIds(content.resource_ids)?.map { it.toNestedItem() } ?: emptyList()
}

/** The grid's themes by resource id, one banner entry per theme. */
fun themesByResource(state: Any): Map<Long, List<Any>> =
    (state as? ThemeLoaded)?.items.orEmpty().flatMap { it.items }.associate { item -> item.id to item.themes.map(::ThemeBannerHolder) }

/** A theme card's entry in the grid (other entries, e.g. ad slots, draw nothing there). */
class ThemeBannerHolder(val content: ThemeContent)

/** The receiver of the home tabs' content (ThemeScreen, ThemeGrid, ThemeSectionHeader). */
interface HomeScreenScope {
    companion object : HomeScreenScope
}

/** What the home screen hands the theme tab: a theme menu to open (none by default). */
data class ClientSession(val pendingThemeMenu: Int? = null)

/** The home screen's tabs. */
enum class HomeTab { WIDGET, THEME, WALLPAPER }

/** The theme page shown (category, sub menu): the analytics stand-in logs it. */
fun reportThemePageShown(type: String, menuId: Long, subMenuId: Long) {
    AnalyticsProvider.get().logEvent("theme_page_show", Bundle().apply {
        putString("type", type); putLong("menu", menuId); putLong("sub_menu", subMenuId)
    })
}

val ThemeCardBorderColor = Color(0x1F000000)
val RetryTextColor = Color(0xFF6750A4)

/** LoadingDialog(visible), as the theme tab calls it. */
@Composable
operator fun LoadingDialog.invoke(visible: Boolean) = LoadingDialog.Content(visible)

/**
 * The theme tab's sub-menu tabs over its pager: the first commit calls it with no body. Titles in
 * a scrolling row, the current page's at selectedSize, a tap goes to that page.
 */
@Composable
fun PagerTabRow(titles: List<String>, pagerState: PagerState, onClick: (Int) -> Unit, padding: Dp, selectedSize: TextUnit, normalSize: TextUnit) {
    ScrollableTabRow(selectedTabIndex = pagerState.currentPage, edgePadding = padding) {
        titles.forEachIndexed { index, title ->
            Tab(selected = index == pagerState.currentPage, onClick = { onClick(index) }) {
                Text(title, Modifier.padding(vertical = 8.dp), fontSize = if (index == pagerState.currentPage) selectedSize else normalSize)
            }
        }
    }
}

/**
 * The home tabs' top-right actions: the first commit calls it with no body and no navigator, so
 * it holds no action here.
 */
@Composable
fun HomeTopActions(modifier: Modifier, visible: Boolean, tab: HomeTab) {
    Box(modifier)
}
