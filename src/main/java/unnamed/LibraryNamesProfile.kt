/*
 * Wraps Compose, material3 and coil calls in static entry points that take packed Long colours,
 * Float dp values and untyped lambda slots, and hands each on to the typed library call. Colours
 * travel as a Compose Color's packed bits held in a Long and are rebuilt bit for bit with toULong.
 * Sizes arrive as plain Floats and become dp only at the call. Composable slots come in as Any and
 * are cast back to their function types by erasedLambda just before use. Holder objects such as
 * ColorHolder, RoundShapes and ScaleDefaults expose fixed values that callers read as fields.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dalsaren.worldroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

// Library names the edit_person screen (ProfileEditComposables) calls, handed on to the real Compose calls.

/** foundation's background(color, shape). */
object LottieAnimationKt {
    /**
     * The colour is a packed Color value, not an ARGB int, and is passed on unchanged for
     * PhotographCalls to unpack.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = PhotographCalls.background(modifier, color, shape)
}

/** The node's key-hash update. */
object ContentBoxHelper {
    /**
     * Same routine as KeyHashUpdater.update and Utils.updateNode; all three forward their
     * arguments unchanged to CompositionHelpers.
     */
    @JvmStatic fun setCompositeKeyHash(keyHash: Int, composer: Composer, setKeyHash: Any, applier: Composer, check: Any) =
        CompositionHelpers.setCompositeKeyHash(keyHash, composer, setKeyHash, applier, check)
}

/** material3's ButtonDefaults: content padding and buttonColors(container, content, disabled container, disabled content). */
object ButtonDefaultsHolder {
    /**
     * Material's default inner padding for a button, read once when the object is first loaded.
     */
    @JvmField val contentPadding: PaddingValues = ButtonDefaults.ContentPadding

    /**
     * Each Long is turned back into a Color through toULong, which keeps every bit, so values
     * built from Color.value.toLong() come back exactly as they were.
     */
    @JvmStatic @Composable
    fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
        ButtonDefaults.buttonColors(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()),
            Color(disabledContent.toULong()))
}

/** ui's Color (a packed colour value) as the edit_person screen names it, with the colours it reads. */
class ColorHolder(@JvmField val value: Long) {
    /**
     * Each colour is stored as Color.value.toLong(), so callers that pass Longs can hand these
     * fields straight to the colour parameters in this file.
     */
    companion object {
        /**
         * Transparent packs to 0, the same value that ProfileTabRows treats as "no content colour
         * given".
         */
        @JvmField val transparent: Long = Color.Transparent.value.toLong()
        /** The charging detail page's clock and date: light over dark videos, dark over light ones. */
        @JvmField val PRIMARY: Long = Color.White.value.toLong()
        /**
         * Built from a 0xAARRGGBB literal, so the packed value holds that ARGB in its high 32
         * bits.
         */
        @JvmField val SECONDARY: Long = Color(0xFF1A1A1A).value.toLong()
        /** The top bar's title. */
        @JvmField val HIGHLIGHT: Long = Color(0xFF1A1A1A).value.toLong()
        /** The card under the avatar. */
        @JvmField val BACKDROP: Long = Color.White.value.toLong()
    }
}


/** foundation's rememberLazyListState (first visible item 0). */
object ScrollStateKt {
    /**
     * Remembered across recompositions; the index only sets where the list starts when the state
     * is first created.
     */
    @JvmStatic @Composable
    fun remember(firstVisibleItem: Int): LazyListState = rememberLazyListState(firstVisibleItem)
}

/**
 * One shared empty list, so callers that need an empty default read this field instead of building
 * a new list.
 */
object DefaultValue {
    /**
     * Read-only, so sharing the single instance cannot leak changes between callers.
     */
    @JvmField val EMPTY: List<Any?> = emptyList()
}

