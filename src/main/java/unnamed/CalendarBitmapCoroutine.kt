/*
 * Runs as a suspend lambda that renders a calendar bitmap on a background dispatcher and then
 * publishes it into mutable state holders. create copies every captured value into a fresh
 * instance for each run, and invoke starts that instance's state machine. invokeSuspend builds a
 * CalendarRenderer and hands it to withContext on the default dispatcher. Once the bitmap comes
 * back, it writes it to bitmapOutputState, then may fill sizeState from the bitmap's pixel size
 * and recompute offsetState from it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Typeface

import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.CalendarPlaceEntity
import com.dalsaren.worldroid.widget.ext.calculateOffset

import java.util.Date

class CalendarBitmapCoroutine(
    val size: Size, val entity: CalendarPlaceEntity,
    val date: Date, val maxSize: Size, val strokeWidth: Float,
    val items: List<*>, val colors: IntArray,
    val typeface: Typeface?, val shadowColors: IntArray,
    val borderColors: IntArray, val secondaryTypeface: Typeface?,
    val textSize: Float, val lineSpacing: Float,
    val shadowRadius: Float, val padding: IntArray,
    val sourceState: MutableState<Bitmap?>, val bitmapOutputState: MutableState<Bitmap?>,
    val sizeState: MutableState<Size?>, val offsetState: MutableState<Point>,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    // State kept across the suspension point: the holder to receive the bitmap and the resume label.
    var savedState: MutableState<Bitmap?>? = null
    /**
     * 0 means not started and 1 means waiting for the render; any other value on entry is reported
     * as an illegal resume.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return CalendarBitmapCoroutine(
            this.size, this.entity, this.date, this.maxSize,
            this.strokeWidth, this.items, this.colors, this.typeface,
            this.shadowColors, this.borderColors, this.secondaryTypeface,
            this.textSize, this.lineSpacing, this.shadowRadius,
            this.padding, this.sourceState, this.bitmapOutputState, this.sizeState, this.offsetState, completion
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as CalendarBitmapCoroutine).invokeSuspend(kotlin.Result.success(Unit))
    }

    // Label 0 renders the bitmap off the main thread, label 1 resumes with the rendered bitmap.
    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val entity = this.entity
        val bitmapState = this.bitmapOutputState
        val target: MutableState<Bitmap?>?
        val bitmap: Any?
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            target = savedState
            bitmap = result.getOrThrow()
        } else {
            result.getOrThrow()
            val renderer = CalendarRenderLambda(
                date,
                maxSize,
                strokeWidth,
                items,
                colors,
                typeface,
                shadowColors,
                borderColors,
                secondaryTypeface,
                textSize,
                lineSpacing,
                entity,
                shadowRadius,
                padding,
                sourceState,
                null as Continuation<*>?
            )
            // The target holder and the next label are both stored before withContext. If
            // withContext suspends, this method returns and is later re-entered through the label
            // 1 branch, which reads savedState instead of the locals.
            savedState = bitmapState
            label = 1
            bitmap = BuildersKt.withContext(DefaultDispatcher, renderer, this)
            if (bitmap === suspended) {
                return suspended
            }
            target = bitmapState
        }
        // A null result is written too, and it skips the size and offset update below.
        target!!.value = bitmap as Bitmap?
        if (bitmapState.value != null) {
            val sizeState = this.sizeState
            // Size and offset are only filled when the current size value passes this check;
            // otherwise both stay unchanged.
            if (SizeCompanionKt.isSameSize(Size.Companion, sizeState.value)) {
                val width = AdStringUtil.toDouble(bitmapState.value!!.width)
                val height = AdStringUtil.toDouble(bitmapState.value!!.height)
                sizeState.value = Size(width, height)
                val offsetState = this.offsetState
                // sizeState must be written first because calculateOffset reads the new size. For
                // example, a 300 by 120 bitmap stores Size(300.0, 120.0), and the offset is then
                // derived from this.size, that size and the entity's alignment.
                offsetState.value = size.calculateOffset(
                    offsetState.value, sizeState.value,
                    entity.alignment
                )
            }
        }
        return Unit
    }
}
