/*
 * Holds six padding sides: absolute left and right, relative start and end, plus top and bottom.
 */
package unnamed

data class PaddingModifier(
    val left: PaddingDimension,
    val start: PaddingDimension,
    val top: PaddingDimension,
    val right: PaddingDimension,
    val end: PaddingDimension,
    val bottom: PaddingDimension,
) : LayoutModifierBase {
    /**
     * A relative-only form. Left and right both get PaddingDimension(3, 0.0f), and the other four
     * sides are taken as given.
     */
    constructor(
        start: PaddingDimension, top: PaddingDimension,
        end: PaddingDimension, bottom: PaddingDimension
    ) : this(PaddingDimension(3, 0.0f), start, top, PaddingDimension(3, 0.0f), end, bottom)
}
