/*
 * Holds an image component's settings as strings: frequence is required, and every other field
 * defaults to null when omitted. Values such as rotationAngle or isBackground stay as text, so
 * readers must parse them.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ComponentImageEntity(
    val frequence: String,
    val status: String? = null,
    val actionType: String? = null,
    val imageFolderType: String? = null,
    val imageFolderPath: String? = null,
    val rotationRate: String? = null,
    val rotationFrequency: String? = null,
    val rotationAnchor: String? = null,
    val rotationAngle: String? = null,
    val backgrounds: String? = null,
    val cornerRadius: String? = null,
    val replaceKey: String? = null,
    val mask: String? = null,
    val interval: String? = null,
    val startFrame: String? = null,
    val defaultImage: String? = null,
    val ratio: String? = null,
    val appId: String? = null,
    val appIndex: String? = null,
    val allowHitTesting: String? = null,
    val isBackground: String? = null,
)
