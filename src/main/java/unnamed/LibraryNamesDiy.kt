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

/** kotlin.collections' listOf over an array, as compiled Java calls it. */
object ListFactory {
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.asList()

    @JvmStatic
    fun <T> copyList(list: List<T>): List<T> = list.toList()
}

/** Small helpers the compiled DIY code calls under this merged name. */
object TutorialScreen {
    /** The float stored under key as a string, or def when it is missing or no number. */
    @JvmStatic
    fun getFloatOrDefault(params: Map<String, String>, key: String, def: Float): Float = params[key]?.toFloatOrNull() ?: def
}

/** A Compose state's value, read as the compiled pieces call it (TextEditCallback). */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
