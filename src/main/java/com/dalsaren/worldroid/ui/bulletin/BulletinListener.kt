package com.dalsaren.worldroid.ui.bulletin

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Observer
import com.dalsaren.worldroid.utils.network.bean.article.resp.ArticlesResp
import unnamed.BulletinModel

/**
 * Puts the bulletins (the articles server's articles) into [viewModel]'s state, one item per
 * article; an article whose colour does not parse gets a transparent one.
 */
class BulletinListener(private val viewModel: BulletinViewModel) : Observer<List<ArticlesResp.Article>> {
    override fun onChanged(value: List<ArticlesResp.Article>) {
        viewModel.bulletins.value = BulletinState(value.map { article ->
            val color = runCatching { Color(android.graphics.Color.parseColor(article.color)) }.getOrDefault(Color.Transparent)
            BulletinModel(article.id, article.icon, color)
        })
    }
}
