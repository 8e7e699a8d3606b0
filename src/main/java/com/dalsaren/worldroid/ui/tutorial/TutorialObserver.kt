package com.dalsaren.worldroid.ui.tutorial

import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp
import unnamed.TutorialModel
import unnamed.TutorialState

/** Puts the tutorials (the articles server's articles: id and title) into [viewModel]'s state. */
class TutorialObserver(private val viewModel: TutorialViewModel) {
    fun invoke(value: List<*>) {
        viewModel.uiState.value = TutorialState(value.map { (it as ArticlesResp.Article).let { article -> TutorialModel(article.id, article.title) } })
    }
}
