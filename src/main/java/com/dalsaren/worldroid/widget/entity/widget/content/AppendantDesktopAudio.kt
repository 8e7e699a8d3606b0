/*
 * Wraps an optional DesktopAudio, which stays null when not supplied.
 */
package com.dalsaren.worldroid.widget.entity.widget.content

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.component.DesktopAudio

@Keep
data class AppendantDesktopAudio(
    val desktopAudio: DesktopAudio? = null
)
