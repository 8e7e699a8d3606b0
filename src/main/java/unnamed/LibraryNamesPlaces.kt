package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.padding
import com.dalsaren.worldroid.widget.entity.widget.other.Size

// Names the first commit's home-screen widget place renderers (capsule, progress, plus-minus,
// clock) call and nothing declares, mapped to what the build has.

/** The restart scope's block as the compiled Kotlin sets it: ScopeUpdateScope.updateScope. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.updateBlock: Function2<*, *, *>
    get() = throw UnsupportedOperationException("a restart scope's block is set, not read")
    set(value) = updateScope(value as (Composer, Int) -> Unit)

object CommonHelpers {
    /** A place's size not set (zero): the renderer then takes the size it is given. */
    @JvmStatic
    fun isZeroSize(companion: Size.Companion, size: Size): Boolean = companion.isUnset(size)

    /** The same, as the chat-picture place names it. */
    @JvmStatic
    fun isEmptySize(companion: Size.Companion, size: Size): Boolean = companion.isUnset(size)

    /** The colour's ARGB int appended to the list. */
    @JvmStatic
    fun addArgb(color: android.graphics.Color, list: MutableList<in Int>) {
        list.add(color.toArgb())
    }
}

/** Kotlin's collectionSizeOrDefault(10). */
object CollectionSizes {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}

object RuntimeUtils {
    /** The display's density (pixels per dp). */
    @JvmStatic
    fun density(): Float = AppContextHolder.application.resources.displayMetrics.density
}

/** Glance modifiers the compiled places call. */
object LayoutExtras {
    /** A place's offset in its box, as Glance lays it: start and top padding (mask: the defaulted end/bottom). */
    @JvmStatic
    fun absoluteOffset(x: Float, y: Float, @Suppress("UNUSED_PARAMETER") mask: Int): GlanceModifier =
        GlanceModifier.padding(start = x.dp, top = y.dp)
}

/** Compose runtime's rememberComposableLambda under the name the capsule place calls. */
object CheckAndLambdaUtils {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer) = ComposableLambdas.composableLambda(key, block, composer)
}

/** A picture of the widget's folder, no larger than 1024 px (BitmapLoader.loadBitmap; override 6 asks its default size). */
object BitmapDecoder {
    @JvmStatic
    fun decode(fileName: String, maximumSize: Int, override: Int): android.graphics.Bitmap? = BitmapLoader.loadBitmap(fileName, maximumSize, override)
}

/** A progress place's percent with its placeholders resolved (StatusResolver's rules). */
object PercentFormatter {
    @JvmStatic
    fun format(percent: String, date: java.util.Date): String = StatusResolver.resolve(percent, date, null)
}

/** Kotlin's NoWhenBranchMatchedException as the compiled when throws it. */
object FallbackHelpers {
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

/** Glance's Box and offset as the progress place calls them. */
object BoxComposables {
    @JvmStatic
    fun box(modifier: GlanceModifier, contentAlignment: androidx.glance.layout.Alignment?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        DrawStyle.offsetBox(modifier, contentAlignment, content as Function2<*, *, *>, composer, changed, defaults)
}

object ModifierExtras {
    @JvmStatic
    fun offset(x: Float, y: Float, mask: Int): GlanceModifier = LayoutExtras.absoluteOffset(x, y, mask)
}

/** A unit point packed as an offset, as the compiled capsule place reads it (UnitPointEntity.getOffset). */
val com.dalsaren.worldroid.widget.entity.widget.other.UnitPointEntity.offset: Long get() = getOffset()

/** Glance modifiers the written place contents use. */
object GlancePlaces {
    /** The modifier with this ARGB colour as background. */
    @JvmStatic
    fun background(modifier: GlanceModifier, argb: Int): GlanceModifier =
        modifier.background(androidx.glance.unit.ColorProvider(androidx.compose.ui.graphics.Color(argb)))

    /** A box of the place's size times scale (dp). */
    @JvmStatic
    fun sizedBox(size: Size, scale: Double): GlanceModifier =
        GlanceCalls.height(GlanceCalls.width(GlanceModifier, (size.width * scale).toFloat()), (size.height * scale).toFloat())
}

/** The Glance composition's context, as the analog clock place consumes it. */
object AndroidLocals {
    @JvmField
    val context = androidx.glance.LocalContext
}

object SizeChecks {
    /** A place's size not set (zero): the analog clock then takes the size it is given. */
    @JvmStatic
    fun isEmptySize(companion: Size.Companion, size: Size): Boolean = companion.isUnset(size)
}

/** The analog clock's centre picture sized in its remote views (RemoteViews.setViewLayoutWidth/Height, pixels; Android 12+). */
object RemoteViewSizing {
    @JvmStatic
    fun setLayoutWidth(remoteViews: android.widget.RemoteViews, width: Float) =
        remoteViews.setViewLayoutWidth(com.dalsaren.worldroid.R.id.iv_center_over, width, android.util.TypedValue.COMPLEX_UNIT_PX)

    @JvmStatic
    fun setLayoutHeight(remoteViews: android.widget.RemoteViews, height: Float) =
        remoteViews.setViewLayoutHeight(com.dalsaren.worldroid.R.id.iv_center_over, height, android.util.TypedValue.COMPLEX_UNIT_PX)
}

/** Glance's Box as the analog clock place calls it. */
object UiUtils {
    @JvmStatic
    fun box(modifier: GlanceModifier, contentAlignment: androidx.glance.layout.Alignment?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        DrawStyle.offsetBox(modifier, contentAlignment, content as Function2<*, *, *>, composer, changed, defaults)
}

/** The display's metrics as the circle progress pictures read them: dp to whole pixels, density. */
object DisplayMetricsUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = WidgetRenderer.dpToPx(dp)

    @JvmStatic
    fun density(): Float = RuntimeUtils.density()
}
