/*
 * Groups launchable catalog entries under one named menu. Type, cover and resources may be left
 * out, and displayCate defaults to false.
 */
package com.dalsaren.worldroid.utils.resource.catalog

import androidx.annotation.Keep

@Keep
data class CatalogMenu(
    val id: Long,
    val name: String,
    val type: String? = null,
    val cover: String? = null,
    val displayCate: Boolean = false,
    val resources: List<CatalogLaunchResource> = emptyList(),
)
