package unnamed

import com.dalsaren.worldroid.R
import org.json.JSONObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import unnamed.HolidayConfig as TimeRange
import com.nlf.calendar.Solar

object FestivalCalendar {

    /**
     * Entries with month and day null are valid only for a type whose branch in festivalDate
     * ignores them.
     */
    val festivals: List<FestivalRule> = ListUtils2.listOf(
            FestivalRule(R.string.festival_new_year, FestivalCalendarType.SOLAR, 1, 1),
            FestivalRule(R.string.festival_spring_festival, FestivalCalendarType.LUNAR, 1, 1),
            FestivalRule(R.string.festival_qingming, FestivalCalendarType.QINGMING, null, null),
            FestivalRule(R.string.festival_labour_day, FestivalCalendarType.SOLAR, 5, 1),
            FestivalRule(R.string.festival_dragon_boat, FestivalCalendarType.LUNAR, 5, 5),
            FestivalRule(R.string.festival_national_day, FestivalCalendarType.SOLAR, 10, 1),
            FestivalRule(R.string.festival_mid_autumn, FestivalCalendarType.LUNAR, 8, 15)
        )
    val festivalIds: Map<String, Int> = BaseSpec.mapOf(
            "yuan_dan" to R.string.festival_new_year,
            "chun_jie" to R.string.festival_spring_festival,
            "qing_ming" to R.string.festival_qingming,
            "lao_dong" to R.string.festival_labour_day,
            "duan_wu" to R.string.festival_dragon_boat,
            "guo_qing" to R.string.festival_national_day,
            "zhong_qiu" to R.string.festival_mid_autumn
        )

    fun festivalDate(year: Int, rule: FestivalRule): LocalDate? {
        val type = rule.calendarType
        val month = rule.month
        val day = rule.day
        // Branches follow the enum's declaration order, so reordering FestivalCalendarType changes
        // which branch handles each rule. SOLAR and LUNAR rules must carry non-null month and day,
        // or the !! throws.
        return when (type.ordinal) {
            0 -> {
                LocalDate.of(year, month!!, day!!)
            }
            1 -> {
                val lunar = LunarDate(year, month!!, day!!)
                val solar = lunar.solarTime
                LocalDate.of(solar.year, solar.month, solar.day)
            }
            2 -> {
                // Step forward one day at a time from April 4 until the solar term is Qingming
                var solar = Solar(year, 4, 4, 0, 0, 0)
                val lunar = LunarDate(solar)
                // If April 4 is already Qingming the loop never runs and April 4 is returned.
                // Otherwise the exit is the break below.
                while (lunar.termName() != "清明") {
                    var y = solar.year
                    var m = solar.month
                    var d = solar.day
                    // October 1582 skips ten days
                    if (1582 == y && 10 == m && d > 4) {
                        d -= 10
                    }
                    var next = d + 1
                    var daysInMonth = SolarCalendarUtil.daysOfMonth(y, m)
                    // Rolls over month and year. For example, April 30 gives 31, which is more
                    // than 30 days, so it becomes May 1.
                    while (next > daysInMonth) {
                        next -= daysInMonth
                        m++
                        if (m > 12) {
                            y++
                            m = 1
                        }
                        daysInMonth = SolarCalendarUtil.daysOfMonth(y, m)
                    }
                    if (1582 == y && 10 == m && next > 4) {
                        next += 10
                    }
                    solar = Solar(y, m, next, solar.hour, solar.minute, solar.second)
                    if (LunarDate(solar).termName() == "清明") {
                        break
                    }
                }
                LocalDate.of(solar.year, solar.month, solar.day)
            }
            else -> {
                CalendarErrors.noWhenBranchMatched()
                null
            }
        }
    }

    fun nextFestival(date: Date, cachedMillis: Map<Int, TimeRange>?): Pair<Int, Long> {
        val today = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val candidates = mutableListOf<Pair<Int, LocalDate>>()

        // 1. 缓存的公历时间戳
        if (cachedMillis != null && cachedMillis.isNotEmpty()) {
            // range.start is read as epoch seconds in the system zone. Only dates strictly after
            // today count, so a festival falling today is skipped.
            cachedMillis.forEach { (nameRes, range) ->
                val dateStr = Instant.ofEpochSecond(range.start).atZone(ZoneId.systemDefault()).toLocalDate()
                if (dateStr.isAfter(today)) {
                    candidates.add(nameRes to dateStr)
                }
            }
        }

        // 2. 缓存无数据或过期 → 计算节假日
        if (candidates.isEmpty()) {
            festivals.forEach { rule ->
                val thisYear = festivalDate(today.year, rule)!!
                // A festival that is today or already past rolls to next year, so daysLeft is
                // always at least 1 here.
                val nextDate = if (thisYear.isAfter(today)) thisYear else festivalDate(today.year + 1, rule)!!
                candidates.add(rule.nameRes to nextDate)
            }
        }

        // 3. 找最近的一个
        val (nameRes, nextDate) = candidates.minByOrNull { it.second }!!
        val daysLeft = ChronoUnit.DAYS.between(today, nextDate)

        return nameRes to daysLeft
    }

    fun parseCachedDates(rawDatesCache: String): Map<Int, TimeRange> {
        return try {
            val result = mutableMapOf<Int, TimeRange>()
            val json = JSONObject(rawDatesCache)
            // Each value must be a two-element array. Other lengths and keys missing from
            // festivalIds are skipped. Any parse error drops every entry read so far and yields an
            // empty map.
            json.keys().forEach { key ->
                val pair = json.getJSONArray(key)
                if (pair.length() == 2) {
                    val start = pair.getLong(0)
                    val end = pair.getLong(1)
                    val nameRes = festivalIds[key] ?: return@forEach
                    result[nameRes] = TimeRange(start, end)
                }
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            emptyMap()
        }
    }
}
