/*
 * Models a JSON array of groups, whose basic modules hold resources, and derives values lazily
 * from their "more" JSON strings. A module's type comes from that JSON. A resource parses its
 * "more" into MoreInfo once and caches it, then passes two lock fields from it, with pay and
 * superscript, to LockTypeResolver.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.resp

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject
import unnamed.ClassToken
import com.google.gson.Gson
import unnamed.Lockable
import unnamed.LockTypeResolver

@Keep
class GeniusResp : ArrayList<GeniusResp.GeniusRespItem>(){
    @Keep
    data class GeniusRespItem(
        val basic_modules: List<BasicModule>,
        val id: Long,
        val name: String,
        val superscript: Int
    ) {
        @Keep
        data class BasicModule(
            val channels: List<Any>,
            val id: Long,
            val name: String,
            val cover: String?,
            val more: String?,
            val resources: List<Resource>,
            val user_group: List<Any>,
        ) {
            val type: String?
                get() {
                    // Invalid JSON or a missing "type" key makes the raw more string itself the
                    // result; null or empty more gives null.
                    if (!more.isNullOrEmpty()) {
                        try {
                            return JSONObject(more).getString("type")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            return more
                        }
                    }
                    return null
                }

            @Keep
            data class Resource(
                val channels: List<Any?>,
                val id: Long,
                val more: String?,
                val name: String,
                val pay: Boolean,
                val remark: String,
                val superscript: Int,
                val thumbnail: String?,
                val url: String?,
                val user_group: List<Any?>
            ) {

                /**
                 * This is declared outside the constructor, so equals, hashCode and copy ignore
                 * it, and a copy starts with an empty cache.
                 */
                private var cacheMoreInfo :MoreInfo? = null

                fun getMoreInfo(): MoreInfo{
                    // A null more, a null parse result or any exception yields a default MoreInfo,
                    // which is cached as well, so parsing is tried at most once per instance.
                    return cacheMoreInfo?: try {
                        more?.let {
                            val serializer = Gson()
                            serializer.fromJson(it, ClassToken(MoreInfo::class.java))
                        } ?: MoreInfo()
                    }catch (e: Exception){
                        e.toString()
                        MoreInfo()
                    }.also {
                        cacheMoreInfo = it
                    }
                }

                fun getLockType(): ResourceLockType = LockTypeResolver.resolve(getMoreInfo().android_lock, getMoreInfo().android_ad_lock, pay, superscript)

            }

        }

    }


}
