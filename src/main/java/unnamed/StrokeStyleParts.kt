// Written for the DIY stroke (not first-commit code): the names StrokeStyleViewModel and DiyStrokeUiState use that
// nothing in the first commit declares, written from their callers (the view model, LambdaSwitchFunction case 24,
// StrokeStyleTap (CaptureLambda case 7), AppUtils.styleForType).
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalsaren.worldroid.R
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The slider values of one stroke style (0..100 each): width, padding, opacity, the shadow's offset distance and
 * its position (angle), and the colour. Defaults as DiyStrokeParamsSnapshot's.
 */
data class StrokeParams(
    val size: Float = 50f,
    val spacing: Float = 0f,
    val opacity: Float = 100f,
    val color: Color = Color.White,
    val distance: Float = 100f,
    val angle: Float = 100f,
)

/** A style's starting values (AppUtils.styleForType's table, by the style's ordinal). */
fun styleForType(type: StrokeStyle): StrokeParams = when (type) {
    StrokeStyle.None -> StrokeParams(0f, 0f)
    StrokeStyle.Line -> StrokeParams(50f, 0f)
    StrokeStyle.Double -> StrokeParams(50f, 50f)
    StrokeStyle.Dash -> StrokeParams(50f, 0f)
    StrokeStyle.Shadows -> StrokeParams(50f, 0f, color = Color(0xFFFCDFA5))
    StrokeStyle.Stickers -> StrokeParams()
    StrokeStyle.Cut -> StrokeParams(30f, 30f)
}

fun styleParamsForType(type: StrokeStyle): StrokeParams = styleForType(type)

/** One entry of the style list: the catalog resource offering it (none for the built-in None). */
data class StrokeStyleItem(val styleId: Long?, val type: StrokeStyle, val name: String?, val thumbnail: String?)

/** What the stroke page was opened on (DiyStrokeResultParams.enterType): a photo layer or a sticker. */
enum class DiyStrokeEnterType { PHOTO, STICKER }

/** The stroke colours offered (RGB) and, at the same index, the outer colour a Double stroke pairs with each. */
object StrokePalette {
    val colors = listOf(0xFFFFFF, 0x000000, 0xFF4D4F, 0xFFC53D, 0xFFEC3D, 0x73D13D, 0x40A9FF, 0x9254DE, 0xF759AB)
    val pairedColors = listOf(0xA92F2A, 0xFFFFFF, 0x5C0011, 0x613400, 0x614700, 0x135200, 0x002766, 0x22075E, 0x520339)
}

/** BrushSettings as the Kotlin code builds it: Compose colours, BrushSettings' own defaults. */
fun BrushSettings(
    type: EmojiType = EmojiType.None,
    width: Int = 50,
    padding: Int = 1,
    opacity: Int = 100,
    color: Color = Color.White,
    insideColor: Color = Color.Black,
    angle: Float = 360f,
): BrushSettings = BrushSettings(type, width, padding, opacity, color.value.toLong(), insideColor.value.toLong(), angle, 0)

/** The stroke kind (the Java class calls it effect). */
val BrushSettings.type: EmojiType get() = effect

/** The stroke layer for settings (no sticker tiles: the Emoji kind draws none). */
fun StrokeRenderer.render(settings: BrushSettings): Bitmap? =
    renderStyle(settings, AppContextHolder.application, emptyList<StrokeTile>())

/** The picture with the stroke layer over it, cropped round both. */
fun StrokeRenderer.compose(layer: Bitmap, style: BrushSettings): Bitmap =
    composeWithStroke(style, layer, AppContextHolder.application)

/** No state field holds a composed result (renderOutput hands a new bitmap to its caller). */
val DiyStrokeUiState.resultBitmap: Bitmap? get() = null

/** Runs block now and again whenever GeniusResourceRepo announces new modules of one of types. */
fun observeResourceUpdates(scope: CoroutineScope, types: Array<ModuleType>, block: suspend () -> Unit) {
    scope.launch {
        block()
        GeniusResourceRepo.eventFlowView.collect { changed -> if (types.any { it in changed }) block() }
    }
}

