/*
 * Pins a saved widget whose layout has one calendar or calendarWeek place, waits for its bitmap
 * under widget id 7 and reads the pixels by colour. Each role (weekday names, days, today, lunar
 * days) gets its own pure colour, so xsOf finds where that role was drawn. columnOf turns today's
 * pixels into one of seven columns, which is compared with today's weekday.
 */
package com.dalsaren.worldroid.receiver

import android.graphics.Bitmap
import android.graphics.Color
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import unnamed.AppContextHolder
import unnamed.TestWork

/** A pinned widget's calendar places are drawn by the first commit's calendar renderers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarWidgetRenderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Both are set before each test, ahead of any pin.
        AppContextHolder.application = context
        TestWork.init(context)
    }

    @Test
    fun aCalendarShowsTheMonthWithTodayInItsWeekdayColumn() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"calendar","size":{"x":150,"y":150},"alignment":"center",
                "content":{"weekColor":"#FFFF0000","dayColor":"#FF0000FF","todayColor":"#FF00FF00","fontSize":"12","weekItemHeight":"20"}}]""",
        )
        val month = TestWidgets.awaitBitmaps(context, 7).single()

        assertTrue("weekday names", xsOf(month, Color.RED).isNotEmpty())
        assertTrue("days", xsOf(month, Color.BLUE).isNotEmpty())
        // Today's column counts from Sunday, as todayColumn does.
        assertEquals(todayColumn(), columnOf(month, xsOf(month, Color.GREEN)))
    }

    @Test
    fun aLunarCalendarNamesEachDaysLunarDayUnderItsNumber() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"calendar","size":{"x":150,"y":150},"alignment":"center",
                "content":{"dayColor":"#FF0000FF","lunarColor":"#FFFF00FF","lunarShowType":"lunar","fontSize":"12","lunarFontSize":"8","weekItemHeight":"20"}}]""",
        )
        val month = TestWidgets.awaitBitmaps(context, 7).single()

        assertTrue("lunar days", xsOf(month, Color.MAGENTA).isNotEmpty())
    }

    @Test
    fun aWideCalendarIsNoTallerThanItsPlace() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"calendar","size":{"x":300,"y":60},"alignment":"center",
                "content":{"weekColor":"#FFFF0000","dayColor":"#FF0000FF","fontSize":"12","weekItemHeight":"20"}}]""",
        )
        val month = TestWidgets.awaitBitmaps(context, 7).single()

        // A 300 x 60 place is five times as wide as high; the check allows 5 pixels of slack, so a
        // 300-wide bitmap may be up to 61 high.
        assertTrue("a 300 x 60 place drew ${month.width} x ${month.height}", month.height * 5 <= month.width + 5)
    }

    @Test
    fun aCalendarWeekMarksTodayAmongItsDayNames() {
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"calendarWeek","size":{"x":150,"y":30},"alignment":"center",
                "content":{"weekColor":"#FF0000FF","currentWeekColor":"#FF00FF00","fontSize":"12","weekNames":"S,M,T,W,T,F,S"}}]""",
        )
        val week = TestWidgets.awaitBitmaps(context, 7).single()

        assertTrue("other days", xsOf(week, Color.BLUE).isNotEmpty())
        assertEquals(todayColumn(), columnOf(week, xsOf(week, Color.GREEN)))
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and SUNDAY is 1, so this gives 0 for
     * Sunday through 6 for Saturday.
     */
    private fun todayColumn() = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY

    /** The column (of 7) the drawn pixels' middle falls in. */
    private fun columnOf(bitmap: Bitmap, xs: List<Int>): Int {
        // Failing here first keeps an empty list from averaging to NaN, which toInt would turn
        // into column 0.
        assertTrue("today is drawn", xs.isNotEmpty())
        // With a 350-wide bitmap each column is 50 wide; pixels averaging at x 175 give 3.5, which
        // truncates to column 3.
        return (xs.average() / (bitmap.width / 7.0)).toInt()
    }

    /** The x of every well covered pixel of this colour. */
    private fun xsOf(bitmap: Bitmap, colour: Int): List<Int> {
        val xs = ArrayList<Int>()
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) {
            val pixel = bitmap.getPixel(x, y)
            // Alpha above 160 leaves out faint anti-aliased edges. Color.rgb rebuilds the pixel
            // fully opaque, so it can equal the opaque Color constants.
            if (Color.alpha(pixel) > 160 && Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel)) == colour) xs.add(x)
        }
        return xs
    }
}
