/*
 * Pairs a fixed type string with an ids string that stays reassignable after construction.
 */
package com.dalsaren.worldroid.widget.entity.widget.other

import androidx.annotation.Keep

@Keep
data class PhotosInfo(val type:String, var ids: String)
