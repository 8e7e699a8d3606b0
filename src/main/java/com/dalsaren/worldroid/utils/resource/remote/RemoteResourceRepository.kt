package com.dalsaren.worldroid.utils.resource.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import unnamed.ArticleRepository

/** The app's remote resources as the screens observe them. */
object RemoteResourceRepository {
    /** The bulletins: the articles server's articles for this device (ArticleRepository). */
    @JvmField
    val bulletinsData: LiveData<List<ArticlesResp.Article>> = ArticleRepository.articles

    /** The tutorials: the same articles, listed by title. */
    @JvmField
    val resourceLiveData: LiveData<List<ArticlesResp.Article>> = ArticleRepository.articles

    /** The DIY editor's resource list, which DiyWallPaperViewModel keeps as its elements. */
    @JvmField
    val resourcesLiveData: MutableLiveData<List<Any>> = MutableLiveData()

    /** The DIY sticker modules (DiyStickerViewModel's pages): the catalog's module 421, posted by GeniusResourceRepo.prefetchModules. */
    @JvmField
    val stickerModulesData: MutableLiveData<List<GeniusResp.GeniusRespItem.BasicModule>> = MutableLiveData()

    /** The DIY text paths (DiyTextPathViewModel); nothing posts them (the text panel reads GeniusResourceRepo's text paths). */
    @JvmField
    val textPathsData: MutableLiveData<List<GeniusResp.GeniusRespItem.BasicModule.Resource>> = MutableLiveData()
}
