/*
 * Builds the item list for one catalog module by adding keyed composable items to an ItemListScope
 * in a fixed order: an optional add-friends item, then the items for each entry of items, then an
 * optional bottom item. Section entries branch on their catalog type into widget rows, theme rows
 * or one horizontal theme row, DIY resource items, or detail lists. Ad entries each become a
 * single ad item. Keys are built from the module id, the resource id and the row contents.
 */
package unnamed

import androidx.navigation.NavHostController
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent

/**
 * Holds everything invoke needs. currentIndex is compared with provider.selectedIndex() for each
 * section, and bottomFlag is passed only to the bottom item.
 */
class CatalogSectionBuilder(
    val showAddFriends: Boolean,
    val user: WidgetModule,
    val items: List<CatalogItem>,
    val showBottom: Boolean,
    val navigator: NavHostController,
    val callbacks: FilterTabsViewModel,
    val scope: LaunchScope,
    val currentIndex: Int,
    val provider: ConfigHolder3,
    val bottomFlag: Boolean
) : Function1<ItemListScope, Unit> {
    override fun invoke(listScope: ItemListScope) {
        val module = user
        val moduleId = module.id
        var currentNavigator = navigator
        // When enabled, the add-friends item always comes first. Its key includes the module id.
        if (showAddFriends) {
            val key = "add-friends:$moduleId"
            listScope.addItem(key, ComposableLambda3(ComposeLambdaWrapper2(4, currentNavigator, callbacks), true, -337817126), 2)
        }
        for (item in items) {
            var nextNavigator: NavHostController
            if (item is CatalogSection) {
                val section: CatalogSection = item
                val sectionModuleId = module.id
                val hasSectionHeader = module.type
                val launchScope = scope
                val itemCallbacks = ItemCallbacks(launchScope, currentNavigator)
                val selected = provider.selectedIndex()
                // isCurrent is true when currentIndex equals the provider's selected index, for
                // example 2 == 2. The same flag reaches every row and effect of the section.
                var isCurrent = currentIndex == selected
                // A section that shouldShowCatalog rejects, or one without content or a catalog
                // type, adds nothing.
                val visible = shouldShowCatalog(section)
                val inlineAds = section.inlineAds
                if (visible) {
                    val resource = section.resource
                    val content: CatalogContent? = section.content
                    val catalogType: CatalogType? = resource.widgetCatalogType
                    if (content != null && catalogType != null) {
                        // The ordinal picks the type name used in ScreenState and handed to the
                        // DIY, wall, live-photo and charging actions. An ordinal above 7 returns
                        // from invoke without adding further items.
                        val typeName: String = when (catalogType.ordinal) {
                            0 -> "widget"
                            1 -> "theme"
                            2 -> "ctrltheme"
                            3 -> "diylive"
                            4 -> "diywall"
                            5 -> "wall"
                            6 -> "charging"
                            7 -> "livephoto"
                            else -> return Unreachable.fail()
                        }
                        val screenState = ScreenState(sectionModuleId, resource.id, typeName)
                        // When the module type flag is set, the header item gets the ScreenState
                        // and the rows get null. Otherwise no header is added and the rows get the
                        // ScreenState, so exactly one of the two receives it.
                        var rowScreenState: ScreenState? = if (!hasSectionHeader) screenState else null
                        if (hasSectionHeader) {
                            val headerKey = "section:${resource.id}"
                            listScope.addItem(headerKey, ComposableLambda3(ComposeLambdaWrapper2(26, screenState, resource), true, -38676666), 2)
                        }
                        when (catalogType.ordinal) {
                            0 -> {
                                nextNavigator = currentNavigator
                                var rowIndex = 0
                                // Each entry of widgetRows is one row, cast to a List. It gets its
                                // own item followed by an addRowHeader call with the count of rows
                                // added so far, for example 1 after the first row.
                                for (chunk in section.widgetRows) {
                                    val nextIndex = rowIndex + 1
                                    // rowIndex only goes negative if the counter has wrapped past
                                    // Int.MAX_VALUE, which leads to
                                    // ListFactory.throwCountOverflow.
                                    if (rowIndex < 0) {
                                        ListFactory.throwCountOverflow()
                                    }
                                    val row = chunk as List<*>
                                    // The key combines the resource id with the row's elements
                                    // mapped through ListUtils2(9), so it changes with the row
                                    // contents.
                                    val rowKey = "widget-row:${resource.id}:" +
                                        row.joinToString(transform = ListUtils2(9))
                                    val currentRowState = rowScreenState
                                    val widgetRow = WidgetRowItem(rowIndex, currentRowState, row, isCurrent, resource, callbacks, itemCallbacks)
                                    listScope.addItem(rowKey, ComposableLambda3(widgetRow, true, -213158229), 2)
                                    addRowHeader(listScope, inlineAds, nextIndex, callbacks)
                                    rowIndex = nextIndex
                                    rowScreenState = currentRowState
                                }
                            }
                            1, 2 -> {
                                val themes: List<ThemeContent> = content.themes
                                val themeAction = SwitchLambda(catalogType, resource, callbacks, launchScope, currentNavigator, 15)
                                // Themes are laid out in rows only when the resource type is THEME
                                // or CONTROL_THEME and its normalized layout is exactly
                                // "vertical". Every other case adds one horizontal item holding
                                // all themes.
                                if ((resource.widgetCatalogType != CatalogType.THEME &&
                                        resource.widgetCatalogType != CatalogType.CONTROL_THEME) ||
                                    resource.normalizedLayout != "vertical"
                                ) {
                                    nextNavigator = currentNavigator
                                    val rowKey = "theme-horizontal:${resource.id}"
                                    val themeRow = ThemeTagRow(rowScreenState, themes, isCurrent, themeAction)
                                    listScope.addItem(rowKey, ComposableLambda3(themeRow, true, 920444960), 2)
                                } else {
                                    var rowIndex = 0
                                    // chunked(3) splits the themes into rows of at most three. For
                                    // example, seven themes give rows of 3, 3 and 1 with indices
                                    // 0, 1 and 2, each followed by addRowHeader with 1, 2 and 3.
                                    for (chunk in themes.chunked(3)) {
                                        val nextIndex = rowIndex + 1
                                        if (rowIndex < 0) {
                                            ListFactory.throwCountOverflow()
                                        }
                                        val row = chunk
                                        val rowKey = "theme-row:${resource.id}:" +
                                            row.joinToString(transform = ListUtils2(12))
                                        val currentRowState = rowScreenState
                                        val isCurrentRow = isCurrent
                                        val themeRow = ThemeRowItem(rowIndex, currentRowState, row, isCurrentRow, themeAction)
                                        listScope.addItem(rowKey, ComposableLambda3(themeRow, true, -1857745584), 2)
                                        addRowHeader(listScope, inlineAds, nextIndex, callbacks)
                                        rowIndex = nextIndex
                                        rowScreenState = currentRowState
                                        isCurrent = isCurrentRow
                                    }
                                    nextNavigator = currentNavigator
                                }
                            }
                            3, 4 -> {
                                val isLive = catalogType == CatalogType.DIY_LIVE
                                val resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource> = content.resources
                                val ads = section.inlineAds
                                val sectionNavigator = currentNavigator
                                val live = isLive
                                val task = ContinuationTask2(typeName, resource, callbacks, live, launchScope, sectionNavigator)
                                val resourceId = resource.id
                                // isVertical is true only for a normalized layout of exactly
                                // "vertical". addCatalogItems receives it together with the
                                // resources, the inline ads and the row ScreenState.
                                val isVertical = resource.normalizedLayout == "vertical"
                                val keyFactory = ListUtils2(11)
                                val effect = ListEffect(live, isCurrent, task)
                                addCatalogItems(listScope, resourceId, isVertical, resources, keyFactory, ads, callbacks, rowScreenState, ComposableLambda3(effect, true, -1329571870))
                                nextNavigator = sectionNavigator
                            }
                            5, 7 -> {
                                val ads = section.inlineAds
                                // Wall and live-photo sections share this path: their details go
                                // to addCatalogResource with a SwitchLambda carrying the type
                                // name.
                                addCatalogResource(listScope, resource, content.details, ads, callbacks, rowScreenState, SwitchLambda(typeName, resource, callbacks, launchScope, currentNavigator))
                                nextNavigator = currentNavigator
                            }
                            6 -> {
                                val ads = section.inlineAds
                                val details: List<WallPaperResp.Content.Detail> = content.details
                                val sectionCallbacks = callbacks
                                nextNavigator = currentNavigator
                                // Charging sections differ from wall sections only in their
                                // action, a ResourceListEffect that also receives the whole
                                // content.
                                val effect = ResourceListEffect(typeName, resource, content, sectionCallbacks, launchScope, nextNavigator)
                                addCatalogResource(listScope, resource, details, ads, sectionCallbacks, rowScreenState, effect)
                            }
                            else -> return Unreachable.fail()
                        }
                    } else {
                        nextNavigator = currentNavigator
                    }
                } else {
                    nextNavigator = currentNavigator
                }
            } else {
                nextNavigator = currentNavigator
                // Only CatalogSection and AdItem entries are handled. Any other entry returns from
                // invoke through Unreachable.fail(), so later entries and the bottom item are not
                // added.
                if (item !is AdItem) {
                    return Unreachable.fail()
                }
                val adItem: AdItem = item
                val key = adKey(adItem.content)
                listScope.addItem(key, ComposableLambda3(ComposeLambdaWrapper2(25, adItem, callbacks), true, -800424441), 2)
            }
            // Every branch sets nextNavigator to the current navigator, so each section receives
            // the navigator given to the builder.
            currentNavigator = nextNavigator
        }
        // The bottom item is added last, after all entries, and only when showBottom is set.
        if (showBottom) {
            val key = "bottom:$moduleId"
            val bottomItem = BottomItem(bottomFlag)
            listScope.addItem(key, ComposableLambda3(bottomItem, true, 316045699), 2)
        }
    }
}
