/*
 * Maps attribution user types to integer codes from -2 to 7; no type uses code 5.
 */
package com.dalsaren.worldroid.utils.af

import androidx.annotation.Keep

@Keep
enum class AFUserType(val typeCode: Int) {
    UNKNOWN(-2),
    ORGANIC(-1),
    ORIGIN_CAP(0),
    GA(1),
    FB(2),
    FB_NON(3),
    ADWORDS(4),
    ADWORDS_NON(6),
    NON_ORIGIN_CAP(7);

    companion object
}
