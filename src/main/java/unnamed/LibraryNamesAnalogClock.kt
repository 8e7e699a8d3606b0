package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.AnalogClockPlaceEntity
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope

/*
 * Written (no first-commit body): the names the editor's analog clock (AnalogClockView.java,
 * renderAnalogClock / renderBitmapLayers) calls.
 */

/** Compose's float state (constructed as the compiled code does); a clock hand's rotation in degrees. */
open class ImageTransformer(value: Float) : MutableFloatState by mutableFloatStateOf(value) {
    fun floatValue(): Float = floatValue

    fun rotate(degrees: Float) {
        floatValue = degrees
    }
}

/**
 * The analog clock's picture loads (kinds 0-4: dial, hour, minute, second hand, centre): the file at
 * path into bitmap, decoded on the effect's own thread as the home-screen clock decodes its pictures
 * (five decodes at once on IO threads crash Robolectric's native graphics: "JniConstants: Class not found").
 */
class BitmapLoadEffect(
    private val path: String?,
    private val bitmap: MutableState<Bitmap?>,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (path == null) return
        bitmap.value = File(path).takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.path) }
    }
}

/** The merged suspend blocks (only kind 2 is built: the analog clock's hands ticker, refreshClock). */
class WidgetCoroutines(
    private val clock: Calendar,
    private val secondHand: Bitmap?,
    private val hour: ImageTransformer,
    private val minute: ImageTransformer,
    private val second: ImageTransformer,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AnalogClockHands.refreshClock(clock, secondHand, hour, minute, second)
}

/** renderAnalogClock's restart: the same place again. */
class AnalogClockRestarter(
    private val entity: AnalogClockPlaceEntity,
    private val size: Size,
    private val imageDict: Map<*, *>,
    private val scale: Double,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        AnalogClockView.renderAnalogClock(entity, size, imageDict, scale, composer, WidgetRenderUtils.updateChangedFlags(changed or 1))
}

/** renderBitmapLayers' restart: the same layers again. */
class BitmapLayersRestarter(
    private val modifier: Modifier,
    private val dial: Bitmap?,
    private val hour: Bitmap?,
    private val minute: Bitmap?,
    private val second: Bitmap?,
    private val center: Bitmap?,
    private val centerSize: Size,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) =
        AnalogClockView.renderBitmapLayers(modifier, dial, hour, minute, second, center, centerSize, composer, WidgetRenderUtils.updateChangedFlags(changed or 1))
}

/** androidx.compose.runtime.Updater's set / reconcile as the compiled layouts call them (Updaters). */
object Updater {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Any) = Updaters.set(composer, value, block)

    @JvmStatic
    fun reconcile(composer: Composer, block: Any) = Updaters.reconcile(composer, block)
}

/** ui's Composer.materialize (a layout node's modifier) under the facade name the compiled code calls. */
object ComposedModifierKt {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
