// Written for cutout_operation/{data} (not first-commit code): the first commit has no host function for this
// route. Its content, CutoutPanel.java (the hand-painted mask editor), stays pending; this host shows the cut-out
// the server made (WidgetRenderUtils.cutoutBitmap), else the picture as it is, and Done hands it back the way
// CutoutScreen's first-commit code expects: a PNG whose path is cutout_enter's "cutout_temp_bitmap_path".
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import java.io.File

object CutoutOperationScreen {
    /** cutout_operation/{data} (RouteContentLambda 20, through AdapterBase.showParams). */
    @JvmStatic
    @Composable
    fun show(navigator: NavHostController, params: AdapterParams?) {
        val context = LocalContext.current
        val picture = remember(params) {
            WidgetRenderUtils.cutoutBitmap?.takeIf { !it.isRecycled } ?: loadSource(context, params?.source)
        }
        Column(Modifier.fillMaxSize().background(Color(0xFFF2F2F5))) {
            WidgetUtils.TitledCard(stringResource(R.string.edit_cutout), 0L, { navigator.popBackStack() })
            Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                if (picture != null) {
                    Image(picture.asImageBitmap(), null, Modifier.fillMaxSize().padding(16.dp), contentScale = ContentScale.Fit)
                }
            }
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.End) {
                TextButton(enabled = picture != null, onClick = { finish(navigator, context, picture!!) }) {
                    Text(stringResource(R.string.editor_done))
                }
            }
        }
    }

    /** Saves [picture] as import/cutout_<time>.png and hands its path to the cutout_enter entry, then goes back to it. */
    fun finish(navigator: NavHostController, context: Context, picture: Bitmap) {
        val dir = File(context.filesDir, "import").apply { mkdirs() }
        val file = File(dir, "cutout_${System.currentTimeMillis()}.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        navigator.previousBackStackEntry?.savedStateHandle?.set("cutout_temp_bitmap_path", file.path)
        navigator.popBackStack()
    }

    private fun loadSource(context: Context, source: String?): Bitmap? {
        if (source.isNullOrBlank()) return null
        if (!source.startsWith("content://") && !source.startsWith("file://")) return decodeImageFile(source)
        return runCatching { context.contentResolver.openInputStream(Uri.parse(source))?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
    }
}
