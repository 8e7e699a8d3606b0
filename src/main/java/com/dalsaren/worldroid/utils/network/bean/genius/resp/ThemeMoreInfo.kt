/*
 * Extra theme settings decoded from ThemeContent.more, with defaults used when that JSON is
 * missing or unparseable; android_lock goes through AndroidLockBooleanAdapter.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.resp

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter

@Keep
data class ThemeMoreInfo(
    val iconlock_switch: Boolean = false,
    val iconlock_num: Int = 5,
    @JsonAdapter(AndroidLockBooleanAdapter::class)
    val android_lock: Boolean? = null,
    val android_ad_lock: Boolean? = null,
    val theme_type: String? = null,
    val type: String? = null,
)
