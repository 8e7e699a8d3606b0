package unnamed

import com.dalsaren.worldroid.widget.converts.AttendantConverter
import com.dalsaren.worldroid.widget.converts.ChatConverter
import com.dalsaren.worldroid.widget.converts.CountdownConverter
import com.dalsaren.worldroid.widget.converts.CustomizeConverter
import com.dalsaren.worldroid.widget.converts.DateStringConverter
import com.dalsaren.worldroid.widget.converts.DeviceConverter
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.other.ChumEntity
import java.util.Date

/**
 * The placeholder rules of a place's "status" and "backgrounds" strings, as WidgetLayoutHelper's
 * companion spells them out (extractTokens, expandPlaceholder, allNames): "#{family.key}" parts are
 * replaced by the value the family's converter gives for key. Only the first family found is
 * expanded (device, date, customize, attendant, pet, chat, countdown, in that order); pet
 * placeholders are left as written.
 */
object StatusResolver {
    private val customizeKey = Regex("#\\{customize\\.([a-zA-Z0-9_]+)\\}")
    private val deviceKey = Regex("#\\{device\\.(\\S+?)\\}")
    private val dateKey = Regex("#\\{date\\.(\\S+?)\\}")
    private val attendantKey = Regex("#\\{attendant\\.(\\S+?)\\}")
    private val chatKey = Regex("#\\{chat\\.(\\S+?)\\}")
    private val countdownKey = Regex("#\\{countdown\\.(\\S+?)\\}")

    /** The image names of a backgrounds string: a chat or customize placeholder's keys, else the comma-separated names. */
    @JvmStatic
    fun parseList(input: String): List<String> {
        if (input.contains("#{chat.")) {
            val variable = Regex("#\\{chat\\.([a-zA-Z0-9_]+)\\}").find(input)?.groupValues?.getOrNull(1)
            return if (variable.isNullOrEmpty()) emptyList() else listOf(variable)
        }
        if (input.contains("#{customize.")) {
            return customizeKey.findAll(input).map { it.groupValues[1] }.toList()
        }
        return input.split(",")
    }

    /** The image names of the moon phases. */
    @JvmStatic
    fun moonPhaseValues(): List<String> = MoonPhase.entries.map { it.value }

    /** The status string of a friend widget's role. */
    @JvmStatic
    fun resolve(status: RoleStatus): String = status.name

    @JvmStatic
    fun resolve(status: String, date: Date, customize: WidgetCustomize?): String =
        expandPlaceholder(status, date, customize, null)

    @JvmStatic
    fun resolveStatus(
        status: String,
        date: Date,
        customize: WidgetCustomize?,
        appendant: Map<AppendantKey, String>?,
        chumEntity: ChumEntity?,
        holidayConfigureMap: Map<Int, HolidayConfig>?,
    ): String? = expandPlaceholder(status, date, customize, holidayConfigureMap, appendant, chumEntity)

    private fun expandPlaceholder(
        input: String, date: Date, customize: WidgetCustomize?, holidayConfigureMap: Map<Int, HolidayConfig>?,
        appendant: Map<AppendantKey, String>? = null, chumEntity: ChumEntity? = null,
    ): String {
        if (input.contains("#{device.")) {
            // the key names a DeviceConverter member (WidgetLayoutHelper's DeviceValueFormatter)
            return deviceKey.replace(input) { DeviceConverter().dynamicCall(it.groupValues[1]) }
        }
        if (input.contains("#{date.")) {
            // the first commit's date formatter (ComposeLambdaWrapper2 case 10): the key names a DateStringConverter member
            return dateKey.replace(input) { DateStringConverter(date, null, holidayConfigureMap).dynamicCall(it.groupValues[1]) }
        }
        if (input.contains("#{customize.")) {
            val converter = customize?.let { CustomizeConverter(it) }
            return customizeKey.replace(input) { converter?.dynamicCall(it.groupValues[1]) ?: "" }
        }
        if (input.contains("#{attendant.")) {
            val converter = customize?.let { AttendantConverter(it) }
            return attendantKey.replace(input) { converter?.dynamicCall(it.groupValues[1]) ?: "" }
        }
        if (input.contains("#{pet.")) return input
        // the first commit's chat and countdown formatters (ComposableLambda cases 6 and 7)
        if (input.contains("#{chat.")) {
            return chatKey.replace(input) { ChatConverter(chumEntity, date).dynamicCall(it.groupValues[1]) }
        }
        if (input.contains("#{countdown.")) {
            return countdownKey.replace(input) { CountdownConverter(date, appendant.orEmpty()).dynamicCall(it.groupValues[1]) }
        }
        return input
    }
}
