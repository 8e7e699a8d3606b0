/*
 * Wraps a network resource as a MaterialItem tagged with a category; the key is built from the
 * resource id and the kind follows from the category.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

class MaterialResource(
    val resource: GeniusResp.GeniusRespItem.BasicModule.Resource,
    override val category: MaterialCategory
) : MaterialItem {
    override val key: String = "resource:${resource.id}"
    /**
     * Only DIY and DIY_LIVE count as wallpapers; every other category becomes a widget.
     */
    override val kind: MaterialKind =
        if (category == MaterialCategory.DIY || category == MaterialCategory.DIY_LIVE) {
            MaterialKind.WALLPAPER
        } else {
            MaterialKind.WIDGET
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is MaterialResource
                && resource == other.resource
                && category == other.category
    }

    override fun hashCode(): Int {
        val resourceHash: Int = resource.hashCode()
        val categoryHash: Int = category.hashCode()
        // Equality and hash use resource and category, not key, so items with the same id but
        // different categories stay distinct.
        return 31 * resourceHash + categoryHash
    }

    override fun toString(): String {
        return "Material(resource=$resource, category=$category)"
    }
}
