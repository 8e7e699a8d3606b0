package com.dalsaren.worldroid.utils.resource.remote

import androidx.lifecycle.LiveData
import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp
import unnamed.ArticleRepository

/** The app's remote resources as the screens observe them. */
object RemoteResourceRepository {
    /** The bulletins: the articles server's articles for this device (ArticleRepository). */
    @JvmField
    val bulletinsData: LiveData<List<ArticlesResp.Article>> = ArticleRepository.articles

    /** The tutorials: the same articles, listed by title. */
    @JvmField
    val resourceLiveData: LiveData<List<ArticlesResp.Article>> = ArticleRepository.articles
}
