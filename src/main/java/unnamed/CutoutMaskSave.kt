package unnamed

import android.graphics.Bitmap
import com.dalsaren.worldroid.R
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/** The cutout editor's mask save (moved out of the MultiActionLambda grab-bag: its case 12, unchanged). */
class CutoutMaskSave(
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	@JvmField val third: Any?,
	@JvmField val fourth: Any?,
) : () -> Any? {
	override fun invoke(): Any? {
		return run {
				// Branch 12 saves the cutout mask. Saving is turned off first so repeated taps
				// cannot start a second save.
				val viewModel = this.third as CutoutViewModel
				val canvasView = this.first as MaskPaintView
				val savingEnabled = this.second as MutableState<Any?>
				val nav = this.fourth as NavHostController
				savingEnabled.value = false
				// savedPath stays null when there is no bitmap, it is recycled, or the target
				// width or height is zero or less.
				var drawBitmap: Bitmap? = canvasView.drawBitmap
				var savedPath: String?
				if (drawBitmap != null) {
					if (drawBitmap.isRecycled) {
						drawBitmap = null
					}
					if (drawBitmap != null) {
						val width = viewModel.targetWidth
						if (width > 0) {
							val height = viewModel.targetHeight
							if (height > 0) {
								val scaled = BitmapUtils.scale(drawBitmap, width, height)
								val mask = BitmapUtils.toAlphaMask(scaled)
								try {
									savedPath = ImageStorage.save(mask, "cutout_mask_" + System.currentTimeMillis(), "import")
										.toString()
								} finally {
									if (!mask.isRecycled) {
										mask.recycle()
									}
									// The scaled bitmap is recycled only when scaling made a new
									// one, since scale may return the input bitmap itself.
									if (scaled !== drawBitmap && !scaled.isRecycled) {
										scaled.recycle()
									}
								}
							} else {
								savedPath = null
							}
						} else {
							savedPath = null
						}
					} else {
						savedPath = null
					}
				} else {
					savedPath = null
				}
				// On failure saving is turned back on and a toast shown. On success the save block
				// runs on the IO dispatcher with navigate and failure actions.
				if (savedPath == null) {
					savingEnabled.value = true
					ToastUtils.show(R.string.save_failure)
				} else {
					val onSaved = CutoutNavigateAction(26, nav, savedPath)
					val onFailed = CutoutSaveFailedAction(1, savedPath, savingEnabled)
					val scope = ViewModelScopes.of(viewModel)
					CoroutineLauncher.launch(scope, DispatcherProvider.io, null, CutoutSaveBlock(canvasView, viewModel, onFailed, onSaved, null, 18), 2)
				}
				Unit
		}
	}
}
