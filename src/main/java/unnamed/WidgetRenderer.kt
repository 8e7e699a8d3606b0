package unnamed

import androidx.compose.foundation.border
import androidx.compose.runtime.Composer

/**
 * Compose node updates (androidx.compose.runtime.Updater, through Updaters) under the names the
 * compiled screens call them by.
 */
object WidgetRenderer {
    /** Modifier.shadow and a border of a brush (the cutout editor's panels and tool cells). */
    @JvmStatic
    fun shadow(modifier: androidx.compose.ui.Modifier, elevation: Float, shape: androidx.compose.ui.graphics.Shape) = Shadows.shadow(modifier, elevation, shape)

    @JvmStatic
    fun borderBrush(modifier: androidx.compose.ui.Modifier, width: Float, brush: androidx.compose.ui.graphics.Brush, shape: androidx.compose.ui.graphics.Shape) =
        modifier.border(androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(width), brush), shape)

    /** dp to whole pixels at the app's density (the sticker Save's canvas margin). */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * AppContextHolder.get().resources.displayMetrics.density + 0.5f).toInt()

    /** Pixels to dp at the app's density (a rendered place bitmap's size in the widget's dp). */
    @JvmStatic
    fun pxToDp(px: Int): Double = px / AppContextHolder.get().resources.displayMetrics.density.toDouble()

    /**
     * A widget text place's picture as TextPlaceDrawer draws it (written in TextBitmaps.render):
     * the drawer passes its line limit as both of the last two values.
     */
    @JvmStatic
    fun renderTextBitmap(
        text: String, textSize: Float, colors: List<*>?, typeface: android.graphics.Typeface, width: Int, height: Int,
        paddingX: Float, paddingY: Float, alignment: Int, maxLines: Int, @Suppress("UNUSED_PARAMETER") lineLimit: Int,
    ): android.graphics.Bitmap? = TextBitmaps.render(text, textSize, colors, typeface, width, height, paddingX, paddingY, alignment, maxLines)

    /** A text unit (a Compose TextUnit, packed; sp as the renderers pass it) to pixels at the app's font scale. */
    @JvmStatic
    fun toPxFromTextUnit(packed: Long): Float =
        android.util.TypedValue.applyDimension(
            android.util.TypedValue.COMPLEX_UNIT_SP, Float.fromBits(packed.toInt()), AppContextHolder.get().resources.displayMetrics,
        )

    /** foundation's border(width dp, colour packed in a long, shape). */
    @JvmStatic
    fun border(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.border(androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(width), androidx.compose.ui.graphics.Color(color.toULong())), shape)

    /** The edit_person photo tabs' indicator and divider (none drawn: the selected tab shows by its colour). */
    @JvmField val tabIndicator: @androidx.compose.runtime.Composable (List<androidx.compose.material3.TabPosition>) -> Unit = { }
    @JvmField val tabDivider: @androidx.compose.runtime.Composable () -> Unit = { }

    /** The edit_person save button's label. */
    @JvmField val buttonContent: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.dalsaren.worldroid.R.string.save))
    }

    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any) = Updaters.set(composer, value, block)

    @JvmStatic
    fun setComposeValue(composer: Composer, value: Any?, block: Any) = Updaters.set(composer, value, block)

    @JvmStatic
    fun setNodeValue(composer: Composer, value: Any?, block: Any) = Updaters.set(composer, value, block)

    @JvmStatic
    fun updateNode(composer: Composer, value: Any?, block: Any) = Updaters.set(composer, value, block)

    /** Updater.set (the compiled layouts set each node's measure policy, locals and modifier with it; Updater.update skips a new node). */
    @JvmStatic
    fun update(composer: Composer, value: Any?, block: Any) = Updaters.set(composer, value, block)

    @JvmStatic
    fun initNode(composer: Composer, block: Any) = Updaters.init(composer, block)

    @JvmStatic
    fun apply(composer: Composer, block: Any) = Updaters.reconcile(composer, block)

    @JvmStatic
    fun recordSideEffect(composer: Composer, block: Any) = Updaters.reconcile(composer, block)

    @JvmStatic
    fun runHook(composer: Composer, block: Any) = Updaters.reconcile(composer, block)

    @JvmStatic
    fun runUpdate(composer: Composer, block: Any) = Updaters.reconcile(composer, block)

    @JvmStatic
    fun check(composer: Composer, block: Any) = Updaters.reconcile(composer, block)

    @JvmStatic
    fun applyKeyHash(composer: Composer, block: Any) = Updaters.reconcile(composer, block)

    @JvmStatic
    fun applyNode(composer: Composer, block: Any) = Updaters.reconcile(composer, block)

    @JvmStatic
    fun applyNodeCallback(composer: Composer, block: Any) = Updaters.reconcile(composer, block)

    @JvmStatic
    fun applyNodeUpdate(composer: Composer, block: Any) = Updaters.reconcile(composer, block)

    @JvmStatic
    fun applyUpdater(composer: Composer, block: Any) = Updaters.reconcile(composer, block)

    @JvmStatic
    fun updateHashSlot(composer: Composer, block: Any) = Updaters.reconcile(composer, block)

    @JvmStatic
    fun updateKeyHash(composer: Composer, block: Any) = Updaters.reconcile(composer, block)
}
