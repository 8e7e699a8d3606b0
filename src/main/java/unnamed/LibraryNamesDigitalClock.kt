package unnamed

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextClock
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.DigitalClockPlaceEntity
import java.util.Date

/*
 * Written: the names the first commit's editor digital clock (DigitalClockContent: DigitalClockPlace,
 * ClockTextElement) calls that nothing declares.
 */

/** foundation's offset(x.dp, y.dp). */
object MiscUtils {
    @JvmStatic
    fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)
}

/** A clock line's placeholders resolved at the date (the place rules' StatusResolver). */
object DateTemplates {
    @JvmStatic
    fun format(text: String, date: Date): String = StatusResolver.resolve(text, date, null)
}

/** The AndroidView factories of the editor preview (no first-commit body): 10 is a clock line's TextClock. */
class TaggedViewFactory(val id: Int) : (Context) -> View {
    override fun invoke(context: Context): View = TextClock(context)
}

/**
 * A "${pattern}" clock line's TextClock (no first-commit body): the pattern as both its 12- and
 * 24-hour format, the line's font size times density, its first colour.
 */
class ClockTextViewUpdater(
    val expression: String?,
    val fontSize: Float,
    val density: Double,
    val colors: List<*>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val clock = view as TextClock
        clock.format12Hour = expression
        clock.format24Hour = expression
        clock.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize * density).toFloat())
        (colors.firstOrNull() as? Color)?.let { clock.setTextColor(it.toArgb()) }
    }
}

/** DigitalClockPlace's restart (no first-commit body): the place again, with the caller's flags. */
class DigitalClockRestart(
    val elementConfig: DigitalClockPlaceEntity,
    val widgetSize: Size,
    val date: Date,
    val density: Double,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        DigitalClockContent.DigitalClockPlace(elementConfig, widgetSize, date, density, composer, WidgetRenderUtils.updateChangedFlags(changed or 1))
}

/** ClockTextElement's restart (no first-commit body): the line again, with the caller's flags. */
class ClockTextRestart(
    val modifier: Modifier,
    val widgetSize: Size,
    val density: Double,
    val text: String,
    val colors: List<*>,
    val fontSize: Float,
    val font: String?,
    val date: Date,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        DigitalClockContent.ClockTextElement(
            modifier, widgetSize, density, text, colors, fontSize, font, date, composer, WidgetRenderUtils.updateChangedFlags(changed or 1),
        )
}

/** BoxScope's Modifier.align(alignment) in the call form the compiled code uses. */
fun androidx.compose.foundation.layout.BoxScope.align(modifier: Modifier, alignment: androidx.compose.ui.Alignment): Modifier =
    with(this) { modifier.align(alignment) }

/** The empty modifier (the object EmptyModifier) under the name the compiled Kotlin reads (Java's EmptyModifier.INSTANCE). */
val EmptyModifier.INSTANCE: Modifier get() = this
