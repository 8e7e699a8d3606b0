/*
 * Lays out a text child that may be wider than its box. The reported width is clipped to the
 * incoming maximum. During placement, scrollerPosition is updated from the latest
 * TextLayoutResult, with cursorOffset mapped through the transformed text. The child is then
 * shifted left by scrollerPosition.value.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Constraints
import kotlin.math.min

data class HorizontalScrollLayoutModifier(
    val scrollerPosition: AnimatedValue,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: () -> TextLayoutResult?
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // The given constraints are kept only when the child's max intrinsic width at maxHeight is
        // below maxWidth. Otherwise maxWidth becomes Infinity, so long text keeps its natural
        // width.
        val childConstraints = if (measurable.maxIntrinsicWidth(constraints.maxHeight) <
            constraints.maxWidth
        ) {
            constraints
        } else {
            constraints.copy(maxWidth = Constraints.Infinity)
        }
        val placeable = measurable.measure(childConstraints)

        // The width of the input is the minimum of the placeable's width and the max width
        val width = min(placeable.width, constraints.maxWidth)
        // A 500px child in a 300px box reports width 300 and keeps its own height.
        return layout(width, placeable.height) {
            // When the provider returns null, the update is skipped and the existing scroller
            // state is used.
            textLayoutResultProvider()?.let {
                scrollerPosition.updateScrollParameters(
                    textFieldText = transformedText.text,
                    value = transformedText.offsetMapping.originalToTransformed(cursorOffset),
                    textFieldValue = it,
                    visibleWidth = width,
                    layoutDirection = layoutDirection,
                    textLayoutResult = it.getLineForOffset(
                        transformedText.offsetMapping.originalToTransformed(cursorOffset)
                    )
                )
            }
            // A maximum of 0 means no shift. Otherwise a value of 120 places the child at x =
            // -120, and placeRelative mirrors this in right-to-left layout.
            val scrollValue = if (scrollerPosition.maximum != 0) {
                scrollerPosition.value
            } else {
                0
            }
            placeable.placeRelative(-scrollValue, 0)
        }
    }
}
