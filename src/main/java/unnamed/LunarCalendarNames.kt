package unnamed

import com.nlf.calendar.I18n
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil
import java.util.Date

/*
 * Written: thin holders over the lunar-calendar library cn.6tail:lunar (com.nlf.calendar), under the
 * names the first commit's DateStringConverter and FestivalCalendar call it by, with only the
 * members they call.
 */

/** A lunar date, as the library's Lunar computes it from a solar date or from its lunar year, month and day. */
class LunarDate private constructor(private val lunar: Lunar) {
    constructor(solar: Solar) : this(Lunar(solar))
    constructor(lunarYear: Int, lunarMonth: Int, lunarDay: Int) : this(Lunar(lunarYear, lunarMonth, lunarDay))

    /** The day of the lunar month, 1 to 30. */
    val lunarDay: Int get() = lunar.day

    /** The lunar month's name (正, 二 … 冬, 腊; a leap month with 闰). */
    fun lunarMonthName(): String = lunar.monthInChinese

    /** The solar date of this lunar date. */
    val solarTime: Solar get() = lunar.solar

    /** The solar term falling on this day (清明 …), else empty. */
    fun termName(): String = lunar.jieQi
}

/** The day names of a lunar month (初一 … 三十) by day number; index 0 is empty. */
object LunarMonthNames {
    val names: Array<String> = I18n.init().let { LunarUtil.DAY }
}

object SolarCalendarUtil {
    fun daysOfMonth(year: Int, month: Int): Int = SolarUtil.getDaysOfMonth(year, month)
}

/** A holiday of the remote config's holiday table: its start and end (epoch seconds), keyed by the holiday's name. */
data class HolidayConfig(val start: Long, val end: Long)

/** A holiday rule of FestivalCalendar: on a solar or lunar month and day, or on the Qingming solar term. */
data class FestivalRule(val nameRes: Int, val calendarType: FestivalCalendarType, val month: Int?, val day: Int?)

enum class FestivalCalendarType { SOLAR, LUNAR, QINGMING }

/** The next holiday after a date, as DateStringConverter reads it: FestivalCalendar.nextFestival's answer. */
object HolidayLookup {
    class NextHoliday(val nameRes: Int, val remainDays: Long)

    fun nextHoliday(date: Date, holidayConfigureMap: Map<Int, HolidayConfig>?): NextHoliday =
        FestivalCalendar.nextFestival(date, holidayConfigureMap).let { NextHoliday(it.first, it.second) }
}

/** kotlin.collections' mapOf under the name FestivalCalendar calls. */
object BaseSpec {
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}

/** kotlin.collections' getOrNull for an array, under the name DateStringConverter calls. */
fun <T> arrayItemAt(index: Int, array: Array<out T>): T? = array.getOrNull(index)
