/*
 * Runs one of two catalog selection routines as a restartable suspend block, chosen by caseId.
 * Case 0 takes a list of catalog entries and makes sure one of them is selected: it reports a
 * fallback choice through onSelected and launches a scroll to the entry's position. Case 1 routes
 * a single catalog item to the matching menu and resource tabs through the header controller
 * before reporting it. invoke builds a fresh copy through create with the given completion and
 * runs it at once, so each call starts from the values captured at construction.
 */
package unnamed

import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu

/**
 * The $-named fields hold different things per case. For case 0, in order, they are items,
 * selectedUniqueId, scope, localLangCode and listScroller; for case 1 they are item,
 * headerManager, menuTabsState, selectedMenuState and resourceTabsState.
 */
class CatalogSelectionCoroutine private constructor(
    @JvmField val caseId: Int,
    @JvmField val `$onSelected`: (Any?) -> Any?,
    @JvmField val `$content`: Any?,
    @JvmField val `$diyHeaderManager`: Any?,
    @JvmField val `$itemAdapter`: Any?,
    @JvmField val `$catalogDataFlow`: Any?,
    @JvmField val `$diyPreviewResourceFlow`: Any?,
    completion: CoroutineCompletion?,
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {

    constructor(
        item: CatalogItem?,
        onSelected: (Any?) -> Any?,
        headerManager: HeaderController,
        menuTabsState: MutableState,
        selectedMenuState: MutableState,
        resourceTabsState: MutableState,
        completion: CoroutineCompletion?,
    ) : this(1, onSelected, item, headerManager, menuTabsState, selectedMenuState, resourceTabsState, completion)

    constructor(
        items: List<*>,
        selectedUniqueId: Long?,
        onSelected: (Any?) -> Any?,
        scope: CoroutineScope,
        localLangCode: String?,
        listScroller: ListScroller,
        completion: CoroutineCompletion?,
    ) : this(0, onSelected, items, selectedUniqueId, scope, localLangCode, listScroller, completion)

    /**
     * Copies the captured fields into a new instance bound to the given completion; value is not
     * read.
     */
    override fun create(value: Any?, completion: CoroutineCompletion?): CoroutineCompletion {
        return when (caseId) {
            0 -> CatalogSelectionCoroutine(
                `$content` as List<*>,
                `$diyHeaderManager` as Long?,
                `$onSelected`,
                `$itemAdapter` as CoroutineScope,
                `$catalogDataFlow` as String?,
                `$diyPreviewResourceFlow` as ListScroller,
                completion,
            )
            else -> CatalogSelectionCoroutine(
                `$content` as CatalogItem?,
                `$onSelected`,
                `$diyHeaderManager` as HeaderController,
                `$itemAdapter` as MutableState,
                `$catalogDataFlow` as MutableState,
                `$diyPreviewResourceFlow` as MutableState,
                completion,
            )
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope
        // The first argument must be a CoroutineScope or the cast throws, and the body always starts
        // from a Unit result.
        return (create(scope, completion as CoroutineCompletion?) as CatalogSelectionCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (caseId) {
            0 -> scrollToSelection(result)
            else -> applySelection(result)
        }
    }

    private fun scrollToSelection(result: Any?): Any? {
        // throwOnFailure rethrows when the resumed result carries a failure, before any field is
        // used.
        ResultUtils.throwOnFailure(result)
        @Suppress("UNCHECKED_CAST")
        val items = `$content` as List<CatalogItemEntry>
        // An empty list reports nothing and schedules no scroll.
        if (items.isEmpty()) {
            return Unit
        }
        // Example: with uniqueIds [10, 20] and a selectedUniqueId of 30 or null, the fallback
        // runs; if no langCode equals localLangCode, entry 20 is chosen and its info goes to
        // onSelected. A matching id is not reported again.
        var selectedUniqueId = `$diyHeaderManager` as Long?
        if (selectedUniqueId == null || items.none { it.info.uniqueId == selectedUniqueId }) {
            // Fall back to the entry for the local language, or the last entry
            val localLangCode = `$catalogDataFlow` as String?
            val entry = items.firstOrNull { it.info.langCode == localLangCode } ?: items.last()
            selectedUniqueId = entry.info.uniqueId
            `$onSelected`(entry.info)
        }
        // The scroll is launched in the captured scope rather than awaited, so this block returns
        // as soon as the scroll is scheduled.
        val index = items.indexOfFirst { it.info.uniqueId == selectedUniqueId }
        if (index != -1) {
            CoroutineBuilders.launch(
                `$itemAdapter` as CoroutineScope,
                null,
                null,
                ScrollBlock(`$diyPreviewResourceFlow` as ListScroller, index, null, 22),
                3,
            )
        }
        return Unit
    }

    private fun applySelection(result: Any?): Any? {
        val headerManager = `$diyHeaderManager` as HeaderController
        val resourceTabsState = `$diyPreviewResourceFlow` as MutableState
        val menuTabsState = `$itemAdapter` as MutableState
        ResultUtils.throwOnFailure(result)
        // A null item ends the block without calling onSelected.
        val item = `$content` as CatalogItem? ?: return Unit

        val menuId = item.menuId
        val typeKey = item.typeKey
        val resourceId = item.resourceId

        // A resource without a menu is handed straight to the callback
        if (resourceId != null && menuId == null) {
            `$onSelected`(item)
            return Unit
        }

        // An item counts as DIY live only when it has no menuId and its typeKey equals
        // CatalogType.DIY_LIVE.key.
        val isDiyLive = menuId == null && typeKey == CatalogType.DIY_LIVE.key
        // While there are no menu tabs, only DIY live items reach onSelected, and every other item
        // is dropped for this run.
        if ((menuTabsState.value as List<*>).isEmpty()) {
            if (isDiyLive) {
                `$onSelected`(item)
            }
            return Unit
        }

        @Suppress("UNCHECKED_CAST")
        val menuTabs = menuTabsState.value as List<MenuTab>
        // Resolved in priority order: the tab whose id equals menuId, then tab 0 when there is no
        // type key, then the first tab whose key maps to the same CatalogType. -1 means no match
        // or an unknown key.
        val menuIndex = when {
            menuId != null -> menuTabs.indexOfFirst { it.id == menuId }
            typeKey.isNullOrEmpty() -> 0
            else -> {
                val type = CatalogType.fromKey(typeKey)
                if (type != null) {
                    menuTabs.indexOfFirst { CatalogType.fromKey(it.typeKey) == type }
                } else {
                    -1
                }
            }
        }

        // The requested resource must exist in the catalog under the matched menu
        if (resourceId != null) {
            // Resources come from the CatalogRepository directory menu whose id equals the matched
            // tab's id. A negative index, a missing directory or a missing menu leaves them null.
            var resources: List<CatalogLaunchResource>? = null
            if (menuIndex >= 0) {
                val directory = (CatalogRepository.shared.directoryState.value as Loadable).data as CatalogDirectory?
                val menus: List<CatalogMenu>? = directory?.menus
                if (menus != null) {
                    val menu: CatalogMenu? = menus.firstOrNull {
                        it.id == ((menuTabsState.value as List<*>)[menuIndex] as MenuTab).id
                    }
                    resources = menu?.resources
                }
            }
            // An unknown resource still reaches onSelected, but no tab is switched.
            if (resources == null || resources.none { it.id == resourceId }) {
                `$onSelected`(item)
                return Unit
            }
        }

        if (menuIndex < 0 && isDiyLive) {
            `$onSelected`(item)
            return Unit
        }

        // Example: menuIndex 2 while selectedMenuState holds 0 calls selectMenu(2) and returns
        // without onSelected, and -1 targets tab 0. The item is only reported on a run where its
        // menu is already selected.
        val targetMenuIndex = menuIndex.takeIf { it >= 0 } ?: 0
        if (((`$catalogDataFlow` as MutableState).value as Number).toInt() != targetMenuIndex) {
            headerManager.selectMenu(targetMenuIndex)
            return Unit
        }
        if (isDiyLive) {
            `$onSelected`(item)
            return Unit
        }

        // The resource tab is looked up by resourceId first, then by the first tab of the same
        // CatalogType; when nothing matches, the index stays null.
        var resourceIndex: Int? = null
        if (resourceId != null) {
            resourceIndex = (resourceTabsState.value as List<*>)
                .indexOfFirst { (it as ResourceTab).id == resourceId }
                .takeIf { it >= 0 }
        }
        if (resourceIndex == null) {
            val type = CatalogType.fromKey(typeKey)
            resourceIndex = if (type != null) {
                (resourceTabsState.value as List<*>)
                    .indexOfFirst { CatalogType.fromKey((it as ResourceTab).typeKey) == type }
                    .takeIf { it >= 0 }
            } else {
                null
            }
        }

        // A resourceId with no matching tab is reported without changing the resource tab.
        // Otherwise a null index selects tab 0, which also happens when typeKey is null and the
        // tabs are empty.
        if (resourceId != null && resourceIndex == null) {
            `$onSelected`(item)
        } else if (!(typeKey != null && resourceIndex == null && (resourceTabsState.value as List<*>).isEmpty())) {
            // Nothing is selected while the resource tabs are still empty
            headerManager.selectResource(resourceIndex ?: 0)
            `$onSelected`(item)
        }
        return Unit
    }
}
