/*
 * Lists catalog menus under a schema version that defaults to 1.
 */
package com.dalsaren.worldroid.utils.resource.catalog

import androidx.annotation.Keep

@Keep
data class CatalogDirectory(
    val schemaVersion: Int = 1,
    val menus: List<CatalogMenu> = emptyList(),
)
