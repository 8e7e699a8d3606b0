/*
 * Holds one launchable catalog entry and derives normalized values from its optional raw strings.
 * The source prefers the matched CatalogType and otherwise falls back on the normalized type.
 */
package com.dalsaren.worldroid.utils.resource.catalog

import androidx.annotation.Keep
import java.util.Locale
import unnamed.CatalogSource
import unnamed.CatalogType

@Keep
data class CatalogLaunchResource(
    val id: Long,
    val name: String,
    val type: String? = null,
    val layout: String? = null,
    val resourceIds: List<Long> = emptyList(),
    val widgetThemeIds: List<Long> = emptyList(),
    val themeDetailIds: List<Long> = emptyList(),
    val categoryId: Long? = null,
) {
    /**
     * Null, or anything but a case-insensitive "vertical", yields "horizontal".
     */
    val normalizedLayout: String
        get() = if (layout.equals("vertical", ignoreCase = true)) "vertical" else "horizontal"

    /**
     * A null type yields an empty string rather than null.
     */
    val normalizedType: String
        get() = type?.trim()?.lowercase(Locale.ROOT).orEmpty()

    // A known catalog type decides the source; otherwise it falls back on the raw type.
    val source: CatalogSource
        get() = widgetCatalogType?.source
            ?: if (normalizedType == "wallpaper") {
                CatalogSource.WALLPAPER_THEMES
            } else {
                CatalogSource.MATERIALS
            }

    /**
     * Recomputed on every read, from the raw type and not from normalizedType.
     */
    internal val widgetCatalogType: CatalogType? get() = CatalogType.fromType(type)
}
