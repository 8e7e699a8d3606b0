/*
 * Turns plain float dp values and bit masks into Compose padding modifiers and PaddingValues. Most
 * entries in the three objects forward to symmetric, sides or values in PaddingModifiers, which
 * pass each side through given: a side whose mask bit is set becomes 0 dp, otherwise the float is
 * used as dp. Overloads without a mask pass 0, so every value counts; PaddingFactory's
 * paddingValuesDefault tests its mask itself instead of using given.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * androidx.compose.foundation.layout's padding modifiers (PaddingKt) under the names the compiled code
 * calls; values in dp. The `$default` forms end in the library's bit mask of defaulted parameters
 * (bit 0 = first value after the modifier), a defaulted padding being 0 dp.
 */
object PaddingModifiers {
    /**
     * Takes already built PaddingValues, so no mask applies; paddingFrom gives the same result.
     */
    @JvmStatic fun padding(modifier: Modifier, values: PaddingValues) = modifier.padding(values)
    @JvmStatic fun paddingFrom(modifier: Modifier, values: PaddingValues) = modifier.padding(values)
    /**
     * One value pads all four sides equally, e.g. 12f gives 12 dp on each; paddingAll is
     * identical.
     */
    @JvmStatic fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    /**
     * Mask 0 is passed, so both values are used; e.g. (16f, 8f) pads 16 dp left and right and 8 dp
     * top and bottom.
     */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = symmetric(modifier, horizontal, vertical, 0)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float) = symmetric(modifier, horizontal, vertical, 0)
    /**
     * These five masked forms differ only in name and all route to symmetric: bit 1 zeroes
     * horizontal, bit 2 zeroes vertical, so mask 3 yields no padding.
     */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetricDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun paddingDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = symmetric(modifier, horizontal, vertical, mask)
    /**
     * Values go in start, top, end, bottom order, the order Modifier.padding takes, so start and
     * end follow layout direction rather than left and right.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = sides(modifier, start, top, end, bottom, 0)
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = sides(modifier, start, top, end, bottom, 0)
    /**
     * Bits 1, 2, 4 and 8 zero start, top, end and bottom; e.g. mask 5 with (4f, 6f, 4f, 6f) keeps
     * only 6 dp top and bottom.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = sides(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = sides(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingEdgesDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = sides(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = sides(modifier, start, top, end, bottom, mask)
    /**
     * Builds PaddingValues instead of a modifier, with symmetric's bits: 1 for horizontal, 2 for
     * vertical.
     */
    @JvmStatic fun paddingValuesDefaults(horizontal: Float, vertical: Float, mask: Int) = values(horizontal, vertical, mask)

    /** Modifier.padding(horizontal, vertical), a defaulted side being 0 dp. */
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) =
        modifier.padding(horizontal = given(horizontal, mask, 1).dp, vertical = given(vertical, mask, 2).dp)

    /** Modifier.padding(start, top, end, bottom), a defaulted side being 0 dp. */
    @JvmStatic fun sides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.padding(given(start, mask, 1).dp, given(top, mask, 2).dp, given(end, mask, 4).dp, given(bottom, mask, 8).dp)

    /** PaddingValues(horizontal, vertical), a defaulted side being 0 dp. */
    @JvmStatic fun values(horizontal: Float, vertical: Float, mask: Int) =
        PaddingValues(horizontal = given(horizontal, mask, 1).dp, vertical = given(vertical, mask, 2).dp)

    /** PaddingValues(start, top, end, bottom), a defaulted side being 0 dp. */
    @JvmStatic fun sideValues(start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        PaddingValues(given(start, mask, 1).dp, given(top, mask, 2).dp, given(end, mask, 4).dp, given(bottom, mask, 8).dp)

    /**
     * Parses as (mask and bit) != 0, since named infix functions bind tighter than !=. A set bit
     * discards the value: given(10f, 3, 2) returns 0f, while given(10f, 1, 2) returns 10f.
     */
    private fun given(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) 0f else value
}

/** The same padding modifiers under another name the compiled code gives them. */
object Paddings {
    /**
     * all and paddingAll here are interchangeable.
     */
    @JvmStatic fun all(modifier: Modifier, all: Float) = PaddingModifiers.paddingAll(modifier, all)
    @JvmStatic fun paddingAll(modifier: Modifier, all: Float) = PaddingModifiers.paddingAll(modifier, all)
    /**
     * Passes mask 0, so all four values are used; only and padding take a mask with the same bits
     * as sides.
     */
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = PaddingModifiers.sides(modifier, start, top, end, bottom, 0)
    @JvmStatic fun only(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sides(modifier, start, top, end, bottom, mask)
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sides(modifier, start, top, end, bottom, mask)
    /**
     * Both symmetric forms here use bit 1 for horizontal and bit 2 for vertical.
     */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    @JvmStatic fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    /**
     * These three values forms build PaddingValues, not a modifier.
     */
    @JvmStatic fun paddingValues(horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.values(horizontal, vertical, mask)
    @JvmStatic fun symmetricValues(horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.values(horizontal, vertical, mask)
    @JvmStatic fun values(horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.values(horizontal, vertical, mask)
}

/** The same padding modifiers under a third name. */
object PaddingFactory {
    /**
     * Takes no mask, so all four sides keep their values; paddingDefault forwards its mask to
     * sides.
     */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) = PaddingModifiers.sides(modifier, start, top, end, bottom, 0)
    @JvmStatic fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = PaddingModifiers.sides(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float) = PaddingModifiers.symmetric(modifier, horizontal, vertical, 0)
    /**
     * This mask uses symmetric's bits, unlike paddingValuesDefault, which reads only bit 2; with
     * mask 1, this form zeroes horizontal but paddingValuesDefault keeps it.
     */
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = PaddingModifiers.symmetric(modifier, horizontal, vertical, mask)
    /** Modifier.clickable(onClick). */
    @JvmStatic fun clickable(modifier: Modifier, onClick: () -> Unit, mask: Int) = modifier.then(Modifier.clickable(onClick = onClick))
    /** PaddingValues(horizontal.dp, vertical.dp); mask bit 2 leaves vertical at 0. */
    @JvmStatic fun paddingValuesDefault(mask: Int, horizontal: Float, vertical: Float): androidx.compose.foundation.layout.PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(horizontal = horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)
    /** material3's Button(onClick, modifier, enabled, shape, colors, contentPadding, content). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ActionButton(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape,
        colors: androidx.compose.material3.ButtonColors, elevation: Any? = null, border: Any? = null,
        contentPadding: androidx.compose.foundation.layout.PaddingValues,
        content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    ) = androidx.compose.material3.Button(onClick, modifier, enabled, shape, colors, contentPadding = contentPadding, content = content)
}
