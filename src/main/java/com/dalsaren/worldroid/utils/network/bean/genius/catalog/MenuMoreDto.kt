/*
 * Holds extra menu settings decoded from MenuDto.more. displayCate is read through
 * AndroidLockBooleanAdapter and stays null when the key is absent.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep
import com.dalsaren.worldroid.utils.network.bean.genius.resp.AndroidLockBooleanAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@Keep
data class MenuMoreDto(
    val type: String? = null,
    @JsonAdapter(AndroidLockBooleanAdapter::class)
    @SerializedName("display_cate")
    val displayCate: Boolean? = null,
)
