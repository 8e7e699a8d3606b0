/*
 * Library names the theme preview's compiled code (ThemePreviewUiKt, ThemePreviewPageContent) calls,
 * handed on to the real Compose / lifecycle functions. Sizes are in dp; colours are ARGB longs.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/** SizeKt's size modifiers under the names ThemePreviewUiKt calls. */
object Sizes {
    @JvmField val FILL_MAX_WIDTH: Modifier = Modifier.fillMaxWidth()
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)
}

/** Offset modifiers; the mask's bit 1 leaves y at its default 0. */
object Offsets {
    @JvmStatic fun offset(modifier: Modifier, x: Float, y: Float, mask: Int) = modifier.offset(x.dp, if (mask and 2 != 0) 0.dp else y.dp)
    @JvmStatic fun offset(modifier: Modifier, x: Float, y: Float) = modifier.offset(x.dp, y.dp)
    @JvmStatic fun offsetWithDefaults(modifier: Modifier, x: Float, y: Float, mask: Int) = offset(modifier, x, y, mask)
}

/** The theme preview's colours: page background and the pager's dots (packed Compose colours, as background takes them), the top bar's text (ARGB, as ThemeBarText takes it). */
object Palette {
    @JvmField val BACKGROUND: Long = androidx.compose.ui.graphics.Color(0xFFFFFFFF).value.toLong()
    @JvmField val ACTIVE: Long = androidx.compose.ui.graphics.Color(0xFF333333).value.toLong()
    @JvmField val INACTIVE: Long = androidx.compose.ui.graphics.Color(0xFFCCCCCC).value.toLong()
    const val TEXT: Long = 0xFF222222

    /** The DIY charging buttons' gradient border and text (packed Color values, as ChargingSaveScreen passes them on). */
    @JvmField val GRADIENT_START: Long = androidx.compose.ui.graphics.Color(0xFF7C5CFF).value.toLong()
    @JvmField val GRADIENT_END: Long = androidx.compose.ui.graphics.Color(0xFFFF5CA8).value.toLong()
    @JvmField val BUTTON_TEXT: Long = androidx.compose.ui.graphics.Color(0xFF222222).value.toLong()

    /** The switch-language dialog's colours, packed Compose colours as its text and background calls take them. */
    @JvmField val GRAY: Long = androidx.compose.ui.graphics.Color(0xFFB3B3B8).value.toLong()
    @JvmField val OUTLINE: Long = androidx.compose.ui.graphics.Color(0xFF3A3A40).value.toLong()
    @JvmField val ACCENT: Long = androidx.compose.ui.graphics.Color(0xFF7C5CFF).value.toLong()
    @JvmField val BUTTON_SURFACE: Long = androidx.compose.ui.graphics.Color(0xFF2A2A30).value.toLong()
}

/** Modifier.clickable(onClick) (mask 6: enabled, label and role at their defaults). */
object Clicks {
    @JvmStatic fun clickable(modifier: Modifier, onClick: () -> Unit, mask: Int) = modifier.clickable(onClick = onClick)
}

/** derivedStateOf under the name the compiled code calls. */
object LazyProvider {
    @JvmStatic fun derived(calculation: () -> Any?): State<Any?> = derivedStateOf(calculation)
}

/** Modifier.onSizeChanged under the name the compiled code calls. */
object LayoutCallbacks {
    @JvmStatic fun onSizeChanged(modifier: Modifier, onSizeChanged: (IntSize) -> Unit) = modifier.onSizeChanged(onSizeChanged)
}

/** The composition locals the compiled code consumes. */
object CompositionLocals {
    @JvmField val LOCAL_DENSITY = LocalDensity
}

/** The screen's insets (status and navigation bars) as padding. */
object WindowInsetModifiers {
    @JvmStatic fun applyInsets(modifier: Modifier) = modifier.systemBarsPadding()
}

/** A column child's horizontal alignment as the compiled code builds it (new AlignModifier(alignment)): full width, content placed by the alignment. */
class AlignModifier(alignment: Alignment.Horizontal) : Modifier by Modifier.fillMaxWidth().wrapContentWidth(alignment)

/** An IntSize kept in a state by its packed value (width in the high 32 bits, height in the low). */
data class SizeBox(@JvmField val packedValue: Long)

/** Runs a compiled page content (PagerScope, page, composer, changed) inside HorizontalPager. */
@Composable
fun ThemePagerHost(
    state: PagerState, modifier: Modifier, contentPadding: PaddingValues?, pageSpacing: Float, beyondViewportPageCount: Int,
    reverseLayout: Boolean, pageContent: kotlin.jvm.functions.Function4<PagerScope, Int, androidx.compose.runtime.Composer, Int, Unit>,
) {
    HorizontalPager(
        state = state, modifier = modifier, contentPadding = contentPadding ?: PaddingValues(0.dp), pageSpacing = pageSpacing.dp,
        beyondViewportPageCount = beyondViewportPageCount, reverseLayout = reverseLayout,
    ) { page ->
        pageContent.invoke(this, page, androidx.compose.runtime.currentComposer, 0)
    }
}
