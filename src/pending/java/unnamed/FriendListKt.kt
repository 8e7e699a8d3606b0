/*
 * Draws a themed list screen: a row of category tabs, an optional row of tag chips, and a
 * horizontal pager with one page per category and sub-category pair. FriendListContent picks its
 * content from the load state. On success with items, it keeps the pager and the selected pair in
 * step both ways: a changed selection scrolls the pager, and a swipe is reported through
 * onPageChanged. Each page renders FriendListSection, which shows recommended rows or theme rows
 * with matching ads. addFriendItems places ad rows between friend rows by position.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * IDLE and LOADING draw nothing and ERROR shows a retry view. SUCCESS shows the tabbed pager, or
 * the recommended fallback when no items are loaded.
 */
@Composable
fun FriendListContent(
    state: ThemeState,
    adsState: SearchFeedAdsState,
    imageLoader: ImageLoader,
    onItemClick: (SearchResultRow) -> Unit,
    items: List<SearchResultRow>,
    isLoadingMore: Boolean,
    onCategoryClick: (ThemeCategory) -> Unit,
    onTagClick: (ThemeTag) -> Unit,
    onPageChanged: (ThemeCategory, ThemeSubCategory) -> Unit,
    onRetry: () -> Unit,
    onAdClick: (AdConfig2) -> Unit,
    onRecommendClick: (SearchResultRow) -> Unit,
    onRecommendRetry: () -> Unit,
) {
    val data = state.data
    val loadState = state.loadState
    when (loadState) {
        LoadState.IDLE, LoadState.LOADING -> Unit
        LoadState.SUCCESS -> {
            val loaded = if (loadState == LoadState.SUCCESS) data else null
            // Null data and an empty item list both fall through to the fallback branch.
            if ((loaded?.items ?: emptyList()).isNotEmpty()) {
                // Recomputed only when data changes. Pages follow category entry order, then each
                // category's sub-category order, so categories with three and zero loaded
                // sub-categories give four pages.
                val pages = remember(data) {
                    val result = ArrayList<CategoryPage>()
                    for (category in ThemeCategory.entries) {
                        var subCategories = data?.subCategories?.get(category) ?: emptyList()
                        // A category without loaded sub-categories still gets one page
                        if (subCategories.isEmpty()) {
                            // Assumes defaultSubCategories returns at least one entry, since
                            // first() throws on an empty list.
                            subCategories = listOf(defaultSubCategories(category).first())
                        }
                        result.addAll(subCategories.map { CategoryPage(category, it) })
                    }
                    result
                }
                val selectedPage = CategoryPage(state.category, state.subCategory)
                // indexOf gives -1 when no page equals the selected pair; that is coerced to 0, so
                // the pager starts on the first page.
                val initialPage = pages.indexOf(selectedPage).coerceAtLeast(0)
                // The count lambda reads pages, so the page count follows a recomputed list.
                val pagerState = rememberPagerState(initialPage = initialPage) { pages.size }
                // Wrapped so the long-running page collector reads the latest pages, selection
                // and callback without being restarted.
                val currentPages by rememberUpdatedState(pages)
                val currentPage by rememberUpdatedState(selectedPage)
                val currentOnPageChanged by rememberUpdatedState(onPageChanged)
                val tagListState = rememberLazyListState()
                // Restarts only when the selected index changes, for example after a tab click,
                // and then jumps to it without animation.
                LaunchedEffect(initialPage) {
                    pagerState.scrollToPage(initialPage)
                }
                // Lives as long as the pager state; the check against the current selection stops
                // the jump above from being reported back. Example: the selection is at index 2
                // and the user swipes to 3, so onPageChanged gets page 3's pair; once state
                // follows, initialPage becomes 3 and scrollToPage(3) changes nothing.
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage }.collect { page ->
                        val target = currentPages[page]
                        if (target != currentPage) {
                            currentOnPageChanged(target.category, target.subCategory)
                        }
                    }
                }
                // Resets the tag row to its start on each category or sub-category change, only
                // when tags exist, which is the same condition that shows the tag row.
                LaunchedEffect(state.category, state.subCategory) {
                    if (state.tags().isNotEmpty()) {
                        tagListState.scrollToItem(0)
                    }
                }
                Column(Modifier.fillMaxSize()) {
                    Row(
                        Modifier.fillMaxWidth().height(38.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // One equal-width tab per category. A click only reports the category; the
                        // highlight follows state.category once the caller updates it.
                        ThemeCategory.entries.forEach { category ->
                            val selected = state.category == category
                            Box(
                                Modifier.weight(1f).fillMaxSize().clickable { onCategoryClick(category) },
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = stringResource(category.titleRes),
                                    color = if (selected) TabSelectedColor else TabUnselectedColor,
                                    fontSize = 14.sp,
                                    fontWeight = if (selected) zh3.Y else zh3.X,
                                    fontFamily = bh3.a,
                                )
                                if (selected) {
                                    // Gradient underline below the selected category
                                    Box(
                                        Modifier
                                            .align(Alignment.BottomCenter)
                                            .size(23.dp, 3.dp)
                                            .background(
                                                Brush.linearGradient(listOf(IndicatorStartColor, IndicatorEndColor)),
                                                RoundedCornerShape(26.dp),
                                            )
                                    )
                                }
                            }
                        }
                    }
                    if (state.tags().isNotEmpty()) {
                        LazyRow(
                            state = tagListState,
                            contentPadding = PaddingValues(15.dp, 10.dp, 15.dp, 10.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            items(state.tags()) { tag ->
                                TagChip(tag) { onTagClick(tag) }
                            }
                        }
                    }
                    // Pages are keyed by the pair's string form, so identity follows the pair
                    // rather than the index. Only the page at initialPage gets the header, and
                    // every page draws from the same state and items.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        key = { pages[it].toString() },
                    ) { page ->
                        FriendListSection(
                            state,
                            adsState,
                            imageLoader,
                            onItemClick,
                            items,
                            isLoadingMore,
                            page == initialPage,
                            onTagClick,
                            onAdClick,
                            onRecommendClick,
                            onRecommendRetry,
                        )
                    }
                }
            } else {
                // No pager here, so the fallback is drawn without a header.
                FallbackContent(items, isLoadingMore, onRecommendClick, onRecommendRetry, false)
            }
        }
        LoadState.ERROR -> ErrorContent(onRetry)
    }
}

