/*
 * Outer wrapper that places ExtraInfoContent, and so CustomJson, under its extra member.
 */
package com.dalsaren.worldroid.utils.network.bean.chum.req

import androidx.annotation.Keep

@Keep
data class ExtraInfo(
    val extra: ExtraInfoContent
)
