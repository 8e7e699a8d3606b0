/*
 * Nullable model of a status bar's style, visibility, layout and content; every field defaults to
 * null, so any may be omitted.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep

@Keep
data class ControlStatusBarJsonEntity(
    val style: String? = null,
    val visible: Boolean? = null,
    val layout: ControlLayoutJsonEntity? = null,
    val content: ControlStatusBarContentJsonEntity? = null
)
