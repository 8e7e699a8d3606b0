/*
 * Gson fills this by reflection from a response body, reading the JSON key article_list into
 * articleList and type as given.
 */
package com.dalsaren.worldroid.utils.network.bean.article.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ArticlesResp(
        @SerializedName("article_list")
        val articleList: List<Article>,
        val type: String
) {
    @Keep
    data class Article(
            val color: String,
            val content: String,
            val ext: String,
            val icon: String,
            val id: Int,
            val lang: String,
            val purchase: Boolean,
            val sequence: Int,
            val title: String
    )
}
