/*
 * Lists three lock kinds a resource can carry: PAY, AD and FREE.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.resp

import androidx.annotation.Keep

@Keep
enum class ResourceLockType {
    PAY,
    AD,
    FREE,
}
