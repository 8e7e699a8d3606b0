package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.dalsaren.worldroid.widget.entity.widget.component.ComponentCircleProgressEntity;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.CircleProgressPlaceEntity;

import java.util.ArrayList;
import java.util.Date;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * A circle progress or gauge place on the home-screen widget (CircleProgressPlace, moved out of the
 * ComposeScreens grab-bag): the ring or arc picture (CircleProgressBitmaps) in a Glance box at the
 * place's offset.
 */
public final class CircleProgressContent {

    /**
     * Builds a progress bitmap for one widget place. The entity's own size replaces size unless
     * CommonHelpers.isZeroSize matches it against Size.Companion, colors are the entries of
     * StringsKt.split(getForgroundColors(), "-") for which ColorListParser.parseColor returns non-null, and the
     * percent comes from PercentFormatter.format with date. Progress type ordinal 0 hands all colors to renderProgressRing,
     * ordinal 1 the first color and an arc value to renderProgressArc, and any other ordinal builds nothing.
     */
    public static final void CircleProgressPlace(CircleProgressPlaceEntity entity, Size size, Date date, double scale,
            Composer composer, int changed) {
        size.getClass();
        date.getClass();
        Composer comp = composer;
        comp.startRestartGroup(89941394);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changedInstance(entity) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        Size targetSize = size;
        if ((changed & 0x30) == 0) {
            dirty |= comp.changed(size) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= comp.changedInstance(date) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(scale) ? 2048 : 1024;
        }
        if (comp.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Size entitySize = entity.getSize();
            if (!CommonHelpers.isZeroSize(Size.Companion, entitySize)) {
                targetSize = entity.getSize();
            }
            ComponentCircleProgressEntity content = entity.getContent();
            Iterable colorNames = (Iterable) StringsKt.split(content.getForgroundColors(), new String[]{"-"}, false, 0);
            ArrayList colors = new ArrayList<>();
            for (String colorName : (Iterable<String>) colorNames) {
                Color color = ColorListParser.parseColor(colorName);
                if (color != null) {
                    colors.add(color);
                }
            }
            Color backgroundColor = ColorListParser.parseColor(content.getBackgroundColor());
            // A background for which parseColor returns null falls back to -7829368.
            int background = backgroundColor != null ? backgroundColor.toArgb() : -7829368;
            String percentText = PercentFormatter.format(content.getPercent(), date);
            percentText.getClass();
            // Percent and line width go through toFloatOrNull; a null result gives 0 and 4
            // respectively, and the line width is then scaled, so 6 at scale 1.5 gives a stroke of
            // 9.
            Float percentValue = StringsKt.toFloatOrNull(percentText);
            float percent = percentValue != null ? percentValue.floatValue() : 0.0F;
            String lineWidth = content.getLineWidth();
            lineWidth.getClass();
            Float lineWidthValue = StringsKt.toFloatOrNull(lineWidth);
            float strokeWidth = (float) ((lineWidthValue != null ? lineWidthValue.floatValue() : 4.0F) * scale);
            // The radius uses Float.parseFloat directly, so a non-numeric getRadius() throws
            // NumberFormatException out of the composable; the result is scaled like the stroke.
            float radius = (float) (Float.parseFloat(content.getRadius()) * scale);
            int ordinal = entity.getProgressType().ordinal();
            Bitmap bitmap;
            if (ordinal != 0) {
                if (ordinal != 1 || colors.isEmpty()) {
                    bitmap = null;
                } else {
                    // Ordinal 1 reads CollectionsKt.first(colors) and a scaled target size; an absent
                    // arc string uses 0.7F.
                    int foreground = ((Color) CollectionsKt.first(colors)).toArgb();
                    Size scaledSize = targetSize.scaled(scale);
                    String arc = content.getArc();
                    bitmap = CircleProgressBitmaps.renderProgressArc(scaledSize, radius, percent, strokeWidth, foreground, background,
                            arc != null ? Float.parseFloat(arc) : 0.7F);
                }
            } else {
                ArrayList argbColors = new ArrayList<>(CollectionSizes.sizeOrDefault(colors));
                for (Color color : (ArrayList<Color>) colors) {
                    CommonHelpers.addArgb(color, argbColors);
                }
                int[] gradient = CollectionsKt.toIntArray(argbColors);
                bitmap = CircleProgressBitmaps.renderProgressRing(targetSize.scaled(scale), radius, percent, strokeWidth, gradient, background);
            }
            if (bitmap == null) {
                comp.startReplaceGroup(-613976250);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(-613976249);
                // The offset receives the origin x and y multiplied by scale, so origin (20, 40) at
                // scale 2 gives (40, 80); the CircleProgressPicture content holds the bitmap, targetSize and scale.
                BoxComposables.box(ModifierExtras.offset((float) (entity.getOrigin().getX() * scale), (float) (entity.getOrigin().getY() * scale), 12),
                        null, ComposableLambdas.rememberComposableLambda(675769995, new CircleProgressPicture(bitmap, targetSize, scale, 5), comp), comp, 384, 2);
                comp.endReplaceGroup();
            }
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CircleProgressRestart(entity, size, date, scale, changed, 1));
        }
    }

    private CircleProgressContent() {
    }
}
