/*
 * Carries a stroke result: target index, bitmap path, saved state, optional cache key and a
 * mask-changed flag.
 */
package unnamed

import com.dalsaren.worldroid.ui.diy.stroke.data.DiyStrokeSavedState

data class DiyStrokeResultParams(
    val enterType: DiyStrokeEnterType,
    val targetIndex: Int,
    val bitmapPath: String,
    val savedState: DiyStrokeSavedState,
    val strokeCacheKey: String?,
    val cutoutMaskUpdated: Boolean
)
