package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/*
 * Library names that the control theme editor's add sheet (ControlEditAddSheet, compiled Compose of the
 * first commit) calls: holders that hand on to the real functions (the composables: LibraryNamesControlAdd.java).
 */

/** Modifier.drawBehind(draw) (the sheet's background painter). */
object Clipping {
    @JvmStatic fun onKeyEvent(modifier: Modifier, draw: Function1<DrawScope, *>): Modifier = modifier.drawBehind { draw.invoke(this) }
}

/** RoundedCornerShape(topStart, topEnd) (mask 12: bottom corners square), RoundedCornerShape(radius), CircleShape. */
object ShapeFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun roundedCorners(topStart: Float, topEnd: Float, mask: Int): Shape = RoundedCornerShape(topStart.dp, topEnd.dp, 0.dp, 0.dp)

    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    @JvmField val circle: Shape = CircleShape
}

/** Modifier.clickable(onClick). */
object Clickable {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clickable(modifier: Modifier, onClick: Function0<*>, mask: Int): Modifier = modifier.clickable { onClick.invoke() }
}

/** Painter.draw(size) over the whole draw scope (ResultHandler: the add sheet's background). */
object PainterDraws {
    @JvmStatic fun drawDefault(painter: Painter, scope: DrawScope) = with(painter) { scope.draw(scope.size) }
}