/** material3's ScrollableTabRow over the pages' tabs (the given indicator and divider). */
object ProfileTabRows {
    /**
     * Colours arrive packed in Longs, and the tab-row edge padding arrives as a Float in dp.
     */
    @JvmStatic @Composable
    fun tabRow(selected: Int, modifier: Modifier, containerColor: Long, contentColor: Long, minTabWidth: Float, edgePadding: Float,
               indicator: Any, divider: Any, tabs: Any) {
        // The indicator, divider and tabs slots are cast to their composable types without a
        // check; a wrong lambda fails only when the tab row calls it.
        @Suppress("UNCHECKED_CAST")
        ScrollableTabRow(selected, modifier, Color(containerColor.toULong()),
            if (contentColor == 0L) Color.White else Color(contentColor.toULong()), edgePadding.dp,
            erasedLambda<@Composable (List<TabPosition>) -> Unit>(indicator), erasedLambda<@Composable () -> Unit>(divider), erasedLambda<@Composable () -> Unit>(tabs))
    }
}

/** foundation's LazyRow. */
object LazyRows {
    /**
     * Alignment and userScrollEnabled have defaults, so callers may pass only the modifier, state,
     * padding, arrangement and content.
     */
    @JvmStatic @Composable
    fun lazyRow(modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, arrangement: Arrangement.Horizontal,
                alignment: Alignment.Vertical = Alignment.Top, fling: Any? = null, userScrollEnabled: Boolean = true, overscroll: Any? = null,
                content: Function1<LazyListScope, Unit>) {
        // reverseLayout is passed as false, so item 0 sits at the start of the row.
        LazyRow(modifier, state, contentPadding, false, arrangement, alignment, userScrollEnabled = userScrollEnabled, content = content)
    }
}

/** foundation's KeyboardOptions (Done) and KeyboardActions(onDone). */
object KeyboardOptionsHolder {
    /**
     * The keyboard shows a Done key instead of Enter or Next.
     */
    @JvmStatic fun imeDone(): KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)

    /**
     * The given lambda runs when the user presses that Done key.
     */
    @JvmStatic fun onDone(onDone: Function1<KeyboardActionScope, Unit>): KeyboardActions = KeyboardActions(onDone = onDone)
}

/** foundation's BasicTextField (single line) with the placeholder shown while the text is empty. */
object ProfileTextFields {
    /**
     * The placeholder comes in as Any and is drawn only while the current value is empty.
     */
    @JvmStatic @Composable
    fun textField(value: String, onValueChange: Function1<String, Unit>, modifier: Modifier, readOnly: Boolean = false, style: TextStyle,
                  keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, singleLine: Boolean, maxLines: Int = 1, minLines: Int = 1,
                  visualTransformation: Any? = null, onTextLayout: Any? = null, interactionSource: Any? = null, cursorBrush: Any? = null,
                  placeholder: Any?) {
        // Only readOnly, style, keyboard options and actions, and singleLine are handed to
        // BasicTextField.
        @Suppress("UNCHECKED_CAST")
        BasicTextField(value, onValueChange, modifier, readOnly = readOnly, textStyle = style, keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions, singleLine = singleLine, decorationBox = { inner ->
                Box {
                    // Drawn first, so inside the Box the field's own text and cursor paint above
                    // it; once a character is typed the next recomposition drops it.
                    if (value.isEmpty() && placeholder != null) (erasedLambda<@Composable () -> Unit>(placeholder))()
                    // The inner field must be called exactly once, or BasicTextField shows no
                    // editable text.
                    inner()
                }
            })
    }
}

/** The edit_person screen's pieces under the names it calls: the card's graphics layer, the loading overlay, the save button. */
object ProfileEditParts {
    /**
     * The layer is tied to the composition and is released when this call leaves it, so a caller
     * should not keep it beyond the screen's lifetime.
     */
    @JvmStatic @Composable
    fun rememberRunner(): GraphicsLayer = rememberGraphicsLayer()

