/*
 * Carries one nullable schemaVersion integer, which is null if the JSON omits it.
 */
package com.dalsaren.worldroid.control.entity.json

import androidx.annotation.Keep

@Keep
data class ControlSchemaVersionJsonEntity(
    val schemaVersion: Int? = null
)
