/*
 * Models one page of wallpaper themes from a paged listing, where each theme carries images and
 * per-item details. Content.remarkType reads a "type" key from the remark JSON. Detail parses its
 * remark into a cached MoreInfo, whose lock flags combine with pay and superscript to give the
 * lock type.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.resp

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject
import unnamed.ClassToken
import com.google.gson.Gson
import unnamed.LockTypeResolver

@Keep
data class WallPaperResp(
    val content: List<Content>,
    val has_next: Boolean,
    val page: Int,
    val size: Int,
    val total_elements: Int,
    val total_pages: Int
) {
    @Keep
    data class Content(
        val author: String,
        val avatar: String,
        val details: List<Detail>,
        val images: List<Image>,
        val issue: Int,
        val pay: Boolean,
        val remark: String?,
        val theme_id: Long,
        val theme_name: String
    ){
        /**
         * A null or empty remark is returned as is. Text that is not a JSON object, or that lacks
         * a "type" key, is also returned unchanged, so a plain remark "new" yields "new".
         */
        val remarkType: String? get() {
            if (remark.isNullOrEmpty()) return remark
            return try {
                val jsonObject = JSONObject(remark)
                jsonObject.getString("type")
            } catch (e: JSONException) {
                e.printStackTrace()
                remark
            }
        }
        @Keep
        data class Image(
            val download: String,
            val preview: String,
            val theme_detail_id: Long,
            val thumbnail: String
        )

        @Keep
        data class Detail(
            val download: String,
            val ext_resource1: String,
            val ext_resource2: String,
            val ext_resource3: String,
            val label: String,
            val pay: Boolean,
            val preview: String,
            val remark: String?,
            val superscript: Int,
            val theme_detail_id: Long,
            val thumbnail: String
        ) {
            /**
             * This is resolved again on every read, but it reads moreInfo through the cache, so
             * the remark is parsed only once.
             */
            val lockType: ResourceLockType
                get() = LockTypeResolver.resolve(moreInfo.android_lock, moreInfo.android_ad_lock, pay, superscript)

            /**
             * Being declared in the body, this is left out of the data class equals, hashCode and
             * copy, so a copy starts uncached.
             */
            private var cacheMoreInfo: MoreInfo? = null

            // Parsed from the remark JSON on first access and cached; falls back to defaults.
            val moreInfo: MoreInfo
                get() {
                    cacheMoreInfo?.let { return it }
                    // A null remark or a null parse result both give a default MoreInfo, which is
                    // cached like a parsed one.
                    return try {
                        (remark?.let { Gson().fromJson(it, ClassToken(MoreInfo::class.java)) as MoreInfo? } ?: MoreInfo())
                            .also { cacheMoreInfo = it }
                    } catch (e: Exception) {
                        e.toString()
                        // The failure result is not cached, so every later read parses the remark
                        // again.
                        MoreInfo()
                    }
                }
        }
    }
}
