/*
 * Implements a composable lambda, so an instance can be passed straight into any content slot.
 * Invoking it draws a centered Box, inset horizontally by radius and clipped to themeBoxShape. It
 * then runs boxContent with the content color and body text style overridden for everything
 * inside.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Box clipped to the theme box shape that provides [color] as content color
 * and the theme box text style to its content.
 *
 * @param radius     horizontal padding of the box.
 * @param color      content color provided to [boxContent].
 * @param boxContent content of the box.
 */
class ThemeBoxContent(
    private val radius: Dp,
    private val color: Color,
    private val boxContent: @Composable () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The padding comes before the clip, so the shape is cut from the area left after the
        // horizontal inset.
        Box(
            modifier = Modifier.padding(horizontal = radius).clip(themeBoxShape),
            contentAlignment = Alignment.Center
        ) {
            // These overrides reach only boxContent and its descendants. Content outside the box
            // keeps the surrounding color and text style.
            CompositionLocalProvider(
                LocalContentColor provides color,
                LocalTextStyle provides textStyleFor(TypographyKey.Body),
                content = boxContent
            )
        }
    }
}
