/*
 * Renders a calendar bitmap on the IO dispatcher and publishes it through Compose state, then, on
 * the first load only, sizes and places the widget from that bitmap. The caller owns the four
 * MutableState holders; load reads and writes them, so the size must be stored before the offset
 * is computed from it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Typeface
import androidx.compose.runtime.MutableState
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarPlaceEntity
import com.dalsaren.worldroid.widget.ext.calculateOffset
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds every input one render needs; the constructor does no work, and each call to load renders
 * again from these same inputs.
 */
class CalendarBitmapLoader(
    private val size: Size,
    private val placeEntity: CalendarPlaceEntity,
    private val date: Date,
    private val maxSize: Size,
    private val cornerRadius: Float,
    private val items: List<CalendarEvent>,
    private val colors: IntArray,
    private val typeface: Typeface,
    private val shadowColors: IntArray,
    private val strokeColors: IntArray,
    private val boldTypeface: Typeface,
    private val lineSpacing: Float,
    private val textSize: Float,
    private val padding: Float,
    private val gradientColors: IntArray,
    private val sizeSourceState: MutableState<Size?>,
    private val bitmapStateRef: MutableState<Bitmap?>,
    private val sizeState: MutableState<Size>,
    private val offsetState: MutableState<Point>,
) {

    public suspend fun load() {
        // Rendering runs on the IO dispatcher, and the result is assigned back on the caller's
        // context once withContext returns.
        bitmapStateRef.value = withContext(Dispatchers.IO) {
            // sizeSourceState is passed as trigger, so the renderer gets the size-source state
            // itself rather than a fixed size.
            CalendarRenderer.Companion.render(
                date = date,
                maxSize = maxSize,
                cornerRadius = cornerRadius,
                items = items,
                colors = colors,
                typeface = typeface,
                shadowColors = shadowColors,
                strokeColors = strokeColors,
                boldTypeface = boldTypeface,
                lineSpacing = lineSpacing,
                textSize = textSize,
                placeEntity = placeEntity,
                padding = padding,
                gradientColors = gradientColors,
                trigger = sizeSourceState
            )
        }

        val bitmap = bitmapStateRef.value
        // A null bitmap, or a size already set by an earlier load, leaves both size and offset
        // untouched.
        if (bitmap != null && Size.isUnspecified(sizeState.value)) {
            sizeState.value = Size(
                width = bitmap.width.pxToDp(),
                height = bitmap.height.pxToDp(),
            )
            // Reads the sizeState just written, so moving this above the size assignment would
            // place the widget by a stale size.
            offsetState.value = calculateOffset(
                size,
                offsetState.value,
                sizeState.value,
                placeEntity.alignment,
            )
        }
    }
}
