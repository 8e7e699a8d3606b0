/*
 * Middle layer of the extra wrapper, holding the CustomJson payload.
 */
package com.dalsaren.worldroid.utils.network.bean.chum.req

import androidx.annotation.Keep

@Keep
data class ExtraInfoContent(
    val customJson: CustomJson
)
