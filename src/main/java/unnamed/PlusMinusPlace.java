package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.unit.Dp;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.PaddingKt;

import com.dalsaren.worldroid.widget.entity.widget.other.Point;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.EmptyPlusMinusPlaceEntity;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * A plus-minus place on the home-screen widget (PlusMinusPlaceItem, moved out of the
 * ControlThemeUiHelpers grab-bag): a box of the place's colour at its offset whose halves step an
 * album back or forward (PlaceLambda holds the first commit's minus/plus buttons, PlusMinusButtons).
 */
public final class PlusMinusPlace {

    /**
     * Places one plus/minus entity inside a box offset by its origin times scale. A zero-size
     * entity takes layerSize instead. The fill color is the first color parsed from
     * backgroundColor, or transparent when there is none. PlaceLambda draws the content with the
     * chosen size, scale and color.
     */
    public static final void PlusMinusPlaceItem(
            EmptyPlusMinusPlaceEntity entity,
            Size layerSize,
            double scale,
            Composer composer,
            int changed
    ) {
        layerSize.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-574411912);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(entity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(layerSize) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(scale) ? 256 : 128;
        }
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Size entitySize = entity.getSize();
            // A zero entity size falls back to layerSize, so an entity of size 0 by 0 on a 100 by
            // 50 layer is laid out at 100 by 50 before scaling.
            Size specificSize = SizeCompanionKt.isZero(Size.Companion, entitySize)
                    ? layerSize
                    : entity.getSize();
            Point origin = entity.getOrigin();
            String backgroundColor = entity.getBackgroundColor();
            List colors;
            android.graphics.Color firstColor;
            long color;
            // Any null along the way (a missing string, a null parse result or an empty color
            // list) leaves the color transparent.
            if (backgroundColor != null && (colors = CursorUtils.parseColors(backgroundColor)) != null
                    && (firstColor = (android.graphics.Color) CollectionsKt.firstOrNull(colors)) != null) {
                color = firstColor.toArgb();
            } else {
                color = android.graphics.Color.TRANSPARENT;
            }
            // An origin of (10, 20) at scale 1.5 gives offsets of 15 and 30. Mask 12 keeps both
            // offsets because it sets neither bit 1 nor bit 2, the bits that paddingOf tests.
            PlaceBox.Box(
                    paddingOf(
                            12,
                            (float) (origin.getX() * scale),
                            (float) (origin.getY() * scale)
                    ),
                    null,
                    CursorUtils.composableLambda(
                            1475207642,
                            new PlaceLambda(
                                    entity,
                                    specificSize,
                                    scale,
                                    color
                            ),
                            composerImpl
                    ),
                    composerImpl,
                    384,
                    2
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PlusMinusPlaceLambda(
                    entity,
                    layerSize,
                    scale,
                    changed
            ));
        }
    }


    /**
     * Written: the place's offset in its Glance box (ControlThemeUiHelpers.paddingOf, which this
     * renderer calls, builds Compose padding values): start p1 and top p2 unless bit 1 or 2 of i
     * is set.
     */
    static GlanceModifier paddingOf(int i, float p1, float p2) {
        float start = ((i & 0x01) != 0) ? 0.0F : p1;
        float top = ((i & 0x02) != 0) ? 0.0F : p2;
        return LayoutExtras.absoluteOffset(start, top, 12);
    }

    private PlusMinusPlace() {
    }
}
