/*
 * Top-level control config: schema version, name, design size and root, each null when absent.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep

@Keep
data class ControlConfigJsonEntity(
    val schemaVersion: Int? = null,
    val name: String? = null,
    val design: ControlDesignJsonEntity? = null,
    val root: ControlRootJsonEntity? = null
)
