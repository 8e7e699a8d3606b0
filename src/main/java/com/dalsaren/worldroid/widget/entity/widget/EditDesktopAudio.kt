/*
 * Desktop audio edit settings: audio off, notification on and cover type 0 by default; type, path,
 * duration, cover and text are nullable.
 */
package com.dalsaren.worldroid.widget.entity.widget

import androidx.annotation.Keep

@Keep
data class EditDesktopAudio(
    var open: Boolean = false,
    var audioType: Int? = null,
    var audioPath: String? = null,
    var audioDuration: Long? = null,
    var notificationOpen: Boolean = true,
    var notificationCover: String? = null,
    var notificationText: String? = null,
    var notificationCoverType: Int = 0,
)
