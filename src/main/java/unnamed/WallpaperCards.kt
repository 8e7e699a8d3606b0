package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp

// Names the first commit's wallpaper card (WallpaperDetailKt.WallpaperDetailItem) calls that nothing
// declares, written from that caller.

/** foundation's BorderStroke(width.dp, color) for the compiled code (colour as Color's packed value). */
object StrokeFactory {
    /** The card's outline colour (a light grey; the first commit names its theme colour only). */
    @JvmField
    val outline: Long = Color(0xFFE3E3E3).value.toLong()

    @JvmStatic
    fun create(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}

object WallpaperCards {
    /** A wallpaper's thumbnail filling its card (the placeholder until it loads), described by its label. */
    @JvmStatic
    @Composable
    fun Thumbnail(detail: WallPaperResp.Content.Detail) {
        AsyncImage(
            detail.thumbnail, detail.label, Modifier.fillMaxSize(),
            placeholder = painterResource(R.drawable.ic_placeholder), contentScale = ContentScale.Crop,
        )
    }
}
