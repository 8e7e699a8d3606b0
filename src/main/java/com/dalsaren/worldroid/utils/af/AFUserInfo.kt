/*
 * Holds an attribution media source and user type, which default to null and UNKNOWN.
 */
package com.dalsaren.worldroid.utils.af

import androidx.annotation.Keep

@Keep
data class AFUserInfo(
    val mediaSource: String? = null,
    val afUserType: AFUserType = AFUserType.UNKNOWN
)
