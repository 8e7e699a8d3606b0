/*
 * Holds optional settings for a resource as plain data, where every field has a default so absent
 * values never fail construction. The derived members read the raw widget_type string: widgetType
 * turns it into a WidgetSizeType, and power turns it into a numeric factor. multiTemplate merges two
 * template flags into one answer.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.resp

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import unnamed.WidgetSizeType

@Keep
data class MoreInfo(
    val diywall_color: String? = null,
    val type: String? = null,
    val widget_type: String? = null,
    val bluetooth: Boolean = false,
    val sticker: Int = 0,
    val template: Int = 0,
    val replaceImages_type: Boolean = false,
    val multiTemplate_type: Boolean = false,
    val sticker_default_group_id: Int = 0,
    val randomlyAdd: Boolean = false,
    @JsonAdapter(AndroidLockBooleanAdapter::class)
    val android_lock: Boolean? = null,
    val android_ad_lock: Boolean? = null,
    val font: String? = null,
    val diystroke_style: String? = null,
    val function_type: String? = null,
) {

    // A missing widget_type counts as 1.0 here, independent of the widgetType fallback
    val power: Double
        get() {
            val sizeType = widget_type?.let {
                try {
                    // valueOf matches names exactly, including case, and throws for anything else.
                    // The catch turns text such as "Small" or "huge" into unknown, which the else
                    // branch then maps to 1.0.
                    WidgetSizeType.valueOf(it)
                } catch (e: Exception) {
                    WidgetSizeType.unknown
                }
            }
            return when (sizeType) {
                WidgetSizeType.small -> 1.0
                WidgetSizeType.medium -> 2.0
                WidgetSizeType.large -> 1.5
                else -> 1.0
            }
        }

    /**
     * A null widget_type falls back to small, but unrecognised text gives unknown. For example,
     * null yields small while "xl" yields unknown.
     */
    val widgetType: WidgetSizeType
        get() = widget_type?.let {
            try {
                WidgetSizeType.valueOf(it)
            } catch (e: Exception) {
                WidgetSizeType.unknown
            }
        } ?: WidgetSizeType.small

    /**
     * True when either flag is set, so either one alone enables multi-template behaviour.
     */
    fun multiTemplate() = replaceImages_type || multiTemplate_type
}
