/*
 * Draws a widget's progress place in Compose: a background, a foreground bitmap cut to the
 * progress and an overlay, which ProgressPlaceContent lays out in a box offset by the place's
 * origin. ProgressPlace reads image names from the entity and decodes their data from images. It
 * turns the percent text for the given date into a fraction and scales size and origin by scale.
 * progressPlace draws nothing.
 */
package unnamed

import android.graphics.Bitmap
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.ProgressPlaceEntity
import java.util.Date

/**
 * A progress place on the home-screen widget (moved out of the UiHelpers grab-bag): its background,
 * its foreground cut to the progress and its overlay pictures in a Glance box at the place's
 * offset (ProgressPlaceContent lays them).
 */
object ProgressContent {
    /** The progress place in the editor preview (WidgetPreview.renderPlace): not built for the editor, draws nothing there. */
    @JvmStatic
    fun progressPlace(place: com.dalsaren.worldroid.widget.entity.widget.place.ProgressPlaceEntity, size: com.dalsaren.worldroid.widget.entity.widget.other.Size, date: java.util.Date, imageDict: Map<*, *>, scale: Double, composer: androidx.compose.runtime.Composer, changed: Int) {}

        /**
         * A name that is null or missing from images leaves that layer's bitmap null.
         */
        @JvmStatic
        fun ProgressPlace(
            entity: ProgressPlaceEntity,
            size: Size,
            date: Date,
            images: Map<String, String>,
            scale: Double,
            host: Composer,
            changed: Int
        ) {
            val composer = host
            composer.startRestartGroup(480528690)
            // Two bits per parameter, lower meaning unchanged and higher changed: entity 2/4, size
            // 16/32, date 128/256, images 1024/2048, scale 8192/16384. The composer is asked only
            // when the caller's bits for that slot are zero; date and images are compared by
            // instance, not equals.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(entity)) 4 else 2) or changed
            } else {
                changed
            }
            // Starts as the passed size and is replaced by the entity's own size unless
            // OutlinedHelpers reports it unset.
            var resolvedSize = size
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(size)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(date)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(images)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(scale)) 16384 else 8192)
            }
            // Runs the body unless every parameter shows its unchanged bit (2+16+128+1024+8192 =
            // 9362) and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val entitySize = entity.size
                if (!OutlinedHelpers.isUnsetSize(Size.Companion, entitySize)) {
                    resolvedSize = entity.size
                }
                val background = entity.entity.background
                val backgroundBitmap: Bitmap? = if (background != null) {
                    val data = images[background]
                    if (data != null) BitmapDecoder.decode(data, 0, 6) else null
                } else {
                    null
                }
                val percent = entity.entity.percent
                // The text PercentFormatter makes from the percent and the date is parsed as a
                // float; a null percent or unparsable text gives 1.0. Example: "0.25" gives 0.25.
                val progress: Float = percent?.let { PercentFormatter.format(it, date) }?.toFloatOrNull() ?: 1.0f
                val forground = entity.entity.forground
                var foregroundBitmap: Bitmap?
                if (forground != null) {
                    val data = images[forground]
                    foregroundBitmap = if (data != null) BitmapDecoder.decode(data, 0, 6) else null
                    if (foregroundBitmap != null) {
                        val cropDirection = entity.cropDirection
                        // Only this clamped copy drives the crop: 0 or below drops the foreground,
                        // 1 or above keeps the whole bitmap.
                        val fraction = progress.coerceIn(0.0f, 1.0f)
                        if (!(fraction <= 0.0f)) {
                            // Crop the foreground to the progress fraction
                            if (!(fraction >= 1.0f)) {
                                // Ordinal 0 keeps the left part (width 200, fraction 0.3 gives 60
                                // px), ordinal 1 keeps the top part, any other ordinal goes to
                                // noWhenBranchMatched.
                                val ordinal = cropDirection.ordinal
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        FallbackHelpers.noWhenBranchMatched()
                                        return
                                    }
                                    val height = (foregroundBitmap.height * fraction).toInt()
                                    foregroundBitmap = Bitmap.createBitmap(foregroundBitmap, 0, 0, foregroundBitmap.width, height)
                                } else {
                                    foregroundBitmap = Bitmap.createBitmap(
                                        foregroundBitmap, 0, 0, (foregroundBitmap.width * fraction).toInt(),
                                        foregroundBitmap.height
                                    )
                                }
                            }
                        } else {
                            foregroundBitmap = null
                        }
                    }
                } else {
                    foregroundBitmap = null
                }
                val over = entity.entity.over
                val overBitmap: Bitmap? = if (over != null) {
                    val data = images[over]
                    if (data != null) BitmapDecoder.decode(data, 0, 6) else null
                } else {
                    null
                }
                // Example: size 100×50 at scale 2 gives 200×100, and origin (10, 5) becomes offset
                // (20, 10).
                val width = resolvedSize.width * scale
                val height = resolvedSize.height * scale
                // The fill width handed to the content is width times the unclamped progress, e.g.
                // 200 × 0.25 = 50.
                BoxComposables.box(
                    ModifierExtras.offset((entity.origin.x * scale).toFloat(), (entity.origin.y * scale).toFloat(), 12),
                    null,
                    ComposableLambdas.rememberComposableLambda(
                        263879824,
                        ProgressPlaceContent(width, height, backgroundBitmap, foregroundBitmap, overBitmap, width * progress, entity, progress),
                        composer
                    ),
                    composer, 384, 2
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // Recomposes with the original size and changed bits, so the entity's size
                // override is applied again each time.
                restartScope.updateBlock = PlaceRestart(entity, size, date, images, scale, changed, 1)
            }
        }
}
