/*
 * Bundles a resource id, directory, filter config and named float parameters.
 */
package unnamed

import com.dalsaren.worldroid.ui.diy.filter.DiyFilterConfig

data class FilterApplyTemplate(
    val resourceId: Long,
    val resourceDir: String,
    val config: DiyFilterConfig,
    val params: Map<String, Float>,
)
