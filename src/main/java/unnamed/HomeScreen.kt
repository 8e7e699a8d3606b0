package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import com.dalsaren.worldroid.ui.bulletin.BulletinViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.dalsaren.worldroid.R
import kotlinx.coroutines.launch

/**
 * home: the catalog's three tabs (widgets, themes, wallpapers) over their ViewModels
 * (RouteContentLambda case 8). Written for the route: the first commit has no home screen function.
 * The theme tab is the first commit's ThemeScreen (ThemeScreens.kt); the widget tab's pages are the
 * first commit's CatalogSectionsBuilder entries (WidgetCatalogPages); the wallpaper tab lists the
 * synced catalog's menus and resources with their wallpapers as the first commit's wallpaper cards
 * (WallpaperDetailKt.WallpaperDetailItem), and a tapped wallpaper opens its detail through the first
 * commit's WallpaperClickTracker; a DIY resource lists its materials (the view model's detailsByItemIdFlow), and a
 * tapped one opens the DIY editor through the widget tab's DIY handler (MediaClickHandler). The fourth tab is the
 * first commit's "more" tab (its tab bar's MoreTab, SwitchLambda 23 "more_tab"): the settings page
 * (SettingsPage.SettingsScreen, drawn with the ic_more_* art, no
 * route of its own). Its control-centre row opens the control-centre themes (the first commit hands the home's
 * openControlCenterThemes there: the built HomeScreenViewModel's openControlTheme, the control-theme target).
 * Over it, the first commit's home popup (HomeScreenViewModel): the subscribe popup when its rule opens it, and
 * the offer's price bar once the popup closed unpaid or on a later start (SubscribeOverlays); when the rule skips
 * the popup, its control-theme target (CatalogNavigator) opens the theme tab at the target's menu; the splash's keyword
 * jump opens the widget tab at its menu's page, or the theme or wallpaper tab at the menu holding its resource: the first
 * commit's target reader (CatalogTargetReader) resolves the target and picks its tab, until another tab is tapped (SwitchLambda 23);
 * the widget, theme and wallpaper tabs hand back the target they opened (CatalogTargetOpened; the theme tab through
 * ThemeScreen's num, as pending ComposeLambda4 passes it TabEventHandler 10), so they open at it once.
 */
object HomeScreen {
    @Composable
    @JvmStatic
    fun show(navigator: NavHostController) {
        // The selected tab is the first commit's home view model's (kept while home is on the back stack).
        val tabs: com.dalsaren.worldroid.ui.home.HomeScreenViewModel = viewModel()
        var tab by tabs.selectedTab
        val titles = listOf(R.string.home_tab_widgets, R.string.home_tab_themes, R.string.home_tab_wallpapers, R.string.home_tab_more)
        // The first commit's home popup: once home shows, its rule decides whether the subscribe popup opens.
        val home: HomeScreenViewModel = viewModel { HomeScreenViewModel() }
        LaunchedEffect(home) { home.isHomeReady = true; home.isStarted = true; home.maybeShowPopup() }
        val screen by home.currentScreenFlow.collectAsState()
        val popupUi by home.uiStateFlow.collectAsState()
        // The home's target reader runs while home shows: it sets the shown target and its tab.
        LaunchedEffect(tabs, block = CatalogTargetRefresh(tabs))
        val target by tabs.currentTarget
        Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            TabRow(selectedTabIndex = tab) {
                titles.forEachIndexed { index, title ->
                    Tab(selected = tab == index, onClick = { if (tab != index) CatalogNavigator.target.value = null; tab = index }, text = { Text(stringResource(title)) })
                }
            }
            when (tab) {
                0 -> {
                    BulletinBanner(navigator)
                    WidgetCatalogPages(navigator, viewModel { CatalogMenuViewModel() }, (target as? MenuTarget)?.menuId) { CatalogTargetOpened(target) }
                }
                1 -> {
                    // The first commit's theme tab; a theme it opens comes back as its preview route.
                    val themes: ThemeCatalogViewModel = viewModel()
                    LaunchedEffect(themes) { themes.eventState.collect { if (it is OpenThemeEvent) navigator.navigate(it.route) } }
                    with(HomeScreenScope) { ThemeScreen(ClientSession((target as? ResourceTarget)?.menuId?.toInt())) { CatalogTargetOpened(target) } }
                }
                2 -> WallpaperTab(viewModel { WallListViewModel() }, navigator, (target as? NestedResourceTarget)?.menuId) { CatalogTargetOpened(target) }
                else -> SettingsPage.SettingsScreen(navigator, { HomeScreenViewModel.openControlTheme() }, currentComposer, 0)
            }
        }
        // The price bar shows over the widget and theme tabs only (as the first commit's tab content places it).
        if (popupUi.subscribePriceData && tab <= 1) SubscribeOverlays.subscribeOverlay(Modifier.align(Alignment.BottomCenter), popupUi)
        if (screen == ScreenType.Subscribe) SubscribeOverlays.subscribePopup(home)
        }
    }
}

