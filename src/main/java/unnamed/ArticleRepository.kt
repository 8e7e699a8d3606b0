package unnamed

import androidx.lifecycle.MutableLiveData
import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp
import com.dalsaren.worldroid.utils.network.bean.article.resp.CommonResp
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The articles of the articles server (ArticleApi) for this device. They are fetched when first
 * observed and kept; a failed fetch leaves none, and the next first observer tries again.
 */
object ArticleRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val articles: MutableLiveData<List<ArticlesResp.Article>> = object : MutableLiveData<List<ArticlesResp.Article>>() {
        override fun onActive() {
            if (value == null) scope.launch { runCatching { fetch() }.onSuccess { postValue(it) } }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetch(): List<ArticlesResp.Article> =
        (suspendCoroutineUninterceptedOrReturn<Any?> { ArticleApi.fetchArticles(it) } as CommonResp<ArticlesResp>).data.articleList

    /** The fetched article [id], or null while it is not there. */
    @JvmStatic
    fun getArticle(id: Int): ArticlesResp.Article? = articles.value?.firstOrNull { it.id == id }
}
