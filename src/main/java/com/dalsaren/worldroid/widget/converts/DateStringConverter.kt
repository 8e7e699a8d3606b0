/*
 * Turns one Date into the small strings a widget shows, such as padded clock parts, month and
 * weekday names, lunar dates, moon phases, days to the next holiday and time left in the month or
 * year. Most members copy the date into a fresh Calendar in the default time zone. A few use
 * java.time in the system zone, or SimpleDateFormat in the default locale. dynamicCall lets a
 * caller pick any of them by name through Kotlin reflection. The lunar, moon phase and holiday
 * members hand off to LunarDate and HolidayLookup, and the named ones read string resources
 * through AppContextHolder, so a context must be set there before they run.
 */
package com.dalsaren.worldroid.widget.converts

import androidx.annotation.Keep
import com.dalsaren.worldroid.widget.entity.widget.WidgetAttendantEntity
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.AppContextHolder
import unnamed.HolidayConfig
import unnamed.HolidayLookup
import unnamed.LunarDate
import unnamed.LunarMonthNames
import unnamed.MoonPhase
import com.nlf.calendar.Solar
import unnamed.arrayItemAt

@Keep
class DateStringConverter @Keep constructor(
    val date: Date,
    val attenant: WidgetAttendantEntity? = null,
    val holidayConfigureMap: Map<Int, HolidayConfig>? = null
) {

    @Keep
    fun chineseMonth(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH counts from zero, so January reads index 0, the first entry. If the
        // lookup gives null, orEmpty turns it into an empty string.
        return arrayItemAt(
            calendar.get(Calendar.MONTH),
            arrayOf(
                "一",
                "二",
                "三",
                "四",
                "五",
                "六",
                "七",
                "八",
                "九",
                "十",
                "十一",
                "十二"
            )
        ).orEmpty()
    }

    @Keep
    fun day(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Locale.US keeps the digits ASCII, and %02d pads single digits, so the 5th gives "05".
        return String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH))
    }

    @Keep
    fun dayInt(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_MONTH).toString()
    }

    // Looks up a member of this class by name and calls it; unknown names are returned unchanged
    @Keep
    fun dynamicCall(function: String): String {
        // call(this) supplies only the receiver, so only members that take no arguments and return
        // a String fit here; if several share a name, the first one found wins.
        val customFuntion = DateStringConverter::class.members.firstOrNull {
            it.name == function
        }
        return customFuntion?.call(this) as String? ?: function
    }

    @Keep
    fun hour(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return String.format(Locale.US, "%02d", calendar.get(Calendar.HOUR_OF_DAY))
    }

    @Keep
    fun hour12(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.HOUR runs from 0 to 11, so both 00:30 and 12:30 show as "12".
        val hour = calendar.get(Calendar.HOUR).let { if (it == 0) 12 else it }
        return String.format(Locale.US, "%02d", hour)
    }

    @Keep
    fun hourInt(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.HOUR_OF_DAY).toString()
    }

    @Keep
    fun hourMinute(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The 24-hour field is used here, so 15:07 gives "15:07" and 03:07 gives "03:07".
        return String.format(
            Locale.US,
            "%02d:%02d",
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)
        )
    }

    @Keep
    fun hourMinuteSecond(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return String.format(
            Locale.US,
            "%02d:%02d:%02d",
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)
        )
    }

    @Keep
    fun hourOnesDigit(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // This uses the 24-hour field, so at 15:xx the ones digit is 5 and the tens digit (below)
        // is 1.
        return (calendar.get(Calendar.HOUR_OF_DAY) % 10).toString()
    }

    @Keep
    fun hourTensDigit(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return (calendar.get(Calendar.HOUR_OF_DAY) / 10).toString()
    }

    @Keep
    fun longMonth(): String {
        // Full month name in the device's default locale, so the output language follows the
        // system settings.
        return SimpleDateFormat("MMMM", Locale.getDefault()).format(date)
    }

    @Keep
    fun lunarMonthDay(): String {
        val lunar = LunarDate(Solar(date))
        // The month name comes from LunarDate and the day from LunarMonthNames, indexed directly
        // by the 1-based lunarDay.
        return "${lunar.lunarMonthName()}月${LunarMonthNames.names[lunar.lunarDay]}"
    }

    @Keep
    fun mediumMonth(): String {
        return SimpleDateFormat("MMM", Locale.getDefault()).format(date)
    }

    @Keep
    fun minute(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE))
    }

    @Keep
    fun minuteInt(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // No padding, so minute 7 gives "7" where minute() gives "07".
        return calendar.get(Calendar.MINUTE).toString()
    }

    @Keep
    fun minuteOnesDigit(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return (calendar.get(Calendar.MINUTE) % 10).toString()
    }

    @Keep
    fun minuteTensDigit(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return (calendar.get(Calendar.MINUTE) / 10).toString()
    }

    @Keep
    fun month(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The +1 undoes Calendar's zero-based months, so March gives "03".
        return String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1)
    }

    @Keep
    fun monthInt(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return (calendar.get(Calendar.MONTH) + 1).toString()
    }

    @Keep
    fun monthRemainDays(): String {
        val date = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        // Counts the days after today in this month: the 10th of a 31-day month gives 21, and the
        // last day gives 0.
        return (date.lengthOfMonth() - date.dayOfMonth).toString()
    }

    @Keep
    fun moonPhaseStatus(): String {
        // Sorts lunar days into eight phase codes from 0 to 7: day 1 gives 0, day 15 gives 4, and
        // days 26 and later give 7. Any value below 1 falls back to 0.
        val moonPhaseStatus = when (val lunarDay = LunarDate(Solar(date)).lunarDay) {
            in 1..1 -> 0
            in 2..6 -> 1
            in 7..8 -> 2
            in 9..14 -> 3
            in 15..16 -> 4
            in 17..21 -> 5
            in 22..25 -> 6
            else -> if (lunarDay >= 26) 7 else 0
        }
        return "$moonPhaseStatus"
    }

    @Keep
    fun moonPhaseStatusName(): String {
        // The same day ranges as moonPhaseStatus, but mapped to MoonPhase entries so that a
        // localized label can be shown.
        val moonPhaseStatus = when (val lunarDay = LunarDate(Solar(date)).lunarDay) {
            in 1..1 -> MoonPhase.NEW
            in 2..6 -> MoonPhase.WAXING_CRESCENT
            in 7..8 -> MoonPhase.FIRST_QUARTER
            in 9..14 -> MoonPhase.WAXING_GIBBOUS
            in 15..16 -> MoonPhase.FULL_MOON
            in 17..21 -> MoonPhase.WANING_GIBBOUS
            in 22..25 -> MoonPhase.LAST_QUARTER
            else -> if (lunarDay >= 26) MoonPhase.WANING_CRESCENT else MoonPhase.NEW
        }
        // Needs an Android context to resolve labelRes, so it will not work before
        // AppContextHolder is set.
        return AppContextHolder.getContext().getString(moonPhaseStatus.labelRes)
    }

    @Keep
    fun nextVocation(): String =
        AppContextHolder.getContext().getString(HolidayLookup.nextHoliday(date, holidayConfigureMap).nameRes)

    @Keep
    fun nextVocationRemainDays(): String =
        HolidayLookup.nextHoliday(date, holidayConfigureMap).remainDays.toString()

    fun realtimeHourMinuteSecond(): String = hourMinuteSecond()

    @Keep
    fun second(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return String.format(Locale.US, "%02d", calendar.get(Calendar.SECOND))
    }

    @Keep
    fun secondInt(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.SECOND).toString()
    }

    @Keep
    fun shortWeek(): String = SimpleDateFormat("EEE", Locale.getDefault()).format(date)

    @Keep
    fun week(): String = SimpleDateFormat("EEEE", Locale.getDefault()).format(date)

    @Keep
    fun year(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // %02d only sets a minimum width, so a four-digit year is printed unchanged.
        return String.format(Locale.US, "%02d", calendar.get(Calendar.YEAR))
    }

    @Keep
    fun yearCurrentDays(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_YEAR).toString()
    }

    @Keep
    fun yearInt(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.YEAR).toString()
    }

    @Keep
    fun yearRemainDays(): String {
        val date = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val lastDayOfYear = LocalDate.of(date.year, 12, 31)
        // DAYS.between does not count the end date, so Dec 31 gives 0 and Jan 1 of a 365-day year
        // gives 364.
        return ChronoUnit.DAYS.between(
            date, lastDayOfYear
        ).toString()
    }

    @Keep
    fun yearRemainDaysFloor(): String {
        // Same calculation as yearRemainDays, so both always return the same value.
        val date = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val lastDayOfYear = LocalDate.of(date.year, 12, 31)
        return ChronoUnit.DAYS.between(
            date, lastDayOfYear
        ).toString()
    }

    @Keep
    fun yearRemainDaysPercentFloat(): String {
        val date = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val firstDayOfYear = LocalDate.of(date.year, 1, 1)
        val lastDayOfYear = LocalDate.of(date.year, 12, 31)
        // Adding 1 makes the count include both ends, giving 365 or 366 for the year.
        val totalDays = ChronoUnit.DAYS.between(firstDayOfYear, lastDayOfYear) + 1
        val remainingDays = ChronoUnit.DAYS.between(date, lastDayOfYear)
        // Gives a fraction from 0 to 1 with two decimals: Dec 31 gives "0.00", and Jan 1 of a
        // 365-day year (364/365) gives "1.00".
        return String.format(Locale.US, "%.2f", remainingDays.toFloat() / totalDays)
    }

    @Keep
    fun yearRemainHoursFloor(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Counts the whole hours left before midnight: at 22:40 it gives 1, and at 00:10 it gives
        // 23.
        return (23 - calendar.get(Calendar.HOUR_OF_DAY)).toString()
    }

    @Keep
    fun yearRemainMinutesCeil(): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The mod 60 makes minute 0 give 0 rather than 60, and minute 45 gives 15.
        return ((60 - calendar.get(Calendar.MINUTE)) % 60).toString()
    }

}
