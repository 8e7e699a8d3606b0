/*
 * Describes a keyword jump target: a type string plus optional product and placement ids, which
 * are read from snake_case JSON keys.
 */
package com.dalsaren.worldroid.utils.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KeywordJumpRule(
    val type: String,
    @SerializedName("product_id") val productId: Long? = null,
    @SerializedName("placement_id") val placementId: Long? = null
) {
    companion object {
        const val TYPE_THEME_CATEGORY = "theme_category"
        const val TYPE_WIDGET_CATEGORY = "widget_category"
        const val TYPE_WALL_CATEGORY = "wall_category"

        /**
         * Holds the three category constants that form the supported rule types; any other type
         * string is not in this set.
         */
        @JvmField
        val supportedTypes = setOf(TYPE_THEME_CATEGORY, TYPE_WIDGET_CATEGORY, TYPE_WALL_CATEGORY)
    }
}
