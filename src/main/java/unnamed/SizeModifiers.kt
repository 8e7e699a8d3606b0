/*
 * Puts Compose layout size modifiers behind static calls that take the receiver Modifier first and
 * sizes as Float dp. SizeModifiers does the work: its shared Modifier fields are built once, when
 * the object is first used, and its methods call the foundation extensions directly. The Compose
 * members of ColorTokens3 and ModifierFactory forward to SizeModifiers or reuse its fields, so a
 * change to a SizeModifiers method reaches all three. The heightIn, widthIn, sizeIn and minSize
 * forms pass their bounds through the private dp helper, and of the forms with a mask, widthIn
 * tests bits 0 and 1 and wrapContentSize and wrapContent test bit 0.
 */
package unnamed

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * androidx.compose.foundation.layout's size modifiers (SizeKt) under the names the compiled code calls;
 * sizes are in dp, NaN standing for Dp.Unspecified as in the compiled calls. The `$default` forms end in
 * the library's bit mask of defaulted parameters (bit 0 = first parameter after the modifier).
 */
object SizeModifiers {
    /**
     * One instance, built from the empty Modifier; the four aliases below hold this same object.
     * Sharing it works because chaining onto a Modifier returns a new chain and leaves this one as
     * it is.
     */
    @JvmField val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()
    @JvmField val FILL_SIZE: Modifier = FILL_MAX_SIZE
    @JvmField val FillMax: Modifier = FILL_MAX_SIZE
    @JvmField val fillAll: Modifier = FILL_MAX_SIZE
    @JvmField val fillMaxSize: Modifier = FILL_MAX_SIZE
    /**
     * Full incoming max height (fraction 1f); the three aliases below are this same instance.
     */
    @JvmField val FILL_MAX_HEIGHT: Modifier = Modifier.fillMaxHeight()
    @JvmField val fillMaxHeight: Modifier = FILL_MAX_HEIGHT
    @JvmField val fillHeight: Modifier = FILL_MAX_HEIGHT
    @JvmField val FILL_HEIGHT: Modifier = FILL_MAX_HEIGHT

