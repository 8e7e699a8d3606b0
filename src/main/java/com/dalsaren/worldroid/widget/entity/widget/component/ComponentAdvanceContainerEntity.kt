/*
 * Groups a nullable list of child JSON components with an action and status, all mutable and
 * optional.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.json.JsonComponentEntity

@Keep
data class ComponentAdvanceContainerEntity(
    var action: String? = null,
    var status: String? = null,
    var components: List<JsonComponentEntity>? = null
)
