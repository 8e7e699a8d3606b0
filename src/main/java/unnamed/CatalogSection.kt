/*
 * Holds one catalog section as a CatalogState variant: its launch resource, optional content,
 * loading and failure flags, rows of widget resources and inline ad slots.
 */
package unnamed

import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

public data class CatalogSection(
    public val resource: CatalogLaunchResource,
    public val content: CatalogContent?,
    public val loading: Boolean,
    public val failed: Boolean,
    public val widgetRows: List<List<GeniusResp.GeniusRespItem.BasicModule.Resource>>,
    public val inlineAds: List<NativeAd?>,
) : CatalogState() {
    /**
     * Goes through copy, so every other field keeps its value.
     */
    public fun withInlineAds(inlineAds: List<NativeAd?>): CatalogSection = copy(
        inlineAds = inlineAds
    )

    /**
     * Labels the output "Section" instead of the class name.
     */
    override fun toString(): String =
        "Section(resource=$resource, content=$content, loading=$loading, failed=$failed, " +
            "widgetRows=$widgetRows, inlineAds=$inlineAds)"
}
