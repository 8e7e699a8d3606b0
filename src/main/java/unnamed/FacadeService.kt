/*
 * Declares the two suspending Retrofit POST calls of the article server. Each sends a request
 * object as the body, serialized by the Retrofit instance's converter, and returns the reply
 * wrapped in CommonResp. Both paths are relative, so they resolve against that instance's base
 * url.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.article.req.FetchArticleReq
import com.dalsaren.worldroid.utils.network.bean.article.req.GetArticlesReq
import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp
import com.dalsaren.worldroid.utils.network.bean.article.resp.CommonResp
import retrofit2.http.Body
import retrofit2.http.POST

/** The articles server (https://faccore.partner.example): the article list for a device, and one article. */
interface FacadeService {
    @POST("api/public/v1/articles")
    suspend fun getArticles(@Body request: GetArticlesReq): CommonResp<ArticlesResp>

    @POST("api/public/v1/article")
    suspend fun fetchArticle(@Body request: FetchArticleReq): CommonResp<ArticlesResp.Article>
}
