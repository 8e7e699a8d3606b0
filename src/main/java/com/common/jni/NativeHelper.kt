/*
 * Declares native string encrypt and decrypt calls; the object's initializer loads their library
 * before either call runs.
 */
package com.common.jni

import androidx.annotation.Keep

@Keep
object NativeHelper {

    external fun encrypt(key: String, data: String): String

    external fun decrypt(key: String, data: String): String

    init {
        System.loadLibrary("native-lib")
    }
}
