/*
 * Groups a background string with nested status bar and grid entities, each optional.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep

@Keep
data class ControlRootJsonEntity(
    val background: String? = null,
    val statusBar: ControlStatusBarJsonEntity? = null,
    val grid: ControlGridJsonEntity? = null
)
