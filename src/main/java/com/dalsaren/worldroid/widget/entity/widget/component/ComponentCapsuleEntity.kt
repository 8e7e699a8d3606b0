/*
 * Describes a capsule shape's background, corner radius and border, with each value held as a
 * string.
 */
package com.dalsaren.worldroid.widget.entity.widget.component

import androidx.annotation.Keep

/**
 * This is not a data class and has no defaults: backgroundColor must be non-null, and every other
 * argument must be passed, even as null.
 */
@Keep
class ComponentCapsuleEntity (
    val backgroundColor: String,
    val backgroundStartPoint: String?,
    val backgroundEndPoint: String?,
    val cornerRadius: String?,
    val borderColor: String?,
    val borderStartPoint: String?,
    val borderEndPoint: String?,
    val borderWidth: String?,
    val borderCustomizable: String?
)
