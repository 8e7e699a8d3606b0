/*
 * Four suspend wrappers share one pattern: wrap the ids in an IdsRequest, call the matching
 * endpoint on the catalog service, and return one list field from the response. A null list
 * becomes an empty list. Exceptions from the service call are not caught here, so they reach the
 * caller.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.catalog.IdsRequest
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.LaunchMenusResponse
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.MaterialResourcesByIdsResponse
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ThemesByIdsResponse
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WidgetThemesByIdsResponse

// ─── Theme content ─────────────────────────────────────────────────────────────
suspend fun fetchThemesByIds(ids: List<String>): List<ThemesByIdsResponse.Theme> {
    val resp = CatalogApiClient.service().getThemesByIds(IdsRequest(ids))
    // A null content and a response with no matches both give an empty list, so callers cannot
    // tell them apart.
    return resp.content ?: emptyList()
}

suspend fun fetchWidgetThemesByIds(ids: List<String>): List<WidgetThemesByIdsResponse.ContentItem> {
    // Same pattern as themes. Only the endpoint and the element type differ.
    val resp = CatalogApiClient.service().getWidgetThemesByIds(IdsRequest(ids))
    return resp.content ?: emptyList()
}

// ─── Material ──────────────────────────────────────────────────────────────────
suspend fun fetchMaterialResources(ids: List<String>): List<MaterialResourcesByIdsResponse.Resource> {
    val resp = CatalogApiClient.service().getMaterialResourcesByIds(IdsRequest(ids))
    // This response keeps its list in resources, not content.
    return resp.resources ?: emptyList()
}

// ─── Launch menus ──────────────────────────────────────────────────────────────
suspend fun fetchLaunchMenus(ids: List<String>): List<LaunchMenusResponse.Menu> {
    val resp = CatalogApiClient.service().getLaunchMenusByIds(IdsRequest(ids))
    // Launch menus come back in the menus field. A null field again yields an empty list.
    return resp.menus ?: emptyList()
}