    /**
     * Fraction defaults to 1f, the full incoming max width.
     */
    @JvmStatic fun fillMaxWidth(modifier: Modifier) = modifier.fillMaxWidth()
    /**
     * Fraction 0.5 gives half the incoming max width; the library requires a fraction in 0..1.
     */
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxSize(modifier: Modifier) = modifier.fillMaxSize()
    @JvmStatic fun fillMaxSize(modifier: Modifier, fraction: Float) = modifier.fillMaxSize(fraction)
    @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float) = modifier.fillMaxHeight(fraction)
    /** fillMaxHeight() on an empty Modifier (the switch-language dialog's buttons). */
    @JvmField val fillMaxHeightElement: Modifier = Modifier.fillMaxHeight()
    /**
     * The value goes straight to .dp, without the dp helper, so 48f becomes a fixed 48.dp height.
     */
    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun fixedHeight(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)
    @JvmStatic fun fixedWidth(modifier: Modifier, width: Float) = modifier.width(width.dp)
    /**
     * One value gives a square, for example 24f makes 24.dp by 24.dp.
     */
    @JvmStatic fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)
    @JvmStatic fun squareSize(modifier: Modifier, size: Float) = modifier.size(size.dp)
    /**
     * Width comes first, then height; the four methods after this one make the same call.
     */
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    @JvmStatic fun sizeWH(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    @JvmStatic fun sizeWidthHeight(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    @JvmStatic fun fixedSize(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    @JvmStatic fun dimensions(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    /** Called with a width and height that fix the size of the box it is drawn in. */
    @JvmStatic fun paddingHorizontalVertical(modifier: Modifier, width: Float, height: Float) = modifier.size(width.dp, height.dp)
    /**
     * Unlike size, requiredSize is not clamped to the parent's constraints, so the content can
     * overflow them.
     */
    @JvmStatic fun requiredSize(modifier: Modifier, size: Float) = modifier.requiredSize(size.dp)
    /**
     * A NaN bound becomes Dp.Unspecified and leaves that side open: min 40f and max NaN give at
     * least 40.dp and no maximum.
     */
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float) = modifier.heightIn(dp(min), dp(max))
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float) = modifier.widthIn(dp(min), dp(max))
    /**
     * Bit 0 of mask drops min and bit 1 drops max, whatever values were passed: mask 2 with min
     * 100f and max 300f gives widthIn(100.dp, Dp.Unspecified), and mask 3 leaves the width
     * unbounded.
     */
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float, mask: Int) =
        modifier.widthIn(if (mask and 1 != 0) Dp.Unspecified else dp(min), if (mask and 2 != 0) Dp.Unspecified else dp(max))
    /** Called with a minimum and maximum width. */
    @JvmStatic fun sizeIn(modifier: Modifier, min: Float, max: Float) = modifier.widthIn(dp(min), dp(max))
    /**
     * defaultMinSize only applies these minimums where the incoming constraints would otherwise
     * leave the layout unconstrained.
     */
    @JvmStatic fun minSize(modifier: Modifier, minWidth: Float, minHeight: Float) = modifier.defaultMinSize(dp(minWidth), dp(minHeight))
    /**
     * Uses the library's default vertical centering.
     */
    @JvmStatic fun wrapContentHeight(modifier: Modifier, mask: Int) = modifier.wrapContentHeight()
    @JvmStatic fun wrapHeight(modifier: Modifier, mask: Int) = modifier.wrapContentHeight()
    @JvmStatic fun wrapContentWidth(modifier: Modifier, mask: Int) = modifier.wrapContentWidth()
    /**
     * The alignment is used only when mask bit 0 is clear and align really is an Alignment;
     * otherwise the content is centered, so mask 1 with Alignment.TopStart still centers.
     */
    @JvmStatic fun wrapContentSize(modifier: Modifier, align: Any?, mask: Int) =
        if (mask and 1 == 0 && align is Alignment) modifier.wrapContentSize(align) else modifier.wrapContentSize()
    @JvmStatic fun wrapContent(modifier: Modifier, align: Any?, mask: Int) =
        if (mask and 1 == 0 && align is Alignment) modifier.wrapContentSize(align) else modifier.wrapContentSize()
    /**
     * The library expects alpha in 0..1; 0.5f draws the content at half opacity.
     */
    @JvmStatic fun alpha(modifier: Modifier, alpha: Float) = modifier.alpha(alpha)

    /**
     * NaN becomes Dp.Unspecified, which the *In and defaultMinSize modifiers read as no bound; any
     * other value is taken as dp.
     */
    private fun dp(value: Float) = if (value.isNaN()) Dp.Unspecified else value.dp
}

/** The same size modifiers under another name the compiled code gives them. */
object ColorTokens3 {
    /**
     * Same instance as SizeModifiers.FILL_MAX_SIZE; each alias below is that object again.
     */
    @JvmField val FILL_MAX_SIZE: Modifier = SizeModifiers.FILL_MAX_SIZE
    @JvmField val PADDING: Modifier = FILL_MAX_SIZE
    @JvmField val fillMaxSize: Modifier = FILL_MAX_SIZE
    @JvmField val fillMaxSizeModifier: Modifier = FILL_MAX_SIZE
    @JvmField val fillModifier: Modifier = FILL_MAX_SIZE
    @JvmField val FILL: Modifier = FILL_MAX_SIZE
    @JvmField val modifier: Modifier = FILL_MAX_SIZE
    @JvmField val MODIFIER: Modifier = FILL_MAX_SIZE
    @JvmField val defaultModifier: Modifier = FILL_MAX_SIZE
    /**
     * Same instance as SizeModifiers.FILL_MAX_HEIGHT.
     */
    @JvmField val FILL_MAX_HEIGHT: Modifier = SizeModifiers.FILL_MAX_HEIGHT
    @JvmField val fillMaxHeightModifier: Modifier = FILL_MAX_HEIGHT

