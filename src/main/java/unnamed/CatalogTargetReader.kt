/*
 * The home's catalog target reader: case 0 of the merged MultiSuspendLambda (openCatalogTarget) and
 * case 0 of StateRefreshCoroutine, which starts it for the home view model, moved out of those pending
 * grab-bags (their other cases are other parts' and lack about a hundred names). The home screen runs
 * it for its view model while it shows: each requested target (CatalogNavigator.target: the splash's keyword jump, the
 * control-theme target) is read in turn; a pending one (a jump's section and id) is found in that
 * section's catalog and requested again as what it resolves to, and a resolved one becomes the home's
 * shown target and picks its tab. Mended in place: the pager is the view model the case captured (the
 * lowered class kept it as its receiver, not its argument), the section catalogs are the synced ones
 * (CatalogSyncer's widget, theme and wallpaper catalogs) read once they are not loading, the targets
 * are built without the default masks the lowered calls spelt out, and the collected flow and the
 * requested target are CatalogNavigator.target.
 */
package unnamed

import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import com.dalsaren.worldroid.ui.home.HomeScreenViewModel

/** StateRefreshCoroutine case 0: the home view model reads each requested target. */
class CatalogTargetRefresh(val viewModel: HomeScreenViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CatalogNavigator.target.collect { CatalogTargetReader(viewModel).invoke(it) }
    }
}

/** MultiSuspendLambda case 0. */
class CatalogTargetReader(private val argument: Any?) {
    suspend fun invoke(o: Any?): Any? = openCatalogTarget(o as CatalogTarget?)

    private suspend fun openCatalogTarget(target: CatalogTarget?): Any? {
        val pager = argument as HomeScreenViewModel
        val selectedTab = pager.selectedTab
        // Only a pending target needs loading. Every other target, including null, is applied
        // directly and only picks the tab.
        if (target !is PendingCatalogTarget) {
            pager.currentTarget.value = target
            val tab = when (target) {
                is ResourceTarget -> 1
                is MenuTarget -> 0
                is NestedResourceTarget -> 2
                is PendingCatalogTarget -> selectedTab.intValue
                // Null and pending targets keep the current tab. Menu maps to tab 0, resource to
                // 1, nested resource to 2.
                null -> selectedTab.intValue
            }
            selectedTab.intValue = tab
            return Unit
        }
        // Cleared before loading, so the previous target is not shown while the pending one
        // resolves.
        pager.currentTarget.value = null
        // Section ordinals above 2 throw.
        val source = when (target.section.ordinal) {
            0 -> CatalogCache.state
            1 -> ThemeCatalogRepository.state
            2 -> CatalogRepository.state
            else -> throw NoWhenBranchMatchedException()
        }
        val loaded = source.first { !it.loading }
        val menus: Iterable<CatalogMenu> = (loaded.data as CatalogDirectory?)?.menus ?: emptyList()
        val id = target.id
        var resolved: CatalogTarget? = null
        // An id of 0 or less, or an id not found in any menu, leaves resolved as null.
        if (id > 0L) {
            resolved = when (target.section.ordinal) {
                0 -> menus.firstOrNull { it.id == id }?.let { MenuTarget(it.id, null) }
                1 -> menus.firstOrNull { menu -> menu.resources.any { it.id == id } }
                    ?.let { ResourceTarget(it.id, id) }
                2 -> menus.firstOrNull { menu -> menu.resources.any { it.id == id } }
                    ?.let { NestedResourceTarget(null, it.id, id) }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        val requested = CatalogNavigator.target
        // Only replaced if the request is still this target, so a newer request made during the
        // load is not overwritten.
        if (requested.value == target) {
            requested.value = resolved
        }
        return Unit
    }
}

/**
 * DispatchFunction1 cases 9, 10 and 11 (its menu, resource and nested-resource targets), moved out of that pending
 * grab-bag: a home tab hands back the target it has opened, and the request is dropped, so the reader shows none and
 * the tab is not opened at it again. The cleared flow (DispatcherHolder.current) is CatalogNavigator.target.
 */
object CatalogTargetOpened : (CatalogTarget?) -> Unit {
    override fun invoke(x: CatalogTarget?) {
        val sf = CatalogNavigator.target
        // Clears only if it still holds this value, so a newer value is kept.
        if (sf.value == x) sf.value = null
    }
}
