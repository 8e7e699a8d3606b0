// Written for cutout_operation/{data} (not first-commit code): the first commit has no host function for this
// route. This host builds the states its first-commit content, CutoutPanel.java (the hand-painted mask editor over
// MaskPaintView), shares with it, and lays the panel out as a Scaffold's content. The picture (WidgetRenderUtils.
// sourceBitmap) is the route's source; the mask starts from the server's cut-out (WidgetRenderUtils.cutoutBitmap)
// when there is one, else (by hand) from nothing with the brush ready. Done / finish saves through CutoutMaskSave.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

object CutoutOperationScreen {
    /** The brush's colour: what it paints joins the cut-out (its alpha is the mask's). */
    private const val PEN = 0xFFFF5C8A.toInt()

    /** cutout_operation/{data} (RouteContentLambda 20, through AdapterBase.showParams). */
    @JvmStatic
    @Composable
    fun show(navigator: NavHostController, params: AdapterParams?) {
        val context = LocalContext.current
        val viewModel: CutoutViewModel = viewModel()
        val picture = remember(params) {
            loadSource(context, params?.source)?.also { WidgetRenderUtils.sourceBitmap = it }
        }
        val isEditMode = remember { WidgetRenderUtils.cutoutBitmap?.isRecycled != false }
        val showControls = remember { mutableStateOf(isEditMode) }
        val toolState = remember { mutableStateOf(!isEditMode) }
        val loaded = remember { mutableStateOf(false) }
        val previewVisible = remember { mutableStateOf(false) }
        val previewImage = remember { mutableStateOf<Bitmap?>(null) }
        val previewPosition = remember { mutableStateOf<Alignment>(Alignment.TopStart) }
        val brushSize = remember { WidthValue(20f) }
        val showHint = remember { mutableStateOf(false) }
        val undoEnabled = remember { mutableStateOf(false) }
        val redoEnabled = remember { mutableStateOf(false) }
        val discardDialog = remember { mutableStateOf(false) }
        val savingEnabled = remember { mutableStateOf(true) }
        val toolMode = remember { mutableStateOf(DrawTool.BRUSH) }
        val editorView = remember {
            MaskPaintView(context, null).apply {
                setEditEnable(isEditMode)
                setPenColor(PEN)
                setPaintSize(brushSize.floatValue * resources.displayMetrics.density)
                setCallback(MaskEditListener(context, 150, 150, previewImage, previewPosition, previewVisible) {
                    undoEnabled.value = historyIndex >= 0
                    redoEnabled.value = historyIndex + 1 < strokes.size
                })
            }
        }
        val panel = CutoutPanel(
            isEditMode, editorView, viewModel, navigator, showControls, toolState, context, picture?.generationId?.toLong() ?: 0L,
            loaded, previewVisible, previewImage, previewPosition, brushSize, showHint, undoEnabled, redoEnabled, discardDialog,
            savingEnabled, toolMode,
        )
        Scaffold { padding -> panel.invoke(padding, currentComposer, 0) }
    }

    private fun loadSource(context: Context, source: String?): Bitmap? {
        if (source.isNullOrBlank()) return null
        if (!source.startsWith("content://") && !source.startsWith("file://")) return decodeImageFile(source)
        return runCatching { context.contentResolver.openInputStream(Uri.parse(source))?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }
}
