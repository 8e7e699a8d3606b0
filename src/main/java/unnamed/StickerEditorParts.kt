package unnamed

import android.graphics.Bitmap
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.CircularProgressIndicator
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.widget.entity.widget.BigWidget
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The sticker editor content's (StickerEditorContent, route widget_add_sticker) pieces that the
 * first commit names but declares nowhere, written from their calls there.
 */

/** 0: the canvas's layout callback: its size is the model's canvas size, and the widget's stickers load once it is known. */
class ToggleSelectLambda(private val viewModel: StickerViewModel, private val kind: Int) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        viewModel.lastSize = size
        viewModel.loadStickers()
    }
}

/** 10: a tap on the canvas beside every sticker lets go of the selected one. */
class TodoClickHandler(private val kind: Int, private val viewModel: StickerViewModel) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { viewModel.setSelectedIndex(-1) }
    }
}

/**
 * 3: while the stickers are shown, a drag, pinch or twist on the canvas moves, scales and turns the
 * selected sticker (moveSticker).
 */
class DragHandlerLambda(private val kind: Int, private val shown: State<Boolean>, private val viewModel: StickerViewModel) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (!shown.value) return
        detectTransformGestures { _, pan, zoom, rotation ->
            val index = viewModel.selectedIndex.value
            if (index in viewModel.elementList.value.indices) {
                val packed = (pan.x.toRawBits().toLong() shl 32) or (pan.y.toRawBits().toLong() and 0xffffffffL)
                moveSticker(viewModel, index, packed, zoom, rotation)
            }
        }
    }
}

/** 18: a sticker's tap selects it; its handles (StickerEditAction) act on the same sticker. */
class IndexedCallback(@JvmField val viewModel: StickerViewModel, @JvmField val index: Int, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.setSelectedIndex(index)
}

/** 28: the header's eye: shows or hides the stickers (and with them the panel's full height). */
class ToggleVisibilityLambda(private val kind: Int, private val viewModel: StickerViewModel, private val shown: State<Boolean>) : () -> Unit {
    override fun invoke() {
        (shown as MutableState<Boolean>).value = !shown.value
    }
}

/**
 * The widget's part of the canvas, where the stickers are clipped to while hidden: margin (dp) in
 * from each side, as high as its width over ratio, centred.
 */
class WidgetSizeKey(private val margin: Float, private val ratio: Float) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val side = with(density) { margin.dp.toPx() }
        val width = size.width - 2 * side
        val height = if (ratio > 0f) width / ratio else 0f
        val top = (size.height - height) / 2
        return Outline.Rectangle(Rect(side, top, side + width, top + height))
    }
}

/** The sticker panel's title: the same text with its alignment as fifth argument. */
object StickerTitleText {
    @Composable
    fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, textAlign: Any?, style: TextStyle?) {
        androidx.compose.material3.Text(
            text,
            modifier ?: Modifier,
            color = if (color == 0L) Color.Unspecified else PhotographCalls.color(color),
            fontSize = PhotographCalls.textUnit(fontSize),
            textAlign = textAlign as? TextAlign,
            style = style ?: androidx.compose.material3.LocalTextStyle.current,
        )
    }
}

/** Jetpack's animateDpAsState as the compiled code calls it (target in dp). */
object DpAnimations {
    @JvmStatic
    @Composable
    fun animateDpAsState(target: Float, spec: AnimationSpec<Dp>? = null, label: String = "DpAnimation"): State<Dp> =
        androidx.compose.animation.core.animateDpAsState(target.dp, spec ?: spring(), label)
}

/** One placed sticker: its picture in its box, turned by its rotation; selected, a frame with its delete and mirror handles. */
object StickerRow {
    @JvmStatic
    @Composable
    fun stickerItem(sticker: WidgetStickerState, selected: Boolean, callback: IndexedCallback) {
        val bitmap = sticker.bitmap ?: return
        val density = LocalDensity.current
        val handle = with(density) { sticker.iconSize.toDp() }
        Box(
            Modifier
                .offset { IntOffset(sticker.offsetX.roundToInt(), sticker.offsetY.roundToInt()) }
                .size(with(density) { sticker.width.toDp() }, with(density) { sticker.height.toDp() })
                .graphicsLayer { rotationZ = sticker.rotation }
                .clickable(onClick = callback),
        ) {
            val frame = if (selected) Modifier.border(1.dp, Color.White) else Modifier
            Image(bitmap.asImageBitmap(), null, Modifier.padding(handle / 2).fillMaxSize().then(frame))
            if (selected) {
                Icon(Icons.Default.Delete, "delete", Modifier.align(Alignment.TopStart).size(handle).clickable(onClick = StickerEditAction(0, callback)))
                Icon(Icons.Default.Refresh, "mirror", Modifier.align(Alignment.TopEnd).size(handle).clickable(onClick = StickerEditAction(1, callback)))
            }
        }
    }
}

/** The widget's outline over the canvas (margin in dp from each side, width over height ratio, corners at the canvas scale). */
object ProgressIndicator {
    @JvmStatic
    @Composable
    fun render(margin: Float, ratio: Float, scale: Double) {
        Box(Modifier.fillMaxSize().padding(horizontal = margin.dp), contentAlignment = Alignment.Center) {
            Box(Modifier.fillMaxWidth().aspectRatio(ratio).border(1.dp, Color(0x33000000), RoundedCornerShape((21 * scale).dp)))
        }
    }
}

/**
 * The sticker tile's callbacks: 0 gets the tapped sticker's downloaded file and puts it in the
 * middle of the canvas, selected; 1 keeps the id of the locked sticker the user tapped (-1: none),
 * which its tile takes once the lock opens.
 */
class StickerCallbackAction(private val viewModel: StickerViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 1) {
            viewModel.lastTouchTime = value as Long
            return
        }
        val uri = value as android.net.Uri
        viewModel.viewModelScope.launch {
            val bitmap = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { SharedUtils.loadBitmap(uri) } ?: return@launch
            val sticker = WidgetStickerState(bitmap = bitmap, originalPath = uri.toString())
            sticker.offsetX = (viewModel.lastSize.width - sticker.width) / 2
            sticker.offsetY = (viewModel.lastSize.height - sticker.height) / 2
            viewModel.elementList.value = viewModel.elementList.value + sticker
            viewModel.setSelectedIndex(viewModel.elementList.value.lastIndex)
        }
    }
}

/** 9: the sticker grid's item key, the resource's id. */
class ResourceKeyFunction(private val kind: Int, private val resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>) : (Int) -> Any {
    override fun invoke(index: Int): Any = resources[index].id
}

/** foundation's LazyVerticalGrid as the sticker panel page calls it (GridComposables.ItemGrid). */
object StickerGrids {
    @Composable
    fun grid(columns: GridCells, modifier: Modifier, contentPadding: PaddingValues, verticalArrangement: Arrangement.Vertical,
             horizontalArrangement: Arrangement.Horizontal, content: (LazyGridScope) -> Unit) {
        LazyVerticalGrid(columns, modifier, rememberLazyGridState(), contentPadding, false, verticalArrangement, horizontalArrangement) {
            content(this)
        }
    }
}

/** Copies the module list into the panel's loaded list (DispatchedLaunchJob). */
class DispatchedLaunchBlock(private val source: MutableState<Any?>, private val target: MutableState<Any?>) {
    fun run() {
        target.value = source.value
    }
}
