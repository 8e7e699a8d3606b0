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
class SelectedItemState(@JvmField val box: LayoutBox, @JvmField val offset: Long, @JvmField val id: Long)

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
 * The tile's drag gesture: on start it tells onDragStarted; each move hands the whole drag offset
 * (packed) to onDragMoved and, in whole cells (snapOffset from 0), to content (dx, dy, offset); the
 * end or a cancel calls onDragFinished. Cell sizes are in dp.
 */
class DragPointerHandler(
    @Suppress("unused") private val currentBox: LayoutBox,
    private val haptics: HapticFeedback,
    private val onDragFinished: Function0<*>,
    private val onDragMoved: Function1<Any?, *>,
    private val onDragStarted: Function1<Any?, *>,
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
                onDragStarted.invoke(Timeout(0L))
            },
            onDragEnd = { onDragFinished.invoke() },
            onDragCancel = { onDragFinished.invoke() },
        ) { change, amount ->
            change.consume()
            total += amount
            val packed = Timeout(total.packed())
            onDragMoved.invoke(packed)
            content.renderContent(
                ControlEditItemKt.snapOffset(0, total.x.toDouble(), cellWidthPx),
                ControlEditItemKt.snapOffset(0, total.y.toDouble(), cellHeightPx),
                packed,
            )
        }
    }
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
