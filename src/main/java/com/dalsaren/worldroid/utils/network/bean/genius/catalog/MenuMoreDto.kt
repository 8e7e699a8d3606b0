/*
 * Holds extra menu settings decoded from MenuDto.more. displayCate is read through
 * AndroidLockBooleanAdapter and stays null when the key is absent.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep
import com.dalsaren.worldroid.utils.network.bean.genius.resp.AndroidLockBooleanAdapter
import unnamed.cr4
import unnamed.nz7

@Keep
data class MenuMoreDto(
    val type: String? = null,
    @cr4(AndroidLockBooleanAdapter::class)
    @nz7("display_cate")
    val displayCate: Boolean? = null,
)
