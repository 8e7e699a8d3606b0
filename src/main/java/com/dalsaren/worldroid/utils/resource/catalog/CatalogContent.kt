/*
 * Gathers resources, themes and details under one launch resource id, stamped with a schema
 * version and update time.
 */
package com.dalsaren.worldroid.utils.resource.catalog

import androidx.annotation.Keep
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp

/**
 * If omitted, updatedAt takes the epoch milliseconds at construction and the lists start empty
 * rather than null.
 */
@Keep
data class CatalogContent(
    val schemaVersion: Int = 1,
    val launchResourceId: Long,
    val type: String? = null,
    val updatedAt: Long = System.currentTimeMillis(),
    val resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource> = emptyList(),
    val themes: List<ThemeContent> = emptyList(),
    val details: List<WallPaperResp.Content.Detail> = emptyList(),
)
