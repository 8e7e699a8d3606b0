/*
 * Pairs a processed bitmap with its optional saved filter state and applied filter type.
 */
package unnamed

import android.graphics.Bitmap
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterSavedState

data class FilterApplyResult(
    val bitmap: Bitmap,
    val filterSavedState: DiyFilterSavedState?,
    val appliedFilterType: String?,
)
