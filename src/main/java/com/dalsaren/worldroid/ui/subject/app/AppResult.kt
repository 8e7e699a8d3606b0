/*
 * Holds a package name and a name as plain strings.
 */
package com.dalsaren.worldroid.ui.subject.app

import androidx.annotation.Keep

@Keep
data class AppResult(
    val packageName: String,
    val name: String
)
