/*
 * Draws a capsule place as a bitmap through explicit composer calls. Each tracked value is
 * recomputed only when it changes: the background and border colour lists become remembered int
 * arrays, and a remembered CapsuleBitmapProducer is fed to produceState with four keys. While the
 * produced bitmap is null nothing is drawn. Once it exists it is shown at the entity's origin
 * times scale. When a restart scope exists, RecomposeCapsule is registered so the function can
 * rerun on its own.
 */
package unnamed

import android.graphics.Bitmap

import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.CapsulePlaceEntity

/**
 * The widget editor preview's capsule place: the first commit's CapsuleTile, moved out of the
 * UiHelper.kt grab-bag's companion. The first commit's editor preview (WidgetPreview.renderPlace)
 * calls it CapsuleContent.capsulePlace.
 */
object CapsuleContent {
        /**
         * Java callers see this function under the name capsulePlace.
         */
        @JvmStatic
        @JvmName("capsulePlace")
        fun CapsuleTile(entity: CapsulePlaceEntity, size: Size, scale: Double, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1882713956)
            // Each parameter owns bits in dirty: entity 0x6, size 0x30, scale 0x180, with the
            // higher bit meaning changed and the lower meaning same. Caller-supplied bits are kept
            // as they are.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(entity)) 4 else 2) or changed
            } else {
                changed
            }
            var tileSize = size
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(size)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(scale)) 256 else 128)
            }
            // When every parameter reports same (2|16|128 = 146) and bit 0 is clear, dirty & 0x93
            // equals 146. For example, changed = 0 with a new entity gives 4|16|128 = 148, and 148
            // & 0x93 = 144.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val entitySize = entity.size
                // A non-zero entity size overrides the size argument.
                if (!CommonHelpers.isZeroSize(Size.Companion, entitySize)) {
                    tileSize = entity.size
                }
                val bgChanged = composerImpl.changed(entity.bgColors)
                var bgColors = composerImpl.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The array is rebuilt when the colour list changed or the slot was never filled.
                if (bgChanged || bgColors === empty) {
                    val colors = entity.bgColors
                    val list = ArrayList<Int>(CollectionSizes.sizeOrDefault(colors))
                    for (color in colors) {
                        CommonHelpers.addArgb(color, list)
                    }
                    bgColors = list.toIntArray()
                    composerImpl.updateRememberedValue(bgColors)
                }
                val bgArray = bgColors as IntArray
                val borderChanged = composerImpl.changed(entity.borderColors)
                var borderColors = composerImpl.rememberedValue()
                if (borderChanged || borderColors === empty) {
                    val colors = entity.borderColors
                    val list = ArrayList<Int>(CollectionSizes.sizeOrDefault(colors))
                    for (color in colors) {
                        CommonHelpers.addArgb(color, list)
                    }
                    borderColors = list.toIntArray()
                    composerImpl.updateRememberedValue(borderColors)
                }
                // produceState restarts its producer whenever any of these four keys changes.
                val keys = arrayOfNulls<Any>(4)
                keys[0] = bgArray
                val borderArray = borderColors as IntArray
                keys[1] = borderArray
                keys[2] = tileSize
                // The pixel size is the tile size times scale, so 100 x 40 at scale 2.5 gives 250f
                // x 100f.
                val widthPx = (tileSize.width * scale).toFloat()
                val heightPx = (tileSize.height * scale).toFloat()
                keys[3] = scale
                // The test (dirty & 0x380) == 256 is true when scale was reported changed.
                val producerInvalid = composerImpl.changedInstance(bgArray) or composerImpl.changed(widthPx) or
                    composerImpl.changed(heightPx) or composerImpl.changedInstance(entity) or
                    ((dirty and 0x380) == 256) or composerImpl.changedInstance(borderArray)
                var producer = composerImpl.rememberedValue()
                if (producerInvalid || producer === empty) {
                    producer = CapsuleBitmapProducer(bgArray, widthPx, heightPx, entity, scale, borderArray, null)
                    composerImpl.updateRememberedValue(producer)
                }
                // produceState starts at null, and its value becomes the bitmap the producer
                // supplies.
                val bitmap = ComposeExtras.produceState(
                    null,
                    keys,
                    producer as Function2<Any?, Any?, Any?>,
                    composerImpl,
                ).value as Bitmap?
                if (bitmap == null) {
                    // An empty group keeps the group structure identical to the bitmap branch.
                    composerImpl.startReplaceGroup(47512276)
                    composerImpl.endGroup(false)
                } else {
                    val imageBitmap = BitmapHelpers.asImageBitmap(composerImpl, 47512277, bitmap)
                    // The image is offset by the entity's origin times scale, matching the scaled
                    // size.
                    val x = (entity.origin.x * scale).toFloat()
                    val y = (entity.origin.y * scale).toFloat()
                    ImageComposables.bitmapImage(
                        imageBitmap,
                        null,
                        SizeModifiers.sizeWidthHeight(OffsetModifiers.offset(EmptyModifier.INSTANCE, x, y), widthPx, heightPx),
                        null,
                        null,
                        composerImpl,
                        48,
                        248,
                    )
                    composerImpl.endGroup(false)
                }
            } else {
                // Skipping keeps the previous output when no input changed.
                composerImpl.skipToGroupEnd()
            }
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                // The original changed flags are passed, so a restart rereads the parameters the
                // same way.
                restartScope.updateBlock = RecomposeCapsule(entity, size, scale, changed, 0)
            }
        }
}
