/*
 * Builds the theme catalog screen: ThemeScreen collects the ThemeCatalogViewModel flows and shows
 * a shimmer placeholder, an error view with retry, or the loaded catalog, depending on the UI
 * state. In the loaded state, a header row of category names picks a menu, and a pager over that
 * menu's sub menus shows a two-column ThemeGrid on each page. Selection runs both ways: the view
 * model's currentMenu and currentPage drive the header and pager, and taps or swipes write back
 * through setCurrentMenu and setCurrentPage. A pending menu from the session selects a category by
 * id and is then handed to onPendingMenu.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlinx.coroutines.launch

/**
 * Shows one sub menu's themes as a two-column grid. Its scroll state lives in the view model, and
 * opening a theme runs through the view model.
 */
@Composable
fun HomeScreenScope.ThemeGrid(
    viewModel: ThemeCatalogViewModel,
    themes: List<Any>,
    subMenuTypeId: Int,
    menuType: String,
    menuId: Long,
    subMenuId: Long,
    isCurrentPage: Boolean,
) {
    val scope = rememberCoroutineScope()
    // "control_theme" maps to "ctrltheme" and any other menuType maps to "theme". The same value
    // goes to the page report and to openTheme.
    val type = if (menuType == "control_theme") "ctrltheme" else "theme"
    // Keyed on menuId and subMenuId, so the report runs when this grid enters composition or
    // either id changes, not on every recomposition. It does not check isCurrentPage.
    LaunchedEffect(menuId, subMenuId) {
        reportThemePageShown(type, menuId, subMenuId)
    }
    // Width divided by height, so each card is about 2.1 times as tall as it is wide. For example,
    // a 160dp-wide card is about 335dp tall. LoadingPlaceholder uses the same default ratio.
    val cardAspectRatio = 0.47720364f
    // The grid scroll position is cached per sub menu so it survives page switches
    val gridKey = (viewModel.mutableUiState.value as? ThemeLoaded)?.categories
        ?.flatMap { it.subMenus }
        ?.firstOrNull { it.typeId == subMenuTypeId }
        ?.id ?: subMenuTypeId.toLong()
    // The key is the id of the first sub menu whose typeId matches. It falls back to the typeId
    // itself when the state read directly from mutableUiState is not ThemeLoaded or no sub menu
    // matches. On the first visit for a key, getOrPut stores a new state positioned at the top.
    val gridState = viewModel.gridStates.getOrPut(gridKey) { LazyGridState(0, 0) }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(17.dp, 10.dp, 17.dp, 70.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(13.dp),
    ) {
        // Each element takes one grid cell. Elements that are not ThemeBannerHolder still take
        // their cell but draw nothing.
        items(themes) { item ->
            if (item is ThemeBannerHolder) {
                ThemeCard(holder = item, aspectRatio = cardAspectRatio, isActive = isCurrentPage, onClick = { content ->
                    scope.launch {
                        // Runs in the remembered scope, so the call is cancelled if this grid
                        // leaves composition before it finishes.
                        viewModel.openTheme(content, menuType, type, subMenuId)
                    }
                })
            }
        }
    }
}

/**
 * Draws a full-width card at the given aspect ratio with the content's name. A tap passes the
 * holder's ThemeContent to onClick.
 */
@Composable
fun ThemeCard(holder: ThemeBannerHolder, aspectRatio: Float, isActive: Boolean, z1: Boolean = true, onClick: (ThemeContent) -> Unit) {
    val content = holder.content
    Card(
        modifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio).clickable { onClick(content) },
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, ThemeCardBorderColor),
    ) {
        Text(content.name)
    }
}

/**
 * Stacks an error image and a hint text, centred in a column. A retry label appears only when
 * onRetry is non-null, so passing null leaves the view without any action.
 */
@Composable
fun ErrorState(
    modifier: Modifier,
    onRetry: (() -> Unit)?,
) {
    Column(modifier = modifier) {
        Image(
            painterResource(R.drawable.ic_home_theme_error),
            null,
            Modifier.align(Alignment.CenterHorizontally).padding(top = 90.dp).size(167.dp),
            contentScale = ContentScale.Crop,
        )
        Text(
            stringResource(R.string.theme_error_hint),
            Modifier.align(Alignment.CenterHorizontally).padding(start = 40.dp, top = 8.dp, end = 40.dp),
            color = MaterialTheme.colorScheme.onSecondary,
            style = MaterialTheme.typography.labelMedium.copy(fontSize = 13.sp),
        )
        if (onRetry != null) {
            Text(
                stringResource(R.string.retry),
                Modifier.align(Alignment.CenterHorizontally).padding(12.dp).clickable(onClick = onRetry),
                color = RetryTextColor,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.sp),
            )
        }
    }
}

