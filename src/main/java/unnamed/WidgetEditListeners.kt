package unnamed

import java.util.Date
import java.util.Calendar
import com.dalsaren.worldroid.widget.entity.widget.other.Size

// Taps on a widget's places while it is being edited (the editor screen sets them on BigWidget).

/** A tap on an empty/plus-minus or action place: its row and its position in the row. */
interface PlusMinusClickListener {
    fun onEmptyClick(rowIndex: Int, posInRow: Int)
}

/** A tap on a bubble: its row and column. */
interface BubblesClickListener {
    fun onBubblesClick(rIndex: Int, cIndex: Int)
}

/** A tap on an image the user may replace. */
fun interface ImageReplaceClickListener {
    fun onImageReplaceClick(key: OriginImageKey)
}

/** A tap on an item of a multi-audio widget (by its item index). */
fun interface AudioContainerClickListener {
    fun onAudioContainerClick(itemIndex: String)
}

/** True when this date falls on today's calendar day (default time zone). */
fun Date.isToday(): Boolean {
    val day = Calendar.getInstance().apply { time = this@isToday }
    val today = Calendar.getInstance()
    return day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
}

/** A component without its own size (no "size" in config.json) takes its container's. */
fun Size.Companion.isUnset(size: Size): Boolean = size.width <= 0.0 && size.height <= 0.0

fun String.toAlignment(): AlignmentType? = AlignmentType.entries.firstOrNull { it.name == this }
