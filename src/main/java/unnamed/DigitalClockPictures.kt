package unnamed

import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.DigitalClockPlaceEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Written: a digital clock place on the home-screen widget. The first commit's clock renderer
 * (WidgetRenderUtils2.DigitalClockPlace and its ClockTextElement) is a Compose UI layout, the
 * editor's preview, which a Glance widget cannot host; this lays the clock's three lines as it does
 * (the week-day line topOffset above the middle, the time in the middle, the date line bottomOffset
 * below it), each line the first commit's text picture (TextLineBitmaps.renderSingleLineTextBitmap)
 * carrying its text as description.
 */
object DigitalClockPictures {
    private val template = Regex("\\$\\{([\\S\\s]*?)\\}")

    /**
     * A clock line's text at date: a "${pattern}" line (a running TextClock in the editor's preview)
     * is the date in that pattern, any other line has its placeholders resolved (DateTemplates.format).
     */
    @JvmStatic
    fun textOf(text: String, date: Date): String {
        val pattern = template.find(text)?.groupValues?.get(1)
            ?: return StatusResolver.resolve(text, date, null)
        return runCatching { SimpleDateFormat(pattern, Locale.getDefault()).format(date) }.getOrDefault(pattern)
    }

    @Composable
    fun Place(place: DigitalClockPlaceEntity, widgetSize: Size, date: Date, scale: Double) {
        val clockSize = if (Size.isUnset(place.size)) widgetSize else place.size
        val top = maxOf(0.0, clockSize.height / 2.0 - place.topOffset - place.weekDayFontSize / 2.0f) * scale
        val bottom = maxOf(0.0, clockSize.height / 2.0 + place.bottomOffset - place.yearMonthDayFontSize / 2.0f) * scale
        val origin = GlanceModifier.padding(start = (place.origin.x * scale).dp, top = (place.origin.y * scale).dp)
        Box(origin) {
            Box(GlanceModifier.size((clockSize.width * scale).dp, (clockSize.height * scale).dp)) {
                Box(GlanceModifier.fillMaxWidth().padding(top = top.dp), contentAlignment = Alignment.TopCenter) {
                    Line(place.weekDay, place.weekDayColor, place.weekDayFontSize, place.weekDayFont, clockSize, date, scale)
                }
                Box(GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Line(place.hourAndMinute, place.hourAndMinuteColor, place.hourAndMinuteFontSize, place.hourAndMinuteFont, clockSize, date, scale)
                }
                Box(GlanceModifier.fillMaxWidth().padding(top = bottom.dp), contentAlignment = Alignment.TopCenter) {
                    Line(place.yearMonthDay, place.yearMonthDayColor, place.yearMonthDayFontSize, place.yearMonthDayFont, clockSize, date, scale)
                }
            }
        }
    }

    /** One line's picture at its text's size (nothing for an empty line). */
    @Composable
    private fun Line(text: String, colors: List<android.graphics.Color>, fontSize: Float, font: String?, clockSize: Size, date: Date, scale: Double) {
        val context = LocalContext.current
        val shown = textOf(text, date)
        val typeface = font?.let { CommonFontRegistry.findTypeface(context, it) } ?: Typeface.DEFAULT
        val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (fontSize * scale).toFloat(), context.resources.displayMetrics)
        val bitmap: Bitmap = TextLineBitmaps.renderSingleLineTextBitmap(
            shown, textSize, colors.map { it.toArgb() }, typeface,
            WidgetRenderer.dpToPx((clockSize.width * scale).toFloat()), WidgetRenderer.dpToPx((clockSize.height * scale).toFloat()),
        ) ?: return
        Image(ImageProvider(bitmap), shown, GlanceModifier.size(WidgetRenderer.pxToDp(bitmap.width).dp, WidgetRenderer.pxToDp(bitmap.height).dp))
    }
}
