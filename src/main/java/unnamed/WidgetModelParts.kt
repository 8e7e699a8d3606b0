package unnamed

import android.graphics.Color
import com.dalsaren.worldroid.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.other.UnitPointEntity
import kotlin.reflect.KProperty

// Small value helpers the widget places use while reading their config.json strings.

/** A Compose state that a place property can delegate to (`var text by DelegateFactory.stateOf("")`). */
class StateDelegate<T>(private val state: MutableState<T>) : MutableState<T> by state {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = state.value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        state.value = value
    }
}

object DelegateFactory {
    /** mutableStateOf(value), as control_theme_install's wallpaper page calls it. */
    @JvmStatic
    @JvmName("mutableStateOf")
    fun newState(value: Any?): androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> stateOf(value: T): StateDelegate<T> = StateDelegate(mutableStateOf(value))
}

/**
 * Colour strings of config.json and customize: one colour ("#RRGGBB", "#AARRGGBB") or several for
 * a gradient, separated by commas; pieces that are no colour are left out.
 */
object ColorListParser {
    @JvmStatic
    fun parseColor(text: String): Color? =
        runCatching { Color.valueOf(Color.parseColor(text.trim())) }.getOrNull()

    @JvmStatic
    fun parseColors(text: String): List<Color> =
        text.split(',', '|').filter { it.isNotBlank() }.mapNotNull { parseColor(it) }

    @JvmStatic
    fun parse(text: String): List<Color> = parseColors(text)

    @JvmStatic
    fun parseColorList(text: String): List<Color> = parseColors(text)

    /** Compose's rememberComposableLambda, as the chat-picture place wraps its bubble. */
    @JvmStatic
    fun wrap(key: Int, block: Any, composer: androidx.compose.runtime.Composer) = ComposableLambdas.rememberComposableLambda(key, block, composer)
}

fun String.parseColorList(): List<Color> = ColorListParser.parseColors(this)

fun String.parseAllValues(): List<Color> = ColorListParser.parseColors(this)

/** A gradient point by name ("top", "bottomTrailing") or as "x,y" unit coordinates. */
fun String.parseUnitPoint(): UnitPointEntity? {
    when (trim()) {
        "top" -> return UnitPointEntity.top
        "bottom" -> return UnitPointEntity.bottom
        "leading" -> return UnitPointEntity.leading
        "trailing" -> return UnitPointEntity.trailing
        "topLeading" -> return UnitPointEntity.topLeading
        "topTrailing" -> return UnitPointEntity.topTrailing
        "bottomLeading" -> return UnitPointEntity.bottomLeading
        "bottomTrailing" -> return UnitPointEntity.bottomTrailing
        "center" -> return UnitPointEntity.center
    }
    val parts = split(',').map { it.trim().toFloatOrNull() }
    if (parts.size != 2 || parts[0] == null || parts[1] == null) return null
    return UnitPointEntity(parts[0]!!, parts[1]!!)
}

/** Sizes and numbers of config.json: a size is "width,height" (or "widthxheight"). */
object SizeParser {
    @JvmStatic
    fun parseSize(text: String?): Size? {
        val parts = text?.split(',', 'x', '*')?.map { it.trim().toDoubleOrNull() } ?: return null
        if (parts.size != 2 || parts[0] == null || parts[1] == null) return null
        return Size(parts[0]!!, parts[1]!!)
    }

    @JvmStatic
    fun parseDouble(text: String): Double? = text.trim().toDoubleOrNull()
}

object MathUtils {
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun roundToInt(value: Float): Int = Math.round(value)

    /** kotlin.ranges' step and until, as Java calls them. */
    @JvmStatic
    fun step(step: Int, range: IntProgression): IntProgression = range step step

    @JvmStatic
    fun until(start: Int, end: Int): IntRange = start until end
}

/** The enum constant of this name, or the constant "none" of that enum when there is none. */
inline fun <reified T : Enum<T>> String?.parseEnumOrNone(): T =
    enumValues<T>().firstOrNull { it.name == this } ?: enumValues<T>().first { it.name == "none" }

/** Where a component sits in its container (config.json "alignment"). */
enum class AlignmentType {
    topLeading,
    top,
    topTrailing,
    leading,
    center,
    trailing,
    bottomLeading,
    bottom,
    bottomTrailing,
}

/** Album layouts: one or two lines of photos. */
enum class AlbumCategory {
    oneLineAlbum,
    twoLineAlbum,
}

/** The carousel/album styles; a tap steps them as EmptyPlusMinusAction says. */
enum class AlbumSubCategory {
    first,
    second,
    third,
    fourth,
    fifth,
    sixth,
    seventh,
}

/** What a plus/minus place's button does. */
enum class ActionKind {
    plus,
    minus,
    auto,
    unknow,
}

enum class AlbumEvent {
    click,
    auto,
    unknow,
}

enum class WeekNameType {
    standard,
    short,
    letter,
}

enum class TextDirection {
    horizontal,
    vertical,
}

enum class LunarShowType {
    none,
    lunar,
    holiday,
}

enum class CropDirection {
    horizontal,
    vertical,
}

/** The phases of the moon, by the image names a moon-phase widget uses for them and their shown names. */
enum class MoonPhase(val value: String, val labelRes: Int) {
    NEW("moon_new", R.string.moon_phase_new),
    WAXING_CRESCENT("moon_waxing_crescent", R.string.moon_phase_waxing_crescent),
    FIRST_QUARTER("moon_first_quarter", R.string.moon_phase_first_quarter),
    WAXING_GIBBOUS("moon_waxing_gibbous", R.string.moon_phase_waxing_gibbous),
    FULL_MOON("moon_full", R.string.moon_phase_full),
    WANING_GIBBOUS("moon_waning_gibbous", R.string.moon_phase_waning_gibbous),
    LAST_QUARTER("moon_last_quarter", R.string.moon_phase_last_quarter),
    WANING_CRESCENT("moon_waning_crescent", R.string.moon_phase_waning_crescent),
}

/** A friend-widget status: no friend yet, no picture yet, or normal. */
enum class RoleStatus {
    normal,
    noFriend,
    noPicture,
}
