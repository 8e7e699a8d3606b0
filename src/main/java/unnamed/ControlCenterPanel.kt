package unnamed

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.dalsaren.worldroid.control.entity.ControlModel

/**
 * The open control centre: the theme's background over a dimmed screen, its status bar, and its grid of tiles
 * (ControlGridContent) placed where the theme's design puts it, scaled from the design width to the
 * screen width. A tap outside the tiles closes it.
 */
@Composable
fun ControlCenterPanel(model: ControlModel, context: ControlContext, onDismiss: () -> Unit) {
    BoxWithConstraints(
        Modifier.fillMaxSize().background(Color(0x99000000)).clickable(onClick = onDismiss)
    ) {
        ControlImage(model.background, Modifier.fillMaxSize())
        val scale = maxWidth.value.toDouble() / model.design.width
        model.statusBar?.takeIf { it.visible }?.let { statusBar ->
            val rect = ColorPickerButton.scaleRect(statusBar.layout, scale)
            StatusBarContent.render(
                statusBar,
                scale,
                Modifier.offset(rect.x.dp, rect.y.dp).size(rect.width.dp, rect.height.dp),
            )
        }
        val layout = model.grid.layout
        val scrollState = rememberScrollState()
        BoxWithConstraints(
            Modifier
                .offset((layout.x * scale).dp, (layout.y * scale).dp)
                .width((layout.width * scale).dp)
                .fillMaxHeight()
        ) {
            ControlGridContent(scale, model, scrollState, true, context, true).invoke(this, currentComposer, 0)
        }
    }
}

/** An image file of the theme, or nothing when the path is null or unreadable. */
@Composable
fun ControlImage(path: String?, modifier: Modifier) {
    val bitmap = remember(path) { path?.let { runCatching { BitmapFactory.decodeFile(it) }.getOrNull() } }
    if (bitmap != null) {
        Image(bitmap.asImageBitmap(), null, modifier, contentScale = ContentScale.Crop)
    } else {
        Box(modifier)
    }
}