/**
 * Skeleton grid whose defaults match ThemeGrid's column count, side padding, spacing and card
 * ratio. Only the bottom padding differs: 10dp here and 70dp there. Spacings are plain floats
 * converted to dp.
 */
@Composable
fun LoadingPlaceholder(
    modifier: Modifier,
    showTabs: Boolean,
    columns: Int = 2,
    itemCount: Int = 6,
    contentPadding: PaddingValues = PaddingValues(17.dp, 10.dp, 17.dp, 10.dp),
    horizontalSpacing: Float = 13f,
    verticalSpacing: Float = 10f,
    aspectRatio: Float = 0.47720364f,
) {
    // A single shimmer instance is applied to both the tab row and the grid.
    val shimmer = rememberShimmer(ShimmerBounds.View)
    Column(modifier = modifier.background(MaterialTheme.colorScheme.primary)) {
        if (showTabs) {
            Row(
                modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 15.dp).shimmer(shimmer),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
            ) {
                // Always six fixed 100×48dp tab shapes, whatever the real number of categories.
                repeat(6) {
                    Card(Modifier.size(100.dp, 48.dp), RoundedCornerShape(12.dp)) {}
                }
            }
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.fillMaxSize().shimmer(shimmer),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(verticalSpacing.dp),
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing.dp),
        ) {
            // With the defaults, six cards in two columns fill three rows.
            items(itemCount) {
                Card(Modifier.fillMaxWidth().aspectRatio(aspectRatio), RoundedCornerShape(12.dp)) {}
            }
        }
    }
}

/**
 * Header with a stretched background image behind a scrollable row of titles and the home top
 * actions.
 */
