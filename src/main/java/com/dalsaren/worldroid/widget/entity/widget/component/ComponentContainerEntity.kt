/*
 * Holds a container's optional child components, background, corner radius, action, index and
 * audio settings, each null when omitted.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.json.JsonComponentEntity

@Keep
data class ComponentContainerEntity(
    val components: List<JsonComponentEntity>? = null,
    val background: String? = null,
    val cornerRadius: String? = null,
    val actionType: String? = null,
    val itemIndex:String? = null,
    val desktopAudio:DesktopAudio? = null
)
