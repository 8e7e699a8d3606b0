/*
 * Both public entry points wrap a read function, and recommendations also drops the null items
 * that toThemeContent yields. Network errors are not caught here; they reach the caller, and
 * SearchInitTask catches them.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.search.RecommendWidgetsRequest
import com.dalsaren.worldroid.utils.network.bean.genius.search.SearchRequest
import com.dalsaren.worldroid.utils.network.bean.genius.search.SearchResponse
import com.dalsaren.worldroid.utils.network.bean.genius.search.SearchResultDto

/**
 * The search's catalog calls: hot terms, recommended widgets, search. Their bodies are the first
 * commit's, moved out of the grab-bags WidgetStartupTask (hot terms, recommendations) and
 * PaywallHelper (search).
 */
object SearchApi {
    suspend fun hotTerms(): List<String> = readRemoteHotTerms()

    suspend fun recommendations(): List<Any> = readRecommendWidgets().filterNotNull()

    /**
     * 读取热词，去空白、去空、去重
     */
    suspend fun readRemoteHotTerms(): List<String> {
        val response = GeniusApi.service().getHotTerms()
        val hotTerms = response.hotTerms ?: emptyList()
        // Names [" a ", "", null, "a", "b"] become ["a", "a", "b"] here, and distinct keeps first
        // occurrences, giving ["a", "b"].
        val resultList = hotTerms.mapNotNull { it.name?.trim()?.takeIf { name -> name.isNotEmpty() } }
        return resultList.distinct()
    }

    /**
     * 读取推荐组件，过滤无效 id 并去重
     */
    suspend fun readRecommendWidgets(): List<Any?> {
        @Suppress("MagicNumber")
        val resp = GeniusApi.service().getRecommendWidgets(RecommendWidgetsRequest(listOf(1L)))
        // Ids [3, 0, 3, 5] become [3, 3, 5] after the filter, and distinctBy keeps the first item
        // of each id, giving [3, 5].
        val resultList = (resp.recommendWidgets ?: emptyList())
            .filter { it.id > 0L }
            .distinctBy { it.id }
            .map { it.toThemeContent() }
        return resultList
    }

    suspend fun search(query: String): List<SearchResultDto> {
        val response: SearchResponse = GeniusApiClient.api().search(SearchRequest(query))
        val results = response.results
        // A response without results gives an empty list, so callers need no null check.
        return results ?: emptyList()
    }
}
