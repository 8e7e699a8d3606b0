/*
 * Carries an audio clip's settings and its notify text as optional strings.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

/**
 * Every field defaults to null, so none has to be supplied.
 */
@Keep
data class DesktopAudio(
    val audio: String? = null,
    val audioDuration: String? = null,
    val audioFolderType: String? = null,
    val audioReplaceKey: String? = null,
    val notifyText: String? = null,
)
