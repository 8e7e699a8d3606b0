/*
 * Groups optional text, image and audio settings with width and background values for an
 * attachment.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

/**
 * All properties default to null, so an instance can carry only the configs it needs.
 */
@Keep
data class ComponentChatPictureAttachmentEntity(
    val textConfig: TextConfig? = null,
    val imageConfig: ImageConfig? = null,
    val audioConfig: AudioConfig? = null,
    val minWidth: String? = null,
    val background: String? = null,
    val backgroundHeight: String? = null,
    val backgroundAlignment: String? = null
)
