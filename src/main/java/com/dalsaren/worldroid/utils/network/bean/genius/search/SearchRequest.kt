/*
 * Carries the search text; without a SerializedName, Gson uses the key text.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.search

import androidx.annotation.Keep

@Keep
data class SearchRequest(
    val text: String
)