@Composable
fun HomeScreenScope.ThemeSectionHeader(
    titles: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    // matchParentSize lets the image take the Row's measured size without affecting it.
    // statusBarsPadding on the Row keeps the titles below the status bar while the image still
    // draws behind it.
    Box(modifier = Modifier.fillMaxWidth()) {
        Image(
            painterResource(R.drawable.bg_home_theme_title),
            null,
            Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        Row(
            modifier = Modifier.fillMaxWidth().statusBarsPadding(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the titles the width that HomeTopActions leaves free.
            LazyRow(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(10.dp),
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The entry at selectedIndex is drawn at 18sp and the others at 15sp. When
                // selectedIndex is out of range, nothing is highlighted.
                itemsIndexed(titles) { index, title ->
                    Text(
                        title,
                        Modifier.clickable { onSelect(index) },
                        fontSize = if (index == selectedIndex) 18.sp else 15.sp,
                    )
                }
            }
            HomeTopActions(Modifier.padding(end = 6.dp), true, HomeTab.THEME)
        }
    }
}

@Composable
fun HomeScreenScope.ThemeScreen(
    session: ClientSession,
    onPendingMenu: (Int) -> Unit,
) {
    LaunchedEffect(Unit) {
    }
    // The instance comes from the nearest ViewModelStoreOwner, so its state outlives
    // recomposition.
    val viewModel: ThemeCatalogViewModel = viewModel()
    val showLoading by viewModel.showLoading.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    val currentMenu by viewModel.currentMenu.collectAsState()
    val currentPage by viewModel.currentPage.collectAsState()
    val menuThemes by viewModel.menuThemes.collectAsState()
    val scope = rememberCoroutineScope()
    // Starts the directory load when this screen first composes, and again only if the view model
    // instance changes.
    LaunchedEffect(viewModel) {
        viewModel.loadDirectory()
    }
    // Forwards the pending menu before the catalog has loaded. The loaded branch below forwards it
    // again, so onPendingMenu can receive the same target twice.
    LaunchedEffect(session) {
        session.pendingThemeMenu?.let(onPendingMenu)
    }
    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary)) {
        // Idle and failed states show the header with no titles and a no-op select, so only the
        // background and top actions appear above the placeholder or error.
        when (uiState) {
            is ThemeIdle -> {
                Column(modifier = Modifier.fillMaxSize()) {
                    ThemeSectionHeader(emptyList(), 0) { }
                    LoadingPlaceholder(Modifier.weight(1f), false)
                }
            }

            is ThemeFailed -> {
                Column(modifier = Modifier.fillMaxSize()) {
                    ThemeSectionHeader(emptyList(), 0) { }
                    ErrorState(modifier = Modifier.weight(1f), onRetry = viewModel::retryDirectory)
                }
            }

            is ThemeLoaded -> {
                // The cast is needed because uiState is a delegated property, which Kotlin cannot
                // smart cast.
                val menus = (uiState as ThemeLoaded).categories
                // Falls back to the first menu when the selected one no longer exists
                LaunchedEffect(menus) {
                    // Catches negative and too-large indices. For example, currentMenu 3 with two
                    // categories resets to 0.
                    if (currentMenu !in menus.indices) {
                        viewModel.setCurrentMenu(0)
                    }
                }
                LaunchedEffect(session, menus) {
                    val target = session.pendingThemeMenu ?: return@LaunchedEffect
                    // The pending value is compared with category ids. Without a match the
                    // selection stays as it is, but onPendingMenu still receives the target.
                    val index = menus.indexOfFirst { it.id == target.toLong() }
                    if (index >= 0) {
                        viewModel.setCurrentMenu(index)
                    }
                    onPendingMenu(target)
                }
                // getOrNull covers the frame before the reset above takes effect: an out-of-range
                // index renders the Spacer instead of throwing.
                val currentMenuInfo = menus.getOrNull(currentMenu)
                Column(modifier = Modifier.fillMaxSize()) {
                    ThemeSectionHeader(menus.map { it.name }, currentMenu, viewModel::setCurrentMenu)
                    // The isNotEmpty check also keeps subMenus.size - 1 at zero or more, so the
                    // coerceIn calls below cannot get a maximum below their minimum.
                    if (currentMenuInfo != null && currentMenuInfo.subMenus.isNotEmpty()) {
                        val subMenus = currentMenuInfo.subMenus
                        // Keyed on the category id, so switching categories drops the old pager
                        // state and its effects and builds a new pager.
                        key(currentMenuInfo.id) {
                            // currentPage is shared across categories and is clamped here. For
                            // example, page 2 in a category with two sub menus opens at page 1.
                            val initialPage = remember(currentPage, subMenus.size) {
                                mutableIntStateOf(currentPage.coerceIn(0, subMenus.size - 1))
                            }.intValue
                            // rememberPagerState uses initialPage only when it creates the state.
                            // Later changes reach the pager through the effect below.
                            val pagerState = rememberPagerState(initialPage) { subMenus.size }
                            // Moves the pager when the view model's page changes from outside,
                            // using the same clamping as above.
                            LaunchedEffect(currentPage, subMenus.size) {
                                val target = currentPage.coerceIn(0, subMenus.size - 1)
                                if (pagerState.currentPage != target) {
                                    pagerState.scrollToPage(target)
                                }
                            }
                            LaunchedEffect(pagerState) {
                                // Reports every change of the pager's current page. Writing it
                                // back re-triggers the effect above, which finds the pager already
                                // on that page and does nothing, so the two do not loop.
                                snapshotFlow { pagerState.currentPage }.collect { viewModel.setCurrentPage(it) }
                            }
                            // A tab tap animates the pager, and the snapshotFlow above then stores
                            // the new page in the view model.
                            PagerTabRow(
                                subMenus.map { it.name },
                                pagerState,
                                { index -> scope.launch { pagerState.animateScrollToPage(index) } },
                                24.dp,
                                18.sp,
                                16.sp,
                            )
                            // Each page looks up its themes by sub menu id and gets an empty list
                            // when none are loaded. Only the page equal to the pager's current
                            // page gets isCurrentPage true.
                            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                                val subMenu = subMenus[page]
                                ThemeGrid(
                                    viewModel,
                                    menuThemes[subMenu.id].orEmpty(),
                                    subMenu.typeId,
                                    currentMenuInfo.type,
                                    currentMenuInfo.id,
                                    subMenu.id,
                                    pagerState.currentPage == page,
                                )
                            }
                        }
                    } else {
                        // Shown when the selected category is missing or has no sub menus.
                        Spacer(Modifier.fillMaxSize())
                    }
                }
                // Drawn only in the loaded state, layered over the column inside the Box.
                LoadingDialog(showLoading)
            }
        }
    }
}
