package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SweepGradientShader
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/** The main thread: its Handler, and an Executor posting to it. */
object MainThread {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun executor(): Executor = Executor { handler.post(it) }
}

/** kotlinx-coroutines' Executor.asCoroutineDispatcher under the name the cutout code calls. */
object ContextFactory {
    @JvmStatic
    fun create(executor: Executor): CoroutineContext = executor.asCoroutineDispatcher()
}

/** kotlinx-coroutines' withContext under the name the cutout code calls. */
object ContextRunner {
    suspend fun <T> runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}

/** Whether the device has a connected network (ConnectivityManager's active network), as the cutout checks before calling its server. */
object FeatureFlags {
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = AppContextHolder.application.getSystemService(android.net.ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

// The mask editor's (CutoutPanel.java) renamed Compose names, mapped to the library's own functions.
/** Shapes and brushes the Java holders hand on to (dp values Java cannot pass). */
object CutoutCompose {
    @JvmStatic fun roundedTop(topStart: Float, topEnd: Float): RoundedCornerShape =
        RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp, bottomEnd = 0.dp, bottomStart = 0.dp)

    @JvmStatic fun linear(colors: List<*>): Brush = Brush.linearGradient(colors.map { it as Color })

    @JvmStatic fun onSized(modifier: Modifier, onSize: (Any?) -> Unit): Modifier =
        modifier.onSizeChanged { onSize((it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL)) }
}

/** RowScope's weight (the editor's rows). */
object ModifierAlpha {
    @JvmStatic fun weight(modifier: Modifier, weight: Float): Modifier = WeightModifiers.weight(modifier, weight)
}

/** TextUnit's sp, packed in a long. */
object FloatMath {
    @JvmStatic fun sp(value: Int): Long = TextUnits.sp(value)
}

/** TextAlign.Center, boxed. */
object ResId {
    @JvmStatic fun centered(): Any = TextAlign.Center
}

/** Modifier.offset(x.dp, y.dp). */
object OffsetModifiers {
    @JvmStatic fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)
}

/** Modifier.pointerInput(key, handler). */
object PointerModifiers {
    @JvmStatic fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}

/** AndroidView: a classic view made by [factory], refreshed by [update]. */
object ClickHandler {
    @JvmStatic
    @Composable
    fun <T : View> embed(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) =
        AndroidView(factory, modifier, update)
}

/** material3's ButtonDefaults as the editor's buttons call them: ButtonStyles' (colours packed in longs; 0 = the default). */
object ButtonDefaults {
    @JvmField val ContentPadding: PaddingValuesImpl = ButtonStyles.contentPadding

    @JvmStatic
    @Composable
    fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
        ButtonStyles.colors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    /** The same, as the control theme editor's add sheet calls it. */
    @JvmStatic
    @Composable
    fun colors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
        ButtonStyles.colors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
}

/** A float state (the brush size, the slider's measures), read as floatValue(); GuardedActionTask names it ImageTransformer. */
class WidthValue(initial: Float) : ImageTransformer(initial)

/** A sweep gradient around [center] (packed Offset; unspecified: the middle). */
class GradientBrush(private val center: Long, private val colors: List<*>) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val offset = Offset(center)
        return SweepGradientShader(if (offset.isSpecified) offset else Offset(size.width / 2f, size.height / 2f), colors.map { it as Color })
    }
}

/**
 * An ImageBitmap of an Android bitmap. Compose draws only its own Android ImageBitmap (it takes the
 * bitmap back out of it), so Image is given `drawable` (the same bitmap's).
 */
class BitmapImage(bitmap: Bitmap) : ImageBitmap by bitmap.asImageBitmap() {
    val drawable: ImageBitmap = bitmap.asImageBitmap()
}

/** The ImageBitmap Compose can draw: a BitmapImage's own Android one. */
fun ImageBitmap.drawable(): ImageBitmap = (this as? BitmapImage)?.drawable ?: this

/** The brush size slider and the clickable its icons use. */
object SliderKit {
    @JvmStatic
    fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Any?, enabled: Boolean, role: Any?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(interactionSource, indication as Indication?, enabled = enabled || defaults and 8 != 0, role = role as Role?, onClick = onClick)

    /**
     * material3's Slider over [valueRange]; [onValueChangeStarted] runs at a drag's first change, [onValueChangeFinished] at its end;
     * [onTrackWidth] gets the track's width and [onTrackStart] its left edge (px), so the caller can follow the thumb.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun slider(
        modifier: Modifier, value: Float, onValueChange: (Float) -> Unit, valueRange: ClosedFloatingPointRange<Float>,
        thumbColor: Long = 0L, thumb: Any? = null, activeTrackColor: Long = 0L, inactiveTrackColor: Long = 0L,
        onValueChangeStarted: (Any?) -> Unit, onValueChangeFinished: () -> Unit, onTrackWidth: (Any?) -> Unit, onTrackStart: (Any?) -> Unit,
    ) {
        val dragging = remember { booleanArrayOf(false) }
        val interactionSource = remember { MutableInteractionSource() }
        val sliderColors = SliderDefaults.colors(
            thumbColor = packed(thumbColor), activeTrackColor = packed(activeTrackColor), inactiveTrackColor = packed(inactiveTrackColor),
        )
        @Suppress("UNCHECKED_CAST")
        val drawThumb: @Composable (SliderState) -> Unit = thumb as (@Composable (SliderState) -> Unit)?
            ?: { SliderDefaults.Thumb(interactionSource = interactionSource, colors = sliderColors) }
        Slider(
            value = value,
            onValueChange = {
                if (!dragging[0]) {
                    dragging[0] = true
                    onValueChangeStarted(it)
                }
                onValueChange(it)
            },
            modifier = modifier.onGloballyPositioned {
                onTrackWidth(it.size.width)
                onTrackStart(it.positionInParent().x)
            },
            valueRange = valueRange,
            onValueChangeFinished = {
                dragging[0] = false
                onValueChangeFinished()
            },
            colors = sliderColors,
            interactionSource = interactionSource,
            thumb = drawThumb,
        )
    }

    private fun packed(color: Long): Color = if (color != 0L) Color(color.toULong()) else Color.Unspecified
}

/** A value handed between a coroutine's steps (the cutout editor's mask bitmap). */
class BitmapHolder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField var value: Any? = null
}

/** MutableState's value set as a call (the mask editor's "paint by hand" button, CutoutEditAction, sets it so). */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}
