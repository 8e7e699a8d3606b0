/*
 * Holds one theme entry from a paged response. Its optional more JSON is decoded into
 * ThemeMoreInfo, whose lock flags combine with pay and superscript to give lockType.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.resp

import androidx.annotation.Keep
import unnamed.ClassToken
import com.google.gson.Gson
import unnamed.LockTypeResolver

@Keep
data class ThemeContent(
    val id: Long,
    val widget_theme_category_id: Int?,
    val name: String,
    val resource_ids: List<Long>,
    val thumbnail: String?,
    val material: String?,
    val pay: Boolean,
    val superscript: Int?,
    val cover_pic: String?,
    val type: Int?,
    val user_group: List<Int>?,
    val channels: List<Int>,
    val author: String?,
    val remark: String?,
    val more: String?,
) {

    /**
     * Stays null until themeMoreInfo first runs; afterwards every read returns this same instance.
     */
    private var cacheMoreInfo: ThemeMoreInfo? = null

    // Parsed from the JSON in [more] on first access and cached; falls back to defaults.
    val themeMoreInfo: ThemeMoreInfo
        get() {
            cacheMoreInfo?.let { return it }
            cacheMoreInfo = try {
                if (more == null) {
                    ThemeMoreInfo()
                } else {
                    Gson().fromJson(more, ClassToken(ThemeMoreInfo::class.java))
                        ?: ThemeMoreInfo()
                }
            } catch (e: Exception) {
                e.toString()
                ThemeMoreInfo()
            }
            // Never null here, because every branch above assigns an instance.
            return cacheMoreInfo!!
        }

    /**
     * Recomputed on each read, but it reuses the cached ThemeMoreInfo, so more is parsed only once
     * per object.
     */
    val lockType: ResourceLockType
        get() = LockTypeResolver.resolveLockType(themeMoreInfo.android_lock, themeMoreInfo.android_ad_lock, pay, superscript)
}
