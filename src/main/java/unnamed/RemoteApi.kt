package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.catalog.IdsRequest
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.LaunchMenusResponse
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.LaunchResourcesResponse
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.MaterialResourcesByIdsResponse
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ThemesByIdsResponse
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WidgetThemesByIdsResponse
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.search.HotTermsResponse
import com.dalsaren.worldroid.utils.network.bean.genius.search.RecommendResourcesRequest
import com.dalsaren.worldroid.utils.network.bean.genius.search.RecommendResourcesResponse
import com.dalsaren.worldroid.utils.network.bean.genius.search.RecommendWidgetsRequest
import com.dalsaren.worldroid.utils.network.bean.genius.search.RecommendWidgetsResponse
import com.dalsaren.worldroid.utils.network.bean.genius.search.SearchRequest
import com.dalsaren.worldroid.utils.network.bean.genius.search.SearchResponse
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The catalog ("genius") server at https://graphics.api.example/ (ActionTask builds it): launch
 * menus by group ids, launch resources, and the contents they point at (materials, widget themes,
 * wallpaper theme details) by ids; search with its hot terms and recommendations.
 */
interface RemoteApi {
    @POST("launch/menus")
    suspend fun getLaunchMenusByIds(@Body request: IdsRequest): LaunchMenusResponse

    @POST("launch/resources")
    suspend fun getLaunchResourcesByIds(@Body request: IdsRequest): LaunchResourcesResponse

    @POST("themes/ids")
    suspend fun getThemesByIds(@Body request: IdsRequest): ThemesByIdsResponse

    @POST("widget/themes/ids")
    suspend fun getWidgetThemesByIds(@Body request: IdsRequest): WidgetThemesByIdsResponse

    @POST("materials/ids")
    suspend fun getMaterialResourcesByIds(@Body request: IdsRequest): MaterialResourcesByIdsResponse

    /** Any of the id endpoints above by its path, its answer as sent (one list field). */
    @POST("{path}")
    suspend fun post(@Path(value = "path", encoded = true) path: String, @Body request: Any): JsonObject

    @POST("search")
    suspend fun search(@Body request: SearchRequest): SearchResponse

    /** The catalog's top-level modules of these ids (WidgetStartupTask.fetchGeniusResp asks for them). */
    @POST("genius/mixed_contents")
    suspend fun requestMixedContents(@Body ids: List<Long>): GeniusResp

    @GET("search/hot_terms")
    suspend fun hotTerms(): HotTermsResponse

    @POST("search/recommend/resources")
    suspend fun recommendResources(@Body request: RecommendResourcesRequest): RecommendResourcesResponse

    @POST("search/recommend/widgets")
    suspend fun recommendWidgets(@Body request: RecommendWidgetsRequest): RecommendWidgetsResponse
}
