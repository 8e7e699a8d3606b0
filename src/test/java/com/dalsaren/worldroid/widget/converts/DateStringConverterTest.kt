/*
 * Checks the date converter's string outputs for fixed days and times, each read through
 * dynamicCall by key name. The lunar date and moon phase are checked on one day. The days left to
 * the next holiday are checked with and without a holiday table. Clock fields are checked for an
 * afternoon time.
 */
package com.dalsaren.worldroid.widget.converts

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.FestivalCalendar

class DateStringConverterTest {
    /**
     * Builds local midnight in the JVM's default zone, so day counts between two such dates are
     * whole days whatever zone the test runs in.
     */
    private fun day(year: Int, month: Int, day: Int): Date =
        Date.from(LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant())

    @Test
    fun theMidAutumnDayIsTheFifteenthOfTheEighthLunarMonthAndAFullMoon() {
        val midAutumn = DateStringConverter(day(2026, 9, 25))
        assertEquals("八月十五", midAutumn.dynamicCall("lunarMonthDay"))
        // The converter returns the moon phase as a numeric string; "4" is what it gives on this
        // full-moon day.
        assertEquals("4", midAutumn.dynamicCall("moonPhaseStatus"))
    }

    @Test
    fun theNextHolidayIsTheHolidayTablesWhenItHasOneElseTheNearestFestival() {
        // From 20 September 2026 the nearest festival is Mid-Autumn (25 September); a table naming only National Day wins.
        assertEquals("5", DateStringConverter(day(2026, 9, 20)).dynamicCall("nextVocationRemainDays"))
        // The table holds epoch seconds. Here it is a start and an end seven days later (7 ×
        // 86400).
        val nationalDay = day(2026, 10, 1).time / 1000
        val table = FestivalCalendar.parseCachedDates("""{"guo_qing":[$nationalDay,${nationalDay + 7 * 86400}]}""")
        // The table's National Day beats the nearer Mid-Autumn: 20 September to 1 October is 11
        // days, against 5 to 25 September.
        assertEquals("11", DateStringConverter(day(2026, 9, 20), null, table).dynamicCall("nextVocationRemainDays"))
    }

    @Test
    fun anAfternoonTimeReadsOnTheTwentyFourHourClock() {
        // 15:07:09 local time, to show that hours are not folded to a 12-hour clock.
        val afternoon = DateStringConverter(Date.from(LocalDate.of(2026, 9, 20).atTime(15, 7, 9).atZone(ZoneId.systemDefault()).toInstant()))
        assertEquals("15:07", afternoon.dynamicCall("hourMinute"))
        assertEquals("15:07:09", afternoon.dynamicCall("hourMinuteSecond"))
        assertEquals("15", afternoon.dynamicCall("hourInt"))
    }
}
