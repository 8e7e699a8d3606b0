package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.dalsaren.worldroid.control.entity.BaseControlItemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt

/*
 * Pieces of control_theme_edit_layout's tile (ControlEditItemKt.PositionedControlItem / DeleteButton)
 * that the first commit names but gives no body: written from their one caller.
 */

/** The tile's semantics keys' merge policy (SemanticsPropertyKey's own: the parent's value, else the child's). */
class EditItemLambda(@Suppress("unused") private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(parent: Any?, child: Any?): Any? = parent ?: child
}

/** A tile's selection after a drop: the box it was dropped from, its offset there (packed), and an id. */
class SelectedItemState(@JvmField val box: LayoutBox, @JvmField val offset: Long, @JvmField val id: Long) {
    /** The same id and the tile's id, as the grid content reads them. */
    @JvmField val key: Long = id
    @JvmField val itemId: String = box.id
}

/**
 * Float pairs the tile's modifiers are built from: 0, an offset in pixels (x, y); 1, the layer's alpha
 * and scale; 2, the same pair as the tile's semantics (ControlEditItemAlpha / ControlEditItemScale).
 */
class FloatPairLambda(private val first: Float, private val second: Float, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> return IntOffset(first.roundToInt(), second.roundToInt())
            1 -> with(receiver as GraphicsLayerScope) {
                alpha = first
                scaleX = second
                scaleY = second
            }
            else -> with(receiver as SemanticsPropertyReceiver) {
                @Suppress("UNCHECKED_CAST")
                set(ControlEditItemKt.alphaKey as androidx.compose.ui.semantics.SemanticsPropertyKey<Float>, first)
                @Suppress("UNCHECKED_CAST")
                set(ControlEditItemKt.scaleKey as androidx.compose.ui.semantics.SemanticsPropertyKey<Float>, second)
            }
        }
        return Unit
    }
}

/**
 * DeleteButton's effect, keyed on whether the tile appears: an appearing tile (its ghost alpha 0.55 and
 * scale 0.92) grows to full alpha and scale, then the appear's end is called; otherwise both stand at 1.
 */
class DeleteButtonEffect(
    private val appearing: Boolean,
    private val ghostAlpha: Animatable<Float, AnimationVector1D>,
    private val ghostScale: Animatable<Float, AnimationVector1D>,
    private val onDone: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!appearing) {
            ghostAlpha.snapTo(1f)
            ghostScale.snapTo(1f)
            return
        }
        coroutineScope {
            launch { ghostAlpha.animateTo(1f, tween(200)) }
            launch { ghostScale.animateTo(1f, tween(200)) }
        }
        (onDone.value as Function0<*>).invoke()
    }
}

/**
 * The tile's drag gesture. Its callbacks as the grid content hands them: onStart (the grid's drag start:
 * clears the grid's drag offset and selection, then starts the model's drag), onEnd / onCancel (the
 * grid's drop: each takes the drag offset, packed, keeps it as the tile's selection and ends the drag);
 * each move hands content the whole cells moved (snapOffset from 0) and the drag offset. Cell sizes in dp.
 */
class DragPointerHandler(
    @Suppress("unused") private val currentBox: LayoutBox,
    private val haptics: HapticFeedback,
    private val onStart: Function0<*>,
    private val onCancel: Function1<Any?, *>,
    private val onEnd: Function1<Any?, *>,
    private val density: Density,
    private val content: ComposableFunction3,
    private val cellHeight: Double,
    private val cellWidth: Double,
    @Suppress("unused") private val currentBoxState: State<*>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val cellWidthPx = cellWidth * this@DragPointerHandler.density.density
        val cellHeightPx = cellHeight * this@DragPointerHandler.density.density
        var total = Offset.Zero
        detectDragGestures(
            onDragStart = {
                total = Offset.Zero
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                onStart.invoke()
            },
            onDragEnd = { onEnd.invoke(Timeout(total.packed())) },
            onDragCancel = { onCancel.invoke(Timeout(total.packed())) },
        ) { change, amount ->
            change.consume()
            total += amount
            content.renderContent(
                ControlEditItemKt.snapOffset(0, total.x.toDouble(), cellWidthPx),
                ControlEditItemKt.snapOffset(0, total.y.toDouble(), cellHeightPx),
                Timeout(total.packed()),
            )
        }
    }
}