@Composable
fun FriendListSection(
    state: ThemeState,
    adsState: SearchFeedAdsState,
    imageLoader: ImageLoader,
    onItemClick: (SearchResultRow) -> Unit,
    items: List<SearchResultRow>,
    isLoadingMore: Boolean,
    showHeader: Boolean,
    onTagClick: (ThemeTag) -> Unit,
    onAdClick: (AdConfig2) -> Unit,
    onRecommendClick: (SearchResultRow) -> Unit,
    onRetry: () -> Unit,
) {
    val themeItems = state.items()
    val subCategory = state.subCategory
    // Without theme items the page shows recommended rows instead, and the return skips the header
    // and the list.
    if (themeItems.isEmpty()) {
        FallbackContent(items, isLoadingMore, onRecommendClick, onRetry, showHeader)
        return
    }
    // Ads only apply when they were loaded for the same key and sub-category
    val ads = adsState.takeIf { it.key == state.key && it.subCategory == subCategory } ?: SearchFeedAdsState()
    // Drawn only on the page the caller marks, outside the lazy list.
    if (showHeader) {
        SubCategoryHeader(subCategoryTitle(subCategory))
    }
    // Only the WIDGET category's ALL sub-category sets row spacing to 0dp; the same flag is passed
    // to themeListItems.
    val isWidgetAll = state.category == ThemeCategory.WIDGET && subCategory == ThemeSubCategory.ALL
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(15.dp, 12.dp, 15.dp, 23.dp),
        verticalArrangement = Arrangement.spacedBy(if (isWidgetAll) 0.dp else 12.dp),
    ) {
        themeListItems(isWidgetAll, state, isLoadingMore, onAdClick, ads, imageLoader, onItemClick, onTagClick)
    }
}

fun LazyListScope.addFriendItems(
    items: List<SearchResultRow>,
    isLoadingMore: Boolean,
    onItemClick: (SearchResultRow) -> Unit,
    adsMap: Map<Int, AdConfig2>,
    imageLoader: ImageLoader,
    onRetry: (AdConfig2) -> Unit,
    rowHeight: Float,
    iconSize: Float
) {
    // Each row is emitted as a keyed FriendItem, followed by the ad stored under its 1-based
    // position, if any. Example: adsMap {2: ad} over three rows gives row 0, row 1, ad, row 2; an
    // ad under 0 or above the row count is never shown. Friend and ad keys must all differ, since
    // a lazy list rejects duplicate keys.
    items.forEachIndexed { index, item ->
        item(key = item.key) {
            FriendItem(index, rowHeight, iconSize, item.type, item, onItemClick, isLoadingMore)
        }
        val adConfig = adsMap[index + 1]
        if (adConfig != null) {
            item(key = adKey(adConfig)) {
                AdItem(adConfig, imageLoader, 0f, onRetry)
            }
        }
    }
}