/**
 * The widgets tab's bulletin banner over its pages: the bulletins (BulletinViewModel, the articles server's
 * articles), one page each, drawn in the bulletin's colour with the first commit's banner picture
 * (BulletinBannerContent); a tap opens the bulletin's article page (the first commit's BulletinOpenTask).
 * Written: the first commit's widgets tab that holds the banner has no body.
 */
@Composable
private fun BulletinBanner(navigator: NavHostController) {
    val bulletins by viewModel<BulletinViewModel>().bulletinsFlow.collectAsState()
    if (bulletins.items.isNotEmpty()) {
        HorizontalPager(rememberPagerState { bulletins.items.size }, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).aspectRatio(3f)) { page ->
            val bulletin = bulletins.items[page]
            val loaded = remember(bulletin.imgUrl) { mutableStateOf(false) }
            Box(Modifier.fillMaxSize().clip(RoundedCornerShape(12.dp)).background(bulletin.color)
                .clickable { BulletinOpenTask(11, navigator, bulletin).invoke() }.testTag("bulletin_banner_${bulletin.id}")) {
                BulletinBannerContent(0, bulletin.imgUrl, loaded).invoke(currentComposer, 0)
            }
        }
    }
}

@Composable
private fun WallpaperTab(viewModel: WallListViewModel, navigator: NavHostController, targetMenuId: Long?, onTargetOpened: () -> Unit) {
    val scope = rememberCoroutineScope()
    val menus by viewModel.menuItemsFlow.collectAsState()
    val items by viewModel.wallItemsFlow.collectAsState()
    val diy by viewModel.detailsByItemIdFlow.collectAsState()
    val focused by viewModel.focusedWallIndexFlow.collectAsState()
    // A wallpaper target opens the tab at its menu, once: the opened target is handed back.
    LaunchedEffect(targetMenuId, menus) { menus.indexOfFirst { it.id == targetMenuId }.takeIf { it >= 0 }?.let { viewModel.selectMenu(it); onTargetOpened() } }
    // The focused resource's wallpapers are loaded when the list shows it.
    LaunchedEffect(items.getOrNull(focused)?.id) { viewModel.selectItem(focused) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        menus.forEachIndexed { index, menu ->
            Text(menu.name, Modifier.fillMaxWidth().clickable { viewModel.selectMenu(index) }.padding(16.dp), fontWeight = FontWeight.Bold)
        }
        items.forEachIndexed { index, wall ->
            Text(wall.title, Modifier.fillMaxWidth().clickable { viewModel.selectItem(index) }.padding(horizontal = 16.dp, vertical = 4.dp))
            // The wallpapers as the first commit's wallpaper cards, three to a line; a tapped one opens
            // its detail (the first commit's WallpaperClickTracker).
            wall.details.filterIsInstance<DetailItem>().chunked(3).forEach { line ->
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    line.forEach { row ->
                        Box(Modifier.weight(1f)) {
                            WallpaperDetailKt.WallpaperDetailItem(row.detail, {
                                WallpaperClickTracker(wall.id, scope, navigator, viewModel, row.detail, CatalogType.sourceTypeOf(wall.sourceType) == CatalogType.LIVE_PHOTO).invoke()
                            }, currentComposer, 0)
                        }
                    }
                    repeat(3 - line.size) { Spacer(Modifier.weight(1f)) }
                }
            }
            // A DIY resource's materials (the view model's details by resource id), loaded when it shows, as the
            // focused resource's are; a tapped one opens the DIY editor through the widget tab's DIY handler (MediaClickHandler).
            if (wall.id in diy) LaunchedEffect(wall.id) { CatalogRepository.scope.launch { CatalogRepository.loadContent(wall.id) } }
            diy[wall.id].orEmpty().filterIsInstance<ResourceItem>().forEach { item ->
                row(item.resource.name, item.resource.thumbnail) {
                    MediaClickHandler(wall.sourceType, CatalogRepository.findResource(wall.id)!!, viewModel, CatalogType.sourceTypeOf(wall.sourceType) == CatalogType.DIY_LIVE, scope, navigator)(item.resource)
                }
            }
        }
    }
}

@Composable
private fun row(name: String, image: String?, onClick: (() -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(horizontal = 24.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(image, name, Modifier.size(48.dp))
        Text(name, Modifier.padding(start = 12.dp))
    }
}
