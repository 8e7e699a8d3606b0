package unnamed

/** A filter parameter's range (DiyFilterParamSpec): Kotlin's closed float range. */
typealias FloatRange = ClosedFloatingPointRange<Float>

/** The range start..end, under the name DiyFilterParamSpec builds it with. */
fun FloatRangeImpl(start: Float, end: Float): FloatRange = start..end

/** The DIY text fonts: the common fonts of CommonFontRegistry. */
object CommonFonts {
    @JvmStatic
    val fontInfoList get() = CommonFontRegistry.COMMON_FONTS
}

/**
 * The DIY stroke style a user picks (DiyStrokeSavedState.selectedStyle; StrokePreviewViewModel maps the
 * resources' diystroke_style keys solid, double, dash, offset, emoji, dogalas and none onto it).
 */
enum class StrokeStyle {
    None,
    Line,
    Double,
    Dash,
    Shadows,
    Stickers,
    Cut,
}
