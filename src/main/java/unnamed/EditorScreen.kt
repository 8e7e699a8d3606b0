// Written for diy_stroke/{data} (not first-commit code): the first commit has no host function for this route
// (RouteContentLambda 21 calls EditorScreen.show). It runs the first commit's StrokeStyleViewModel on the picture the
// route names and shows its composed preview, the catalog's stroke styles and the first commit's style panel
// (StrokeStyleContent, LambdaSwitchFunction case 24); Done saves the stroked picture and hands DiyStrokeResultParams
// back through DiyStrokeResultCallback (NavigationCallback case 2): JSON under the opener's "diy_stroke_result".
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.diy.stroke.data.DiyStrokeParamsSnapshot
import com.dalsaren.worldroid.ui.diy.stroke.data.DiyStrokeSavedState
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * diy_stroke/{data}: the DIY element the stroke is for (its kind and index), its picture (a file path), the cutout
 * mask it was cut with, and the stroke settings saved with it last time. Its string form is the route's
 * URL-encoded JSON.
 */
data class EditorParams(
    val enterType: DiyStrokeEnterType = DiyStrokeEnterType.STICKER,
    val targetIndex: Int = -1,
    val imagePath: String? = null,
    val maskPath: String? = null,
    val savedState: DiyStrokeSavedState? = null,
    val strokeCacheKey: String? = null,
) {
    override fun toString(): String = Uri.encode(Gson().toJson(this))
}

object EditorScreen {
    /** diy_stroke/{data} (RouteContentLambda 21). */
    @JvmStatic
    @Composable
    fun show(navigator: NavHostController, params: EditorParams?) {
        val context = LocalContext.current
        val viewModel: StrokeStyleViewModel = viewModel { StrokeStyleViewModel(context.applicationContext) }
        val uiState = viewModel.editor.collectAsState()
        val state = uiState.value
        val scope = rememberCoroutineScope()
        var preview by remember { mutableStateOf<Bitmap?>(null) }
        LaunchedEffect(params) {
            val picture = withContext(Dispatchers.IO) { decodeImageFile(params?.imagePath) }
            val mask = withContext(Dispatchers.IO) { decodeImageFile(params?.maskPath) }
            params?.savedState?.let { viewModel.restore(it) }
            viewModel.startRender(picture, mask, false, params?.savedState != null)
        }
        LaunchedEffect(state.originalBitmap, state.strokeLayerGeneration, state.strokeStyle) {
            preview = viewModel.renderOutput(state)
        }
        Column(Modifier.fillMaxSize().background(Color(0xFFF2F2F5))) {
            WidgetUtils.TitledCard(stringResource(R.string.stroke), 0L, { navigator.popBackStack() })
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                preview?.let { Image(it.asImageBitmap(), null, Modifier.fillMaxSize().padding(16.dp), contentScale = ContentScale.Fit) }
            }
            Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp)) {
                for (item in state.strokeStyleItems) {
                    val selected = item.type == state.selectedStyle && item.styleId == state.selectedStyleItemId
                    Text(item.name ?: item.type.name, Modifier.padding(4.dp)
                        .background(if (selected) Color(0xFF7B61FF) else Color.White)
                        .clickable { StrokeStyleTap(viewModel, params ?: EditorParams()).invoke(item) }.padding(horizontal = 12.dp, vertical = 8.dp),
                        color = if (selected) Color.White else Color.Black)
                }
            }
            StrokeStyleContent(viewModel, uiState).invoke(currentComposer, 0)
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.End) {
                TextButton(enabled = state.originalBitmap != null, onClick = {
                    scope.launch { DiyStrokeResultCallback(navigator).invoke(save(context, viewModel, params)) }
                }) {
                    Text(stringResource(R.string.editor_done))
                }
            }
        }
    }

    /** The stroked picture as cache/stroke/diy_stroke_<time>.png and what the opener needs to apply it; null on failure. */
    suspend fun save(context: Context, viewModel: StrokeStyleViewModel, params: EditorParams?): DiyStrokeResultParams? {
        val state = viewModel.editor.value
        val output = viewModel.renderOutput(state) ?: return null
        val path = withContext(Dispatchers.IO) {
            output.saveToStrokeCache(context, "diy_stroke")
        }
        output.recycle()
        path ?: return null
        return DiyStrokeResultParams(params?.enterType ?: DiyStrokeEnterType.STICKER, params?.targetIndex ?: -1, path,
            viewModel.savedState(), params?.strokeCacheKey, false)
    }
}

/** The chosen style and every style's edited values, as the DIY element keeps them (DiyStrokeSavedState). */
fun StrokeStyleViewModel.savedState(): DiyStrokeSavedState {
    val state = stateFlow.value
    val params = styleCache + (state.selectedStyle to state.params)
    return DiyStrokeSavedState(state.selectedStyle, params.entries.associate { (style, p) ->
        style.name to DiyStrokeParamsSnapshot(p.size, p.spacing, p.opacity, p.angle, p.distance, p.color.toArgb().toLong() and 0xFFFFFFFFL)
    })
}

/** Saved values back into the style cache, and the saved style selected. */
fun StrokeStyleViewModel.restore(saved: DiyStrokeSavedState) {
    for ((name, s) in saved.styleParams) {
        val style = StrokeStyle.entries.firstOrNull { it.name == name } ?: continue
        styleCache[style] = StrokeParams(s.width, s.padding, s.opacity, Color(s.colorValue), s.offset, s.position)
    }
    while (true) {
        val prev = stateFlow.value
        val next = prev.copy(selectedStyle = saved.selectedStyle, params = styleCache[saved.selectedStyle] ?: styleForType(saved.selectedStyle), hasSavedState = true)
        if (stateFlow.compareAndSet(prev, next)) break
    }
}

/** The bitmap as cache/stroke/<prefix>_<time>.png; its path, or null when it can't be written. */
fun Bitmap.saveToStrokeCache(context: Context, prefix: String): String? {
    val file = File(File(context.cacheDir, "stroke").apply { mkdirs() }, "${prefix}_${System.currentTimeMillis()}.png")
    return runCatching { file.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }; file.path }.getOrNull()
}