    /**
     * Pads by the navigation bar insets, so content stays clear of the system bar.
     */
    @JvmStatic fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /**
     * Coil loads the image in the background; the painter draws nothing until the load succeeds
     * and updates itself when it does.
     */
    @JvmStatic @Composable
    fun urlPainter(url: String?): Painter = rememberAsyncImagePainter(url)

    /**
     * Content is a RowScope slot, so ProfileCardLabels' photo and emoji lambdas fit it directly.
     */
    @JvmStatic @Composable
    fun button(onClick: Function0<Unit>, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape, colors: ButtonColors,
               elevation: Any? = null, border: Any? = null, contentPadding: PaddingValues, content: Any) {
        // The cast has no runtime check, so a lambda of the wrong shape fails only when the button
        // composes its content.
        @Suppress("UNCHECKED_CAST")
        Button(onClick, modifier, enabled, shape, colors, contentPadding = contentPadding, content = erasedLambda<@Composable RowScope.() -> Unit>(content))
    }

}

// Library names the edit_person card (EditProfileCardContent) calls.

/** foundation-layout's padding forms. */
object Utils {
    @JvmStatic fun paddingValues(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)
    /**
     * The mask is passed on to WidgetUtils3.paddingEdges along with the four sides.
     */
    @JvmStatic fun paddingOptional(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        WidgetUtils3.paddingEdges(modifier, start, top, end, bottom, mask)
    /**
     * Each Float is read as dp; for example padding(m, 8f, 0f, 8f, 0f) gives 8.dp at the start and
     * end and none at the top or bottom.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** A new MutableInteractionSource / MutableIntState, remembered in the composer's current slot. */
    /** The node's key-hash update (ContentBoxHelper's). */
    @JvmStatic fun updateNode(keyHash: Int, composer: Composer, setKeyHash: Any, applier: Composer, check: Any) =
        ContentBoxHelper.setCompositeKeyHash(keyHash, composer, setKeyHash, applier, check)

    /**
     * Always builds a fresh source and writes it into the current slot, so it survives
     * recomposition only if the caller calls it just when that slot is still empty.
     */
    @JvmStatic fun newInteractionSource(composer: Composer): androidx.compose.foundation.interaction.MutableInteractionSource =
        androidx.compose.foundation.interaction.MutableInteractionSource().also { composer.updateRememberedValue(it) }

    /**
     * Same slot rule as newInteractionSource; value only sets the starting int.
     */
    @JvmStatic fun newIntState(value: Int, composer: Composer): androidx.compose.runtime.MutableIntState =
        androidx.compose.runtime.mutableIntStateOf(value).also { composer.updateRememberedValue(it) }
}

/** foundation's Image and ui's RectangleShape. */
object ImageKit {
    /**
     * A plain rectangle, for clips and backgrounds that need no rounding.
     */
    @JvmField val RECT_SHAPE: Shape = RectangleShape

    /**
     * The defaults mirror foundation's Image: centred, Fit scaling, fully opaque and with no
     * colour filter.
     */
    @JvmStatic @Composable
    fun image(painter: Painter, description: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
              scale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) {
        Image(painter, description, modifier, alignment, scale, alpha, colorFilter)
    }
}

/** The node's key-hash update (ComposeUiNode's SetCompositeKeyHash when inserting or changed). */
object KeyHashUpdater {
    /**
     * Same forwarding as ContentBoxHelper; one more of the names that callers use for it.
     */
    @JvmStatic fun update(keyHash: Int, composer: Composer, setKeyHash: Any, applier: Composer, check: Any) =
        CompositionHelpers.setCompositeKeyHash(keyHash, composer, setKeyHash, applier, check)
}

/** foundation's CircleShape and RoundedCornerShape(dp). */
object RoundShapes {
    /**
     * One shared shape that clips to a circle inside the bounds.
     */
    @JvmField val CIRCLE: Shape = CircleShape
    /**
     * The radius is in dp on every corner; rounded(12f) gives 12.dp corners.
     */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object ScaleDefaults {
    /**
     * Crop fills the bounds and trims whatever overflows, keeping the aspect ratio.
     */
    @JvmField val DEFAULT: ContentScale = ContentScale.Crop
}

/** The card's emoji avatar box: drawn through the graphics layer, which the save turns into the uploaded picture. */
object HyperlinkHelper {
    /**
     * The layer captures what the box draws, so the same pixels can be read back from the layer
     * for the saved picture.
     */
    @JvmStatic fun shaped(modifier: Modifier, layer: GraphicsLayer, unused: Float): Modifier = modifier.drawWithContent {
        // Recording has to come first: drawing the layer before it holds this frame would show
        // stale or empty content.
        layer.record { this@drawWithContent.drawContent() }
        // Drawing the layer here keeps the box visible on screen as well as captured.
        drawLayer(layer)
    }
}

/** The card's photo / emoji switch labels. */
object ProfileCardLabels {
    /**
     * The label text is looked up on each composition, so it follows the device's current
     * language.
     */
    @JvmField val photo: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.photo)) }
    @JvmField val emoji: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.emoji)) }
}

