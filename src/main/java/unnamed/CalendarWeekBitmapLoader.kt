/*
 * Renders a calendar-week bitmap off the main thread and publishes the results through Compose
 * state holders. load() renders on the IO dispatcher and stores the bitmap. While no size is set
 * yet, it also takes a dp size from the bitmap's pixels and recomputes the offset within the
 * container from that size and the entity's alignment. The size must be written before the offset,
 * because the offset calculation reads it. Later loads only replace the bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Typeface

import androidx.compose.runtime.MutableState

import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarWeekPlaceEntity
import com.dalsaren.worldroid.widget.ext.calculateOffset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.Date

class CalendarWeekBitmapLoader(
    private val containerSize: Size,
    private val entity: CalendarWeekPlaceEntity,
    private val calendar: Date,
    private val maxSize: Size,
    private val weekItems: List<*>,
    private val customColors: IntArray,
    private val typeface: Typeface,
    private val fontScale: Float,
    private val todayCircleColors: IntArray,
    private val todayCircleRadius: Float,
    private val drawState: MutableState<*>,
    private val bitmapState: MutableState<Bitmap?>,
    private val offsetState: MutableState<Point>,
    private val sizeState: MutableState<Size>
) {
    suspend fun load() {
        // The rendering runs on Dispatchers.IO. The assignment to bitmapState happens after
        // withContext returns, back on the caller's dispatcher.
        bitmapState.value = withContext(Dispatchers.IO) {
            CalendarWeekBitmapUtils.loadBitmap(
                calendar,
                maxSize,
                weekItems,
                customColors,
                typeface,
                fontScale,
                todayCircleColors,
                todayCircleRadius,
                drawState
            )
        }

        // A null bitmap leaves size and offset unchanged.
        bitmapState.value?.let {
            // The size is taken from the bitmap only while no size has been set yet.
            if (Size.isEmpty(sizeState.value)) {
                // The bitmap's pixel width and height are each converted with pxToDp.
                sizeState.value = Size(
                    pxToDp(it.width),
                    pxToDp(it.height)
                )

                // The current offset is passed in as input and replaced by the result, which is
                // calculated with the newly set size.
                offsetState.value = containerSize.calculateOffset(offsetState.value, sizeState.value, entity.alignment)
            }
        }
    }
}
