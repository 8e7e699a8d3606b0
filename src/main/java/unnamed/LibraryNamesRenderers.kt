package unnamed

import com.dalsaren.worldroid.widget.entity.widget.other.Size

// Names the first commit's widget renderers (the calendar bitmap coroutines) call and nothing
// declares, mapped to what the build has.

/** A continuation of any result, as the decompiled Kotlin coroutines type their completion. */
typealias Continuation2 = kotlin.coroutines.Continuation<*>

/** Kotlin's error(message) as the decompiled coroutines' invalid-resume branch calls it. */
typealias CoroutineErrors = Errors

/** A place's size not known yet (zero): the calendar-week renderer then takes its bitmap's. */
fun Size.Companion.isEmpty(size: Size): Boolean = isUnset(size)

/** Pixels to dp at the app's density. */
fun pxToDp(px: Int): Double = WidgetRenderer.pxToDp(px)

/** A rendered bitmap's pixel side as dp (the calendar coroutine's measured size). */
object AdStringUtil {
    @JvmStatic
    fun toDouble(px: Int): Double = WidgetRenderer.pxToDp(px)
}
