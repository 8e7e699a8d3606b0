package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.min
import com.nlf.calendar.Solar

/**
 * Written (the first commit calls these drawings, CalendarRenderer.drawCalendarBitmap from
 * CalendarRenderLambda and CalendarWeekBitmapUtils.loadBitmap from CalendarWeekBitmapLoader, but
 * has no body for them): the calendar widgets' pictures. A colour list draws in its first colour.
 */
object CalendarBitmaps {
    /**
     * The month of date as a grid of 7 columns (Sunday first) under a row of weekday names: each
     * day's number in the day colour, today's in the today colour over the today background (when
     * the template has one); with a lunar show type a second line under the number names the
     * holiday of that day (holidays: the holiday table's entries, name resource to HolidayConfig), else,
     * for the lunar type, its lunar day (初一 … 三十). As wide as width, as tall as the rows need (at most
     * maxHeight); all sizes in pixels.
     */
    fun month(
        date: Date, width: Int, maxHeight: Int, hspacing: Float, holidays: List<*>?,
        weekColors: IntArray, weekTypeface: Typeface, dayColors: IntArray, todayColors: IntArray,
        dayTypeface: Typeface, todayBackground: Bitmap?, dayTextSize: Int, lunarTextSize: Int,
        weekItemHeight: Int, vspacing: Int, lunarShowType: LunarShowType?, weekTextSize: Float,
        lunarPaddingTop: Int, lunarColors: IntArray,
    ): Bitmap? {
        if (width <= 0) return null
        val calendar = Calendar.getInstance().apply { time = date }
        val today = calendar.get(Calendar.DAY_OF_MONTH)
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val lead = (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val rows = (lead + days + 6) / 7
        val cellWidth = (width - hspacing * 6) / 7f
        val numberHeight = dayTextSize * 1.3f
        val secondLine = lunarShowType != null && lunarShowType != LunarShowType.none
        val cellHeight = numberHeight + if (secondLine) lunarPaddingTop + lunarTextSize * 1.2f else 0f
        val contentHeight = ceil(weekItemHeight + rows * (cellHeight + vspacing)).toInt()
        val height = if (maxHeight > 0) min(maxHeight, contentHeight) else contentHeight
        if (height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
        val names = DateFormatSymbols.getInstance().shortWeekdays
        paint.typeface = weekTypeface
        paint.textSize = weekTextSize
        paint.color = weekColors.firstOrNull() ?: android.graphics.Color.BLACK
        for (column in 0 until 7) {
            drawCentered(canvas, paint, names[Calendar.SUNDAY + column], column * (cellWidth + hspacing) + cellWidth / 2, weekItemHeight / 2f)
        }
        val holidayNames = holidayNamesOf(holidays, calendar)
        for (day in 1..days) {
            val index = lead + day - 1
            val left = index % 7 * (cellWidth + hspacing)
            val top = weekItemHeight + vspacing + index / 7 * (cellHeight + vspacing)
            if (day == today && todayBackground != null) {
                val side = min(cellWidth, cellHeight)
                val rect = RectF(left + (cellWidth - side) / 2, top + (cellHeight - side) / 2, left + (cellWidth + side) / 2, top + (cellHeight + side) / 2)
                canvas.drawBitmap(todayBackground, null, rect, Paint(Paint.FILTER_BITMAP_FLAG))
            }
            paint.typeface = dayTypeface
            paint.textSize = dayTextSize.toFloat()
            paint.color = (if (day == today) todayColors else dayColors).firstOrNull() ?: android.graphics.Color.BLACK
            drawCentered(canvas, paint, day.toString(), left + cellWidth / 2, top + numberHeight / 2)
            val holiday = holidayNames[day] ?: if (lunarShowType == LunarShowType.lunar) lunarDayName(calendar, day) else null
            if (secondLine && holiday != null) {
                paint.textSize = lunarTextSize.toFloat()
                paint.color = lunarColors.firstOrNull() ?: paint.color
                drawCentered(canvas, paint, holiday, left + cellWidth / 2, top + numberHeight + lunarPaddingTop + lunarTextSize * 0.6f)
            }
        }
        return bitmap
    }

    /**
     * The week of date as one row of its 7 day names (the template's names when it gives 7, else
     * the locale's short names; Sunday first): today's in the current-week colour over the
     * current-week background (background's value, when a bitmap), the others in colors. As wide as
     * maxSize (dp), as tall as the text needs; spacing (dp) between the names, fontSize in dp.
     */
    fun week(
        date: Date, maxSize: Size, names: List<*>?, colors: IntArray, typeface: Typeface, fontSize: Float,
        currentColors: IntArray, spacing: Float, background: Any?,
    ): Bitmap? {
        val width = WidgetRenderer.dpToPx(maxSize.width.toFloat())
        if (width <= 0) return null
        val gap = WidgetRenderer.dpToPx(spacing).toFloat()
        val textSize = WidgetRenderer.dpToPx(fontSize).toFloat()
        val cellWidth = (width - gap * 6) / 7f
        val cellHeight = textSize * 1.6f
        val maxHeight = WidgetRenderer.dpToPx(maxSize.height.toFloat())
        val height = if (maxHeight > 0) min(maxHeight, ceil(cellHeight).toInt()) else ceil(cellHeight).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; this.typeface = typeface; this.textSize = textSize }
        val labels = names?.takeIf { it.size == 7 }?.map { it.toString() }
            ?: DateFormatSymbols.getInstance().shortWeekdays.drop(Calendar.SUNDAY)
        val current = Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        for (column in 0 until 7) {
            val left = column * (cellWidth + gap)
            if (column == current && background is Bitmap) {
                canvas.drawBitmap(background, null, RectF(left, 0f, left + cellWidth, height.toFloat()), Paint(Paint.FILTER_BITMAP_FLAG))
            }
            paint.color = (if (column == current) currentColors else colors).firstOrNull() ?: android.graphics.Color.BLACK
            drawCentered(canvas, paint, labels[column], left + cellWidth / 2, height / 2f)
        }
        return bitmap
    }

    private fun drawCentered(canvas: Canvas, paint: Paint, text: String, centerX: Float, centerY: Float) {
        canvas.drawText(text, centerX, centerY - (paint.ascent() + paint.descent()) / 2, paint)
    }

    /** The lunar day's name (初一 … 三十) of this month's day. */
    private fun lunarDayName(month: Calendar, day: Int): String {
        val date = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day) }.time
        return LunarMonthNames.names[LunarDate(Solar(date)).lunarDay]
    }

    /** The holidays of this month by day: entries of the holiday table (name resource to HolidayConfig, starting that day). */
    private fun holidayNamesOf(holidays: List<*>?, month: Calendar): Map<Int, String> {
        val names = HashMap<Int, String>()
        holidays?.forEach { holiday ->
            holiday as? Map.Entry<*, *> ?: return@forEach
            val nameRes = holiday.key as? Int ?: return@forEach
            val start = (holiday.value as? HolidayConfig)?.start ?: return@forEach
            val day = Calendar.getInstance().apply { time = Date(start * 1000) }
            if (day.get(Calendar.YEAR) == month.get(Calendar.YEAR) && day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                names[day.get(Calendar.DAY_OF_MONTH)] = AppContextHolder.getContext().getString(nameRes)
            }
        }
        return names
    }
}

/** The calendar-week widget's drawing, under the name CalendarWeekBitmapLoader calls. */
object CalendarWeekBitmapUtils {
    fun loadBitmap(
        calendar: Date, maxSize: Size, weekItems: List<*>, customColors: IntArray, typeface: Typeface, fontScale: Float,
        todayCircleColors: IntArray, todayCircleRadius: Float, drawState: androidx.compose.runtime.MutableState<*>,
    ): Bitmap? = CalendarBitmaps.week(calendar, maxSize, weekItems, customColors, typeface, fontScale, todayCircleColors, todayCircleRadius, drawState.value)
}
