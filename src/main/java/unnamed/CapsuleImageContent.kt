/*
 * Draws a capsule place of the home-screen widget. It merges the Compose change flags of its three
 * parameters and skips the body when none changed. Otherwise it turns the entity's background and
 * border colour lists into int arrays and renders them with
 * StateAndBitmapHelpers.renderCapsuleBitmap at a density-scaled size. It then places the bitmap in
 * a box at the scaled origin, and its restart scope reruns it with the same arguments.
 */
package unnamed

import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.CapsulePlaceEntity

/**
 * A capsule place on the home-screen widget (moved out of the UiHelper grab-bag, where it stood
 * beside the editor's CapsuleTile): its rounded, gradient-filled and bordered picture in a Glance
 * box at the place's offset.
 */
object CapsuleImageContent {
        @JvmStatic
        fun CapsuleImage(entity: CapsulePlaceEntity, size: Size, scale: Double, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1580862902)
            // Each parameter owns a pair of bits in changed. When the caller left the entity's
            // pair (mask 6) empty, the composer is asked, and 4 marks it changed while 2 marks it
            // the same.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(entity)) 4 else 2) or changed
            } else {
                changed
            }
            var tileSize: Size
            // Size uses bits 0x30 (32 changed, 16 same) and scale uses bits 0x180 (256, 128);
            // tileSize starts as the passed size either way.
            if ((changed and 0x30) == 0) {
                tileSize = size
                dirty = dirty or (if (composerImpl.changed(size)) 32 else 16)
            } else {
                tileSize = size
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(scale)) 256 else 128)
            }
            // The body is skipped only when all three pairs read same and bit 0 is clear: 2 | 16 |
            // 128 is 146, which is what dirty and 0x93 then equals.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val entitySize = entity.size
                // A non-zero size of the entity's own overrides the size passed in.
                if (!CommonHelpers.isZeroSize(Size.Companion, entitySize)) {
                    tileSize = entity.size
                }
                val bgColorList = entity.bgColors
                val bgList = ArrayList<Int>(CollectionSizes.sizeOrDefault(bgColorList))
                for (color in bgColorList) {
                    CommonHelpers.addArgb(color, bgList)
                }
                val bgColors = bgList.toIntArray()
                val borderColorList = entity.borderColors
                val borderList = ArrayList<Int>(CollectionSizes.sizeOrDefault(borderColorList))
                for (color in borderColorList) {
                    CommonHelpers.addArgb(color, borderList)
                }
                val borderColors = borderList.toIntArray()
                // These values stay unmultiplied by density for the drawn box, while the bitmap
                // multiplies them by density: width 100 at scale 0.5 and density 3 gives 50 here
                // and a 150 px bitmap after rounding.
                val widthPx = (tileSize.width * scale).toFloat()
                val heightPx = (tileSize.height * scale).toFloat()
                // With no background colours nothing is drawn; the empty replace group has its own
                // key, so the composer tells it apart from the drawing branch.
                if (bgColors.isEmpty()) {
                    composerImpl.startReplaceGroup(-1168931976)
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceGroup(-1169830511)
                    val widthInt = Math.round(RuntimeUtils.density() * widthPx)
                    val heightInt = Math.round(RuntimeUtils.density() * heightPx)
                    val bgStart = entity.bgStartPoint.offset
                    val bgEnd = entity.bgEndPoint.offset
                    val cornerPx = (entity.cornerRadius * scale).toFloat()
                    // Corner radius and border width are multiplied by density as well as by
                    // scale. Radius 10 at scale 0.5 and density 3 gives 15 px, and the bitmap
                    // size is scaled by density in the same way.
                    val cornerRadius = RuntimeUtils.density() * cornerPx
                    val borderStart = entity.borderStartPoint.offset
                    val borderEnd = entity.borderEndPoint.offset
                    val borderWidthPx = (entity.borderWidth * scale).toFloat()
                    val bitmap = StateAndBitmapHelpers.renderCapsuleBitmap(
                        bgColors,
                        widthInt,
                        heightInt,
                        bgStart,
                        bgEnd,
                        cornerRadius,
                        borderColors,
                        borderStart,
                        borderEnd,
                        RuntimeUtils.density() * borderWidthPx,
                    )
                    // The origin is scaled by the same factor as the size, so origin x 40 at scale
                    // 0.5 lands at 20.
                    DrawStyle.offsetBox(
                        LayoutExtras.absoluteOffset(
                            (entity.origin.x * scale).toFloat(),
                            (entity.origin.y * scale).toFloat(),
                            12,
                        ),
                        null,
                        CheckAndLambdaUtils.composableLambda(
                            -1156845693,
                            BitmapDrawContent(bitmap, widthPx, heightPx, 1),
                            composerImpl,
                        ),
                        composerImpl,
                        384,
                        2,
                    )
                    composerImpl.endGroup(false)
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            // A non-null scope means the group can recompose. Its block reruns this function with
            // the original changed flags, not the merged dirty ones.
            val restartScope = composerImpl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = RecomposeCapsule(entity, size, scale, changed, 1)
            }
        }
}