/** The sliders of StrokeStyleScreen (LambdaSwitchFunction case 24): each edit redraws, debounced. */
fun StrokeStyleViewModel.updateWidth(value: Float) = updateStyle({ it.copy(size = value) }, true)
fun StrokeStyleViewModel.updatePadding(value: Float) = updateStyle({ it.copy(spacing = value) }, true)
fun StrokeStyleViewModel.updateOpacity(value: Float) = updateStyle({ it.copy(opacity = value) }, true)
fun StrokeStyleViewModel.updatePosition(value: Float) = updateStyle({ it.copy(angle = value) }, true)
fun StrokeStyleViewModel.updateOffset(value: Float) = updateStyle({ it.copy(distance = value) }, true)
fun StrokeStyleViewModel.updateColor(value: Color) = updateStyle({ it.copy(color = value) }, true)

/** A slider let go: the last values are drawn at once. */
fun StrokeStyleViewModel.onStrokeParamChangeFinished() = updateStyle({ it }, false)

/** A style of the list as the style tap (StrokeStyleTap) reads it: its catalog id and its type. */
val StrokeStyleItem.itemId: Long? get() = styleId
val StrokeStyleItem.styleType: StrokeStyle get() = type

/** The DIY editor's event log, as the stroke page's style tap calls it: to the analytics stand-in. */
object ProfileScreen {
    fun logDiyWallpaperEvent(event: EditorParams, action: String, itemId: Long?) =
        AnalyticsProvider.logEvent("diy_wallpaper", android.os.Bundle().apply {
            putString("action", action)
            putString("type", event.enterType.name)
            putString("id", itemId?.toString())
        })
}

/** The method references StrokeStyleContent binds the sliders with (ids 11..16: width, padding, opacity, position, offset, colour). */
class UnaryFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val id: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val viewModel = boundReceiver as StrokeStyleViewModel
        when (id) {
            11 -> viewModel.updateWidth(p1 as Float)
            12 -> viewModel.updatePadding(p1 as Float)
            13 -> viewModel.updateOpacity(p1 as Float)
            14 -> viewModel.updatePosition(p1 as Float)
            15 -> viewModel.updateOffset(p1 as Float)
            16 -> viewModel.updateColor(p1 as Color)
        }
        return Unit
    }
}

/** The method reference StrokeStyleContent binds a slider's release with (id 17: onStrokeParamChangeFinished). */
class NullaryFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val id: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        if (id == 17) (boundReceiver as StrokeStyleViewModel).onStrokeParamChangeFinished()
        return Unit
    }
}

/**
 * The sliders of the selected stroke style (HelpScreen.StrokeStyleScreen, which the first commit calls but has no
 * body for): which values a style uses follows StrokeStyleViewModel.applyStroke; colours from StrokePalette.
 */
@Composable
fun StrokeSliders(
    style: StrokeStyle, params: StrokeParams, onWidth: (Float) -> Unit, onPadding: (Float) -> Unit, onOpacity: (Float) -> Unit,
    onPosition: (Float) -> Unit, onOffset: (Float) -> Unit, onColor: (Color) -> Unit, onFinished: () -> Unit,
) {
    @Composable
    fun slider(label: Int, value: Float, onChange: (Float) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(label), Modifier.width(88.dp))
            Slider(value, onChange, Modifier.weight(1f), valueRange = 0f..100f, onValueChangeFinished = onFinished)
        }
    }
    Column(Modifier.fillMaxWidth()) {
        if (style == StrokeStyle.None) return@Column
        if (style == StrokeStyle.Shadows) {
            slider(R.string.stroke_offset, params.distance, onOffset)
            slider(R.string.stroke_position, params.angle, onPosition)
        } else {
            slider(R.string.stroke_width, params.size, onWidth)
        }
        if (style == StrokeStyle.Line || style == StrokeStyle.Dash || style == StrokeStyle.Stickers) {
            slider(R.string.stroke_padding, params.spacing, onPadding)
        }
        slider(R.string.stroke_opacity, params.opacity, onOpacity)
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp)) {
            for (rgb in StrokePalette.colors) {
                val color = Color(rgb.toLong() or 0xFF000000L)
                Box(Modifier.padding(4.dp).size(32.dp).border(2.dp, if (color == params.color) Color(0xFF7B61FF) else Color.LightGray, CircleShape)
                    .padding(3.dp).background(color, CircleShape).clickable { onColor(color); onFinished() })
            }
        }
    }
}
