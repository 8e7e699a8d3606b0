package unnamed

import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * The selected ring of the edit_person avatars and colours: a sweep-gradient circle stroke. Case 23 of the
 * first commit's ConverterDispatch merged lambda, moved out.
 */
class SelectedRingDraw(private val type: Int) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        run {
                val drawScope = p1 as DrawScope
                val c = ColorTokens2.gradientEdge
                val bl = ColorTokens2.gradientCenter
                val colors = ListUtils2.listOf(ColorHolder(c), ColorHolder(bl), ColorHolder(c))
                // Both packed offset halves are NaN, so no explicit center is given
                val brush = SweepBrush(9205357640488583168L, colors)
                // The radius subtracts the stroke width so a stroke centered on the path stays
                // inside the smaller side. For example, a 100 px box with a 3 px stroke gives a
                // radius of 48.5.
                val strokeWidth = drawScope.toPx(1.5f)
                drawScope.drawCircle(
                    brush = brush,
                    radius = (SizeUtils.minDimension(drawScope.size) - strokeWidth) / 2.0f,
                    style = Stroke(width = strokeWidth)
                )
        }
        return Unit
    }
}