/** material3's Tab (selected / unselected content colours) as the edit_person photo tabs call it. */
object UiComponents {
    @JvmStatic @Composable
    fun tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier? = null, enabled: Boolean = true, selectedColor: Long,
            unselectedColor: Long, content: Any) {
        // A null modifier falls back to Modifier, and both colours are unpacked bit for bit from
        // their Longs.
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.Tab(selected, onClick, modifier ?: Modifier, enabled, Color(selectedColor.toULong()),
            Color(unselectedColor.toULong()), content = erasedLambda<@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content))
    }
}

/** The selected ring's drawing names: a sweep gradient around the centre, a size's smaller side, dp to px. */
@Suppress("FunctionName")
fun SweepBrush(center: Long, colors: List<ColorHolder>): androidx.compose.ui.graphics.Brush {
    // The centre is a packed Offset; the high 32 bits hold x's float bits, so Offset(10f, 20f)
    // gives back x = 10f here.
    val x = Float.fromBits((center ushr 32).toInt())
    // toInt keeps only the low 32 bits, which hold y.
    val y = Float.fromBits(center.toInt())
    // Both halves NaN is how Offset.Unspecified is packed, and passing it on makes the gradient
    // sweep around the centre of the drawn area.
    val offset = if (x.isNaN() && y.isNaN()) androidx.compose.ui.geometry.Offset.Unspecified else androidx.compose.ui.geometry.Offset(x, y)
    // Colour order in the list is the order around the sweep, starting at the positive x axis.
    return androidx.compose.ui.graphics.Brush.sweepGradient(colors.map { Color(it.value.toULong()) }, offset)
}

/**
 * Uses the draw scope's density; at density 3, toPx(2f) gives 6 pixels.
 */
fun DrawScope.toPx(dp: Float): Float = dp.dp.toPx()

object SizeUtils {
    // The smaller side; a 100 by 60 size gives 60, so a circle of that diameter fits inside.
    @JvmStatic fun minDimension(size: androidx.compose.ui.geometry.Size): Float = size.minDimension
}

/** A compiled composable lambda under its source-form type (no arity check: the runtime's lambdas are Function2..Function21 at once). */
@Suppress("UNCHECKED_CAST")
private fun <T> erasedLambda(value: Any?): T = value as T

/** foundation's Canvas. */
object ComposeSurface {
    /**
     * onDraw runs during the draw phase with the canvas sized by the modifier; with no size given
     * it draws into zero size.
     */
    @JvmStatic @Composable
    fun canvas(modifier: Modifier, onDraw: Function1<DrawScope, Unit>) = Canvas(modifier, onDraw)

    /**
     * Same call as canvas, under the other name callers use.
     */
    @JvmStatic @Composable
    fun render(modifier: Modifier, onDraw: Function1<DrawScope, Unit>) = Canvas(modifier, onDraw)
}
