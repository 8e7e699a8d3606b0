/*
 * Builds countdown-day widget text from a JSON content entry and a reference date. The constructor
 * parses the content entry once into dataContent, and only the first event is read. Templates
 * reach the methods through dynamicCall, which returns unknown names unchanged.
 */
package com.dalsaren.worldroid.widget.converts

import androidx.annotation.Keep

import com.dalsaren.worldroid.widget.entity.widget.content.CountdownDayDataContent
import com.dalsaren.worldroid.widget.entity.widget.content.Event

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import unnamed.AppendantKey
import unnamed.ClassToken
import com.google.gson.Gson

import kotlin.math.ceil

@Keep
class CountdownConverter(
    val date: Date,
    appendantMap: Map<AppendantKey, String>
) {
    /**
     * Parsed at construction; a missing content key gives null, and a parse exception is printed
     * and also gives null.
     */
    var dataContent: CountdownDayDataContent? = try {
        appendantMap[AppendantKey.content]?.let {
            Gson().fromJson(it, ClassToken(CountdownDayDataContent::class.java))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    @Keep
    fun dynamicCall(function: String): String {
        return functionTable[function]?.invoke(this) ?: function
    }

    @Keep
    fun eventLabel(): String {
        return dataContent?.events?.getOrNull(0)?.label ?: ""
    }

    @Keep
    fun eventTotalDaysCeil(): String {
        val event: Event = dataContent?.events?.getOrNull(0) ?: return ""
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The event day must be in yyyy-MM-dd form; a parse failure or null result gives "".
        val targetDate = try { sdf.parse(event.day) } catch (e: Exception) { return "" } ?: return ""
        val nowCalendar: Calendar = Calendar.getInstance().apply { time = date }
        val eventCalendar: Calendar = Calendar.getInstance().apply { time = targetDate }

        // For order "down" the text is the days until the event; any other order gives the days
        // elapsed since it, or "0" while it has not yet arrived.
        return if (event.order == "down") {
            if (eventCalendar.after(nowCalendar)) {
                val diffMillis = eventCalendar.timeInMillis - nowCalendar.timeInMillis
                // A partial day rounds up: an event at midnight Jan 3 seen at noon Jan 1 is 1.5
                // days away, which shows "2".
                ceil(diffMillis / (1000.0 * 60 * 60 * 24)).toInt().toString()
            } else {
                // A past or current "down" event moves forward by its repeat unit until it is
                // strictly after now. "week" and "month" step by those units, and any other or
                // null repeat value steps by a year.
                val repeat = event.repeatType?.lowercase()
                if (repeat == "week") {
                    while (!eventCalendar.after(nowCalendar)) { eventCalendar.add(Calendar.WEEK_OF_YEAR, 1) }
                } else if (repeat == "month") {
                    while (!eventCalendar.after(nowCalendar)) { eventCalendar.add(Calendar.MONTH, 1) }
                } else {
                    while (!eventCalendar.after(nowCalendar)) { eventCalendar.add(Calendar.YEAR, 1) }
                }
                val diffMillis = eventCalendar.timeInMillis - nowCalendar.timeInMillis
                ceil(diffMillis / (1000.0 * 60 * 60 * 24)).toInt().toString()
            }
        } else {
            if (nowCalendar.after(eventCalendar)) {
                // Elapsed days also round up, so even one hour past the event shows "1".
                val diffMillis = nowCalendar.timeInMillis - eventCalendar.timeInMillis
                ceil(diffMillis / (1000.0 * 60 * 60 * 24)).toInt().toString()
            } else {
                "0"
            }
        }
    }

    companion object {
        private val functionTable = mapOf<String, CountdownConverter.() -> String>(
            "eventLabel" to CountdownConverter::eventLabel,
            "eventTotalDaysCeil" to CountdownConverter::eventTotalDaysCeil,
        )
    }
}
