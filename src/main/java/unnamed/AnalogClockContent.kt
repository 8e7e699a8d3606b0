/*
 * Draws an analog clock place on the home-screen widget. The dial, the three hands and the centre
 * picture are decoded from weatherEntities by the entity's keys and set on the analog_clock view
 * of an inflated RemoteViews. That view is then shown in a box at the entity's origin, scaled by
 * density. PlaceRestart reruns the function with the original arguments when the scope is
 * invalidated.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build
import android.widget.RemoteViews
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.AnalogClockPlaceEntity

// An analog clock place on the home-screen widget (drawAnalogClock, moved out of the WidgetUtils3
// grab-bag): an AnalogClock of layout_widget_analog_clock with the template's dial, hands and centre
// pictures, as remote views in a Glance box at the place's offset.

fun drawAnalogClock(
    entity: AnalogClockPlaceEntity,
    size: Size,
    weatherEntities: Map<String, String>,
    density: Double,
    composer: Composer,
    changed: Int
) {
    val composerState = composer
    composerState.startRestartGroup(-800785909)
    // Change flags for each parameter
    var dirty = if ((changed and 6) == 0) {
        (if (composerState.changedInstance(entity)) 4 else 2) or changed
    } else {
        changed
    }
    var baseSize = size
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerState.changed(size)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerState.changedInstance(weatherEntities)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerState.changed(density)) 2048 else 1024)
    }
    // Four three-bit parameter slots follow bit 0. 0x493 picks bit 0 and each slot's low bit, and
    // 1170 (0x492) means every slot reads same, so only then is the body skipped.
    if (composerState.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val context = composerState.consume(AndroidLocals.context) as Context

        val entitySize = entity.size
        // An empty entity size falls back to the caller's size, which then sizes the transparent
        // dial and the centre overlay.
        if (!SizeChecks.isEmptySize(Size.Companion, entitySize)) {
            baseSize = entity.size
        }
        // Inflate RemoteViews
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.layout_widget_analog_clock,
        )

        // A null key, or a key with no entry in weatherEntities, gives null; otherwise the entry's
        // text is decoded to a bitmap.
        fun decodeBitmap(identifier: String?): Bitmap? {
            val v = identifier?.let { weatherEntities[identifier] } ?: return null
            return BitmapDecoder.decode(v, 0, 6)
        }

        // Any exception while decoding or setting pictures is printed and ends this block early.
        // The box is still shown with whatever was set before the failure.
        try {
            val dialBitmap = decodeBitmap(entity.background)
            val hourBitmap = decodeBitmap(entity.hourArm)
            val minuteBitmap = decodeBitmap(entity.minuteArm)
            val secondBitmap = decodeBitmap(entity.secondArm)
            val centerBitmap = decodeBitmap(entity.centerOver)

            dialBitmap?.let {
                val bitmapIcon = Icon.createWithBitmap(dialBitmap)
                remoteViews.setIcon(R.id.analog_clock, "setDial", bitmapIcon)
            }
            // With no dial picture, a fully transparent bitmap of the place's pixel size is set
            // instead: 100×100 at density 2.0 gives 200×200. A size that rounds to zero makes
            // createBitmap throw, and the catch below takes it.
            if (dialBitmap == null) {
                // transparent bitmap
                val transparentBitmap = Bitmap.createBitmap(
                    (baseSize.width * density).toInt(),
                    (baseSize.height * density).toInt(),
                    Bitmap.Config.ARGB_8888
                )
                transparentBitmap.eraseColor(0x00000000)
                val bitmapIcon = Icon.createWithBitmap(transparentBitmap)
                remoteViews.setIcon(R.id.analog_clock, "setDial", bitmapIcon)
            } else {
                val bitmapIcon = Icon.createWithBitmap(dialBitmap)
                remoteViews.setIcon(R.id.analog_clock, "setDial", bitmapIcon)
            }
            // Each hand is set only when its picture decodes; otherwise that hand stays as the
            // layout inflates it.
            hourBitmap?.let {
                val bitmapIcon = Icon.createWithBitmap(hourBitmap)
                remoteViews.setIcon(R.id.analog_clock, "setHourHand", bitmapIcon)
            }
            minuteBitmap?.let {
                val bitmapIcon = Icon.createWithBitmap(minuteBitmap)
                remoteViews.setIcon(R.id.analog_clock, "setMinuteHand", bitmapIcon)
            }
            secondBitmap?.let {
                val bitmapIcon = Icon.createWithBitmap(secondBitmap)
                remoteViews.setIcon(R.id.analog_clock, "setSecondHand", bitmapIcon)
            }

            // Center-overlay
            centerBitmap?.let { cb ->
                remoteViews.setImageViewBitmap(R.id.iv_center_over, cb)
                // Size the overlay relative to the dial
                if (dialBitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The overlay is scaled by its share of the dial picture. A 50-pixel-wide
                    // centre on a 200-pixel dial gives 0.25, so a 100-wide place at density 2.0
                    // gets 50 pixels. This runs only when there is a dial and on API 31 or later.
                    val widthRatio: Double = cb.width.toDouble() / dialBitmap.width
                    val newWidth = baseSize.width * density * widthRatio

                    val heighRatio: Double = cb.height.toDouble() / dialBitmap.height
                    val newHeight = baseSize.height * density * heighRatio

                    RemoteViewSizing.setLayoutWidth(remoteViews, newWidth.toFloat())
                    RemoteViewSizing.setLayoutHeight(remoteViews, newHeight.toFloat())
                }
            }

        } catch (e: Exception) {
            e.toString()
            e.printStackTrace()
        }

        UiUtils.box(
            ModifierFactory.offsetBy(
                (entity.origin.x * density).toFloat(),
                (entity.origin.y * density).toFloat(),
                12
            ),
            null,
            ComposableLambdas.remember(473321065, RemoteViewsContent(remoteViews, baseSize, density, 4), composerState),
            composerState,
            384,
            2
        )
    } else {
        composerState.skipToGroupEnd()
    }
    // The restart keeps the caller's size and flags, not baseSize or dirty.
    val scope = composerState.endRestartGroup()
    if (scope != null) {
        scope.block = PlaceRestart(entity, size, weatherEntities, density, changed, 1)
    }
}