/** BoxWithConstraintsScope's max width and height in dp (the panel's scale, the grid's viewport). */
object ControlEditCalls {
    @JvmStatic
    fun maxWidth(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Double = scope.maxWidth.value.toDouble()

    @JvmStatic
    fun maxHeight(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope): Double = scope.maxHeight.value.toDouble()
}

/** The grid's per-tile move (its drag content): keeps the drag offset and hands the model's move the tile's id, cells and offset. */
class GridItemMove(
    private val move: Function4<Any?, Any?, Any?, Any?, *>,
    private val box: LayoutBox,
    private val offsetState: androidx.compose.runtime.MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : ComposableFunction3 {
    override fun renderContent(cellsX: Any?, cellsY: Any?, offset: Any?): Any? {
        offsetState.value = offset
        return move.invoke(box.id, cellsX, cellsY, offset)
    }
}

/** The grid's drag start (case 5 of the grab-bag BackgroundTask, moved out): no selection, no offset, then the model's start for the tile. */
class GridDragStart(
    private val onResult: Function1<Any?, *>,
    private val layoutBox: LayoutBox,
    private val dragTarget: androidx.compose.runtime.MutableState<Any?>,
    private val dragOffset: androidx.compose.runtime.MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        dragTarget.value = null
        dragOffset.value = Timeout(0L)
        onResult.invoke(layoutBox.id)
    }
}

/** A tile's callback of its id: 0 the tile's Remove, 1 its appear's end. */
class ItemCallback(private val onItem: Function1<Any?, *>, private val box: LayoutBox, @Suppress("unused") private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        onItem.invoke(box.id)
    }
}

/**
 * The grid's drop (0 the drag's end, 1 its cancel): the tile keeps the drop offset as its selection (a new
 * selection id from the counter), so it glides from there to its cell; the drag offset is cleared and the
 * model's drop runs.
 */
class DragCallback(
    private val box: LayoutBox,
    private val onDrop: Function0<*>,
    private val counter: AnalyticsLogger,
    private val offsetState: androidx.compose.runtime.MutableState<Any?>,
    private val selectionState: androidx.compose.runtime.MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(offset: Any?) {
        counter.timestamp += 1
        selectionState.value = SelectedItemState(box, (offset as Timeout).value, counter.timestamp)
        offsetState.value = Timeout(0L)
        onDrop.invoke()
    }
}

/** A selection's end (kind 5): the grid's selection is cleared if it is still that one. */
class SelectionCallback(@Suppress("unused") private val kind: Int, private val selectionState: androidx.compose.runtime.MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(selection: Any?) {
        if (selectionState.value === selection) selectionState.value = null
    }
}

/** The grid's effect on its tiles' list: a selection whose tile left the list is cleared. */
class ItemsEffect(
    private val items: List<*>,
    private val selectionState: androidx.compose.runtime.MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selection = selectionState.value as? SelectedItemState ?: return
        if (items.none { (it as LayoutBox).id == selection.itemId }) selectionState.value = null
    }
}

/** The grid's tile order: by row, then column. */
class GridItemOrder(@Suppress("unused") private val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val a = o1 as LayoutBox
        val b = o2 as LayoutBox
        return if (a.row != b.row) a.row.compareTo(b.row) else a.column.compareTo(b.column)
    }
}

/** The panel's background, drawn as the control centre's panel draws it: the theme's background image file. */
object ControlBackground {
    @JvmStatic
    @Composable
    fun render(background: String?, modifier: Modifier) = ColorConverter.drawBackground(background, modifier)
}

private fun Offset.packed(): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

private fun unpackOffset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * What a placed tile draws (inside DeleteButton's box): the dragged tile follows the drag offset, a
 * tile with a selection glides from it; the drag scale and shadow, the tile's shape, the control's
 * type name, and Remove while the editor takes edits (no control item composable stands anywhere).
 */
object ControlEditTiles {
    @JvmStatic
    @Composable
    fun tile(
        dragged: Boolean, dragOffsetPx: Long, selection: SelectedItemState?, selectionOffset: Animatable<Offset, AnimationVector2D>,
        dragScale: State<Float>, dragShadow: State<Dp>, shape: Shape, entity: BaseControlItemEntity, editable: Boolean,
        removing: Boolean, onRemove: Function0<*>,
    ) {
        val offset = when {
            dragged -> unpackOffset(dragOffsetPx)
            selection != null -> selectionOffset.value
            else -> Offset.Zero
        }
        Column(
            Modifier.fillMaxSize().graphicsLayer {
                translationX = offset.x
                translationY = offset.y
                scaleX = dragScale.value
                scaleY = dragScale.value
                shadowElevation = dragShadow.value.toPx()
                ambientShadowColor = Color(ControlEditItemKt.lowAlphaColor.toULong())
                spotShadowColor = Color(ControlEditItemKt.highAlphaColor.toULong())
                this.shape = shape
                clip = true
            }.background(Color.LightGray, shape),
        ) {
            Text(entity.typeName)
            if (editable && !removing) {
                Text("Remove", Modifier.clickable { onRemove.invoke() })
            }
        }
    }
}
