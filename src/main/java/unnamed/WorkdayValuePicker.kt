/*
 * Picks one string from a list of candidates for a given date, according to the refresh rule's
 * ordinal: the first entry, an entry for the weekday, an entry for the month, an entry chosen by a
 * status value, an entry chosen by the clock second, or an entry chosen by a stored index. Lists
 * long enough to hold two entries per weekday or per month choose between a day entry and a night
 * entry through CalendarRenderer.isDaytime. The object keeps no state between calls. Each call
 * builds a fresh Calendar for the date, so weekday, month and second follow the device's default
 * time zone.
 */
package unnamed

import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import java.util.Calendar
import java.util.Date

/**
 * The image place's picker of its picture by its refresh rule (week, month, status, second,
 * random): WidgetScheduleHelper.Companion.pickWorkdayValue, moved out of that merged class (a
 * grab-bag that does not compile). The home-screen image place (WidgetUtils2.Place) draws its pick.
 */
object WorkdayValuePicker {
    /**
     * The result depends only on list, date, frequency.ordinal, the status entry of map and
     * customize.randomIndex. An empty list always gives "", and an ordinal outside 0 to 5 gives
     * null after CalendarErrors.unexpected().
     */
    @JvmStatic
    fun pickWorkdayValue(
        list: List<*>,
        date: Date,
        frequency: RefreshInterval,
        customize: WidgetCustomize?,
        map: Map<*, *>,
    ): String? {
        val workdayType = customize?.workdayType
        if (workdayType != null) {
            try {
                WorkdayType.valueOf(workdayType)
            } catch (e: Exception) {
                null
            }
        }
        var randomIndex = 0
        val workdays = customize?.workdays
        val split = if (workdays != null) workdays.split(",") as Iterable<*>? else null
        if (split != null) {
            val arrayList = ArrayList<Int>()
            for (o in split) {
                val number = (o as String).toIntOrNull()
                if (number != null) {
                    arrayList.add(number)
                }
            }
        } else {
            ArrayUtils.listOf(WorkdayDefaults.days)
        }
        if (customize == null || customize.startTime == null) {
            map[AppendantKey.startTime] as String?
        }
        if (customize == null || customize.endTime == null) {
            map[AppendantKey.endTime] as String?
        }

        val picked: String
        if (list.isEmpty()) {
            picked = ""
        } else {
            when (frequency.ordinal) {
                0 -> picked = list[0] as String
                // Calendar.DAY_OF_WEEK runs from Sunday (1) to Saturday (7). It is shifted so that
                // Monday maps to index 0 and Sunday to index 6. Wednesday (4) becomes 3, which is
                // index 2. A list shorter than 7 keeps list[0].
                1 -> {
                    var value = list[0] as String
                    val size = list.size
                    // Calendar weeks start on Sunday (1); entries start on Monday
                    val sunday = 7
                    if (7 <= size && size < 14) {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val get = calendar.get(7)
                        value = list[(if (get != 1) get - 1 else sunday) - 1] as String
                    } else if (list.size >= 14) {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val get = calendar.get(7)
                        val index = ((if (get != 1) get - 1 else sunday) - 1) * 2
                        value = if (CalendarRenderer.isDaytime(date)) list[index] as String else list[index + 1] as String
                    } else {
                        list.toString()
                    }
                    picked = value
                }
                2 -> {
                    var value = list[0] as String
                    val size = list.size
                    // Calendar.MONTH is 0-based, so March reads 2. With 12 to 23 entries that
                    // gives list[2]. With 24 or more it gives list[4] by day and list[5] by night.
                    // A list shorter than 12 keeps list[0].
                    if (12 <= size && size < 24) {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        value = list[calendar.get(2)] as String
                    } else if (list.size >= 24) {
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val index = calendar.get(2) * 2
                        value = if (CalendarRenderer.isDaytime(date)) list[index] as String else list[index + 1] as String
                    }
                    picked = value
                }
                3 -> {
                    // A missing, non-numeric or out-of-range status falls back to list[0]. With 3
                    // entries, "2" picks list[2], while "5" or "x" picks list[0].
                    val status = map[AppendantKey.status] as String?
                    val index = status?.toIntOrNull() ?: -1
                    picked = if (index < list.size && index >= 0) list[index] as String else list[0] as String
                }
                4 -> {
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Calendar.SECOND is 0 to 59, wrapped by the list size. Second 47 with 5
                    // entries picks index 2.
                    picked = list[calendar.get(13) % list.size] as String
                }
                5 -> {
                    // With no customize or no stored index, randomIndex stays 0, so list[0] is
                    // picked. Index 7 with 3 entries picks index 1.
                    val index = customize?.randomIndex
                    if (index != null) {
                        randomIndex = index
                    }
                    picked = list[randomIndex % list.size] as String
                }
                else -> {
                    CalendarErrors.unexpected()
                    return null
                }
            }
        }
        return picked
    }
}

/** Written from its only caller (pickWorkdayValue, which checks a name and discards it); the first commit has no constants for it. */
enum class WorkdayType

/** Written from its only caller (pickWorkdayValue, which discards the list): the default work days, Monday to Friday. */
object WorkdayDefaults {
    @JvmField val days = arrayOf(1, 2, 3, 4, 5)
}