    /**
     * Only the fraction form exists here; pass 1f for full width.
     */
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = SizeModifiers.fillMaxWidth(modifier, fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float) = SizeModifiers.fillMaxWidth(modifier, fraction)
    @JvmStatic fun fraction(modifier: Modifier, fraction: Float) = SizeModifiers.fillMaxWidth(modifier, fraction)
    @JvmStatic fun height(modifier: Modifier, height: Float) = SizeModifiers.height(modifier, height)
    @JvmStatic fun width(modifier: Modifier, width: Float) = SizeModifiers.width(modifier, width)
    @JvmStatic fun size(modifier: Modifier, size: Float) = SizeModifiers.size(modifier, size)
    @JvmStatic fun squareSize(modifier: Modifier, size: Float) = SizeModifiers.size(modifier, size)
    @JvmStatic fun sized(modifier: Modifier, size: Float) = SizeModifiers.size(modifier, size)
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float) = SizeModifiers.size(modifier, width, height)
    @JvmStatic fun sized(modifier: Modifier, width: Float, height: Float) = SizeModifiers.size(modifier, width, height)
    @JvmStatic fun withSize(modifier: Modifier, width: Float, height: Float) = SizeModifiers.size(modifier, width, height)
    @JvmStatic fun requiredSize(modifier: Modifier, size: Float) = SizeModifiers.requiredSize(modifier, size)
    /**
     * Forwards to SizeModifiers.sizeIn, so it bounds the width only.
     */
    @JvmStatic fun sizeIn(modifier: Modifier, min: Float, max: Float) = SizeModifiers.sizeIn(modifier, min, max)
    /**
     * No mask, so NaN is the only way to leave a bound open.
     */
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float) = SizeModifiers.widthIn(modifier, min, max)
    @JvmStatic fun wrapContentHeight(modifier: Modifier, mask: Int) = SizeModifiers.wrapContentHeight(modifier, mask)
    @JvmStatic fun wrapContentSize(modifier: Modifier, align: Any?, mask: Int) = SizeModifiers.wrapContentSize(modifier, align, mask)
    /**
     * Passes a null alignment, so the content is always centered.
     */
    @JvmStatic fun wrapContent(modifier: Modifier, mask: Int) = SizeModifiers.wrapContentSize(modifier, null, mask)
    @JvmStatic fun alpha(modifier: Modifier, alpha: Float) = SizeModifiers.alpha(modifier, alpha)
}

/** The same size modifiers under a third name. */
object ModifierFactory {
    /** A Glance place's offset in its box (the analog clock's): start x, top y. */
    @JvmStatic fun offsetBy(x: Float, y: Float, mask: Int): androidx.glance.GlanceModifier = LayoutExtras.absoluteOffset(x, y, mask)

    /**
     * Same instance as SizeModifiers.FILL_MAX_SIZE.
     */
    @JvmField val FILL_MAX_SIZE: Modifier = SizeModifiers.FILL_MAX_SIZE

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = SizeModifiers.fillMaxWidth(modifier, fraction)
    @JvmStatic fun height(modifier: Modifier, height: Float) = SizeModifiers.height(modifier, height)
    /**
     * NaN for either bound leaves that side open, as in SizeModifiers.heightIn.
     */
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float) = SizeModifiers.heightIn(modifier, min, max)
    @JvmStatic fun size(modifier: Modifier, size: Float) = SizeModifiers.size(modifier, size)
    @JvmStatic fun sizeOf(modifier: Modifier, width: Float, height: Float) = SizeModifiers.size(modifier, width, height)
    /**
     * Mask bits mean what they do in SizeModifiers.widthIn: bit 0 drops min and bit 1 drops max.
     */
    @JvmStatic fun widthIn(modifier: Modifier, min: Float, max: Float, mask: Int) = SizeModifiers.widthIn(modifier, min, max, mask)
}
