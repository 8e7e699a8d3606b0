/*
 * Describes a user; only userId and identityCode are required, and the rest default to null until
 * filled.
 */
package com.dalsaren.worldroid.utils.network.bean.chum

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfo(
    @field:SerializedName("user_id")
    val userId: Int,
    @field:SerializedName("identity_code")
    val identityCode: String,
    var nickname: String? = null,
    var avatar: String? = null,
    var token: String? = null,
    // 本地头像本地地址
    var avatarLocalPath: String? = null
)
