package unnamed

import android.graphics.Bitmap

/**
 * 描边编辑页 UI 状态。
 */
data class DiyStrokeUiState(
    val enterType: DiyStrokeEnterType = DiyStrokeEnterType.PHOTO,
    val targetIndex: Int = -1,
    val hasCutoutMask: Boolean = false,
    val originalBitmap: Bitmap? = null,
    val cutoutMaskBitmap: Bitmap? = null,
    val selectedStyle: StrokeStyle = StrokeStyle.None,
    val params: StrokeParams = styleForType(StrokeStyle.None),
    val strokeStyleItems: List<StrokeStyleItem> = listOf(StrokeStyleItem(null, StrokeStyle.None, null, null)),
    val selectedStyleItemId: Long? = null,
    val strokeStyleItemsLoaded: Boolean = false,
    val hasSavedState: Boolean = false,
    val strokeLayerBitmap: Bitmap? = null,
    val padLeft: Float = 0f,
    val padTop: Float = 0f,
    val strokeStyle: BrushSettings = BrushSettings(),
    val isPreparing: Boolean = false,
    val isSaving: Boolean = false,
    val initialized: Boolean = true,
    val strokeLayerGeneration: Long = 0L,
)
