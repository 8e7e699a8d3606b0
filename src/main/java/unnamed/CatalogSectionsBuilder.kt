/*
 * Fills a section list scope with one keyed entry for each part of a catalog page: an optional
 * add-friends block, then for each catalog item either a section title or that section's content
 * rows, and an optional bottom block. Content rows are built according to the resource's catalog
 * type: widget rows, horizontal or three-wide theme rows, media sections, and detail sections with
 * a click handler fitted to the type. An analytics event object travels either on the section
 * header or on the rows. Click handlers share the screen, coroutine scope and menu view model
 * passed in at construction.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import androidx.navigation.NavHostController
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.lazy.LazyListScope

// File: CatalogSectionsBuilder.kt
// Package: unnamed
class CatalogSectionsBuilder(
    val addFriendsEnabled: Boolean,
    val widgetInfo: WidgetModule,
    val items: List<*>,
    val showBottom: Boolean,
    val screen: NavHostController,
    val rowState: CatalogMenuViewModel,
    val coroutineScope: CoroutineScope,
    val selectedIndex: Int,
    val pagerState: PagerState,
    val isBottomVisible: Boolean
) : Function1<Any?, Any?> {

    /**
     * input must be a LazyListScope. The method returns null early when it meets an item or
     * catalog type it does not handle, so the entries after that point are not added. Otherwise it
     * returns Unit.
     */
    override fun invoke(input: Any?): Any? {
        val widgetInfo = this.widgetInfo
        // The page id goes into the add-friends and bottom keys, so those two entries differ from
        // one page to another.
        val pending = widgetInfo.pageId
        val scopes = input as LazyListScope

        val screen = this.screen
        val currentRowState = this.rowState

        if (addFriendsEnabled) {
            val friendBlock = FriendsHolder(5, screen, currentRowState)
            val composable = ComposableLambda(-337817126, friendBlock, true)
            scopes.item("add-friends:$pending", content = composable)
        }

        for (item in items) {
            when (item) {
                is CatalogSection -> {
                    val content = item
                    val contentType = widgetInfo.pageId
                    val isExpanded = widgetInfo.showSectionHeaders
                    val onWidgetClick = WidgetClickHandler(coroutineScope, screen)
                    // A section counts as active only while the pager shows this builder's page.
                    // The flag is worked out again for each content item.
                    val isActive = selectedIndex == pagerState.currentPage
                    val insertionPoints = content.insertionPoints

                    // A content item adds nothing unless CatalogContentRules accepts it and both
                    // its content payload and its catalog type are non-null.
                    if (CatalogContentRules.hasContent(content)) {
                        val instance: CatalogLaunchResource = content.resource
                        val payload: CatalogContent? = content.content
                        if (payload != null) {
                            val type: CatalogType? = instance.widgetCatalogType
                            if (type != null) {
                                // Maps each catalog type ordinal to the name used in analytics and
                                // in media and detail click handlers.
                                val catalogTypeName = when (type.ordinal) {
                                    0 -> "widget"
                                    1 -> "theme"
                                    2 -> "ctrltheme"
                                    3 -> "diylive"
                                    4 -> "diywall"
                                    5 -> "wall"
                                    6 -> "charging"
                                    7 -> "livephoto"
                                    else -> {
                                        ErrorLogger.noWhenBranchMatched()
                                        return null
                                    }
                                }

                                val analyticsCtx = CatalogSectionEvent(catalogTypeName, contentType, instance.id)
                                // When section headers are shown, the event goes only to the
                                // header entry and the rows get null. Otherwise each row gets the
                                // event, so the event is attached in exactly one place.
                                val analyticsCtxOrNull = if (!isExpanded) analyticsCtx else null
                                if (isExpanded) {
                                    val expandedTitle = "section:${instance.id}"
                                    val expandedItem = FriendsHolder(29, analyticsCtx, instance)
                                    val expandedComposable = ComposableLambda(-38676666, expandedItem, true)
                                    scopes.item(expandedTitle, content = expandedComposable)
                                }

                                when (type.ordinal) {
                                    0 -> {
                                        // Adds one entry per widget row, each followed by a row
                                        // footer. The footer gets a row number that starts at 1,
                                        // along with the section's insertion points.
                                        content.widgetRows.forEachIndexed { rowIndex, row ->
                                            val rowNumber = rowIndex + 1
                                            val rowItems = row as List<*>
                                            // The row key joins the keys of the row's items, so
                                            // two rows of the same instance with different items
                                            // get different keys.
                                            val keys = rowItems.joinToString(transform = ItemKeyLambda(23))
                                            val rowSection = "widget-row:${instance.id}:$keys"
                                            val rowBlock = WidgetRowContent(
                                                rowIndex,
                                                analyticsCtxOrNull,
                                                rowItems,
                                                isActive,
                                                instance,
                                                currentRowState,
                                                onWidgetClick
                                            )
                                            val composable = ComposableLambda(-213158229, rowBlock, true)
                                            scopes.item(rowSection, content = composable)
                                            CatalogSectionRows.addRowFooter(scopes, insertionPoints, rowNumber, currentRowState, isActive)
                                        }
                                    }
                                    1, 2 -> {
                                        val themes: List<ThemeContent> = payload.themes
                                        val itemBlock = CatalogItemClickHandler(
                                            type,
                                            instance,
                                            currentRowState,
                                            coroutineScope,
                                            screen,
                                            13
                                        )

                                        // Because && binds tighter than ||, themes use the
                                        // horizontal strip unless the type is THEME or
                                        // CONTROL_THEME and the layout is also "vertical".
                                        if (instance.widgetCatalogType != CatalogType.THEME &&
                                            instance.widgetCatalogType != CatalogType.CONTROL_THEME ||
                                            instance.normalizedLayout != "vertical"
                                        ) {
                                            val rowSection = "theme-horizontal:${instance.id}"
                                            val rowSectionBlock = HorizontalThemeRowContent(analyticsCtxOrNull, themes, isActive, itemBlock)
                                            val rowSectionComposable = ComposableLambda(920444960, rowSectionBlock, true)
                                            scopes.item(rowSection, content = rowSectionComposable)
                                        } else {
                                            // The vertical layout splits the themes into rows of
                                            // three, so seven themes give rows of 3, 3 and 1, with
                                            // footer numbers 1, 2 and 3.
                                            themes.chunked(3).forEachIndexed { chunkIndex, chunk ->
                                                val chunkNumber = chunkIndex + 1
                                                val keys = chunk.joinToString(transform = ItemKeyLambda(26))
                                                val rowSection = "theme-row:${instance.id}:$keys"
                                                val rowSectionBlock = ThemeRowContent(chunkIndex, analyticsCtxOrNull, chunk, isActive, itemBlock)
                                                val rowSectionComposable = ComposableLambda(-1857745584, rowSectionBlock, true)
                                                scopes.item(rowSection, content = rowSectionComposable)
                                                CatalogSectionRows.addRowFooter(scopes, insertionPoints, chunkNumber, currentRowState, isActive)
                                            }
                                        }
                                    }
                                    3, 4 -> {
                                        // Only DIY_LIVE sets this flag. It goes to both the click
                                        // handler and the cell content.
                                        val isDiyLive = type == CatalogType.DIY_LIVE
                                        val mediaItems: List<GeniusResp.GeniusRespItem.BasicModule.Resource> = payload.resources
                                        val sectionIndex = content.insertionPoints
                                        val mediaCallback = MediaClickHandler(
                                            catalogTypeName,
                                            instance,
                                            currentRowState,
                                            isDiyLive,
                                            coroutineScope,
                                            screen
                                        )
                                        val instanceId = instance.id
                                        val useVertical = instance.normalizedLayout == "vertical"
                                        // Used by addMediaSection to key the media items.
                                        val itemKeys = ItemKeyLambda(25)
                                        val cellContent = MediaCellContent(isDiyLive, isActive, mediaCallback)

                                        CatalogSectionRows.addMediaSection(
                                            scopes,
                                            instanceId,
                                            isActive,
                                            useVertical,
                                            mediaItems,
                                            itemKeys,
                                            sectionIndex,
                                            currentRowState,
                                            analyticsCtxOrNull,
                                            ComposableLambda(467878593, cellContent, true)
                                        )
                                    }
                                    // Types wall and livephoto share the detail section and the
                                    // generic item click handler.
                                    5, 7 -> {
                                        val sectionIndex = content.insertionPoints
                                        CatalogSectionRows.addDetailSection(
                                            scopes,
                                            instance,
                                            isActive,
                                            payload.details,
                                            sectionIndex,
                                            currentRowState,
                                            analyticsCtxOrNull,
                                            CatalogItemClickHandler(catalogTypeName, instance, currentRowState, coroutineScope, screen)
                                        )
                                    }
                                    // The charging type also uses the detail section, but its
                                    // click handler also receives the whole payload.
                                    6 -> {
                                        val sectionIndex = content.insertionPoints
                                        CatalogSectionRows.addDetailSection(
                                            scopes,
                                            instance,
                                            isActive,
                                            payload.details,
                                            sectionIndex,
                                            currentRowState,
                                            analyticsCtxOrNull,
                                            ChargingClickHandler(
                                                catalogTypeName,
                                                instance,
                                                payload,
                                                currentRowState,
                                                coroutineScope,
                                                screen
                                            )
                                        )
                                    }
                                    else -> {
                                        ErrorLogger.noWhenBranchMatched()
                                        return null
                                    }
                                }
                            }
                        }
                    }
                }
                is CatalogSectionItem -> {
                    val sectionItem = item
                    // A section title's key comes from its header through StreamUtils.keyOf.
                    val sectionKey = StreamUtils.keyOf(sectionItem.header)
                    val titleContent = SectionTitleContent(sectionItem, currentRowState, selectedIndex, pagerState)
                    val composable = ComposableLambda(-800424441, titleContent, true)
                    scopes.item(sectionKey, content = composable)
                }
                else -> {
                    ErrorLogger.noWhenBranchMatched()
                    return null
                }
            }
        }

        // The bottom block is added after every item, and only when showBottom is set. Whether it
        // is visible comes from isBottomVisible.
        if (showBottom) {
            val poster = BottomContent(isBottomVisible)
            val composable = ComposableLambda(316045699, poster, true)
            scopes.item("bottom:$pending", content = composable)
        }

        return Unit
    }
}
