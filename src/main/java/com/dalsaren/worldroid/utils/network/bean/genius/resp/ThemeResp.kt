/*
 * One page of ThemeContent results with paging metadata; has_next tells whether another page
 * follows.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.resp

import androidx.annotation.Keep

@Keep
data class ThemeResp(
    val content: List<ThemeContent>,
    val has_next: Boolean,
    val page: Int,
    val size: Int,
    val total_elements: Int,
    val total_pages: Int,
)
