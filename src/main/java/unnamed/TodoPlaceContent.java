/*
 * Composes one place row inside a Glance column: a box padded by the stored horizontal and
 * vertical amounts holds a composable lambda that draws the place's icon and text bitmaps at the
 * given scale. Each row except the one flagged isLast is followed by a spacer. The caller builds
 * one instance per row and sets isLast on the final one.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dalsaren.worldroid.widget.entity.widget.place.TodoPlaceEntity;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.SpacerKt;
import androidx.glance.layout.ColumnScope;

/**
 * Renders the place image box and, unless isLast is set, a trailing spacer scaled by scale.
 */
public final class TodoPlaceContent implements ComposableFunction3 {
    public final int horizontalPadding;
    public final int verticalPadding;

    public final TodoPlaceEntity place;
    public final double scale;
    public final Bitmap icon;
    public final Bitmap textBitmap;
    public final boolean isLast;

    public TodoPlaceContent(int horizontalPadding, int verticalPadding, boolean isLast, TodoPlaceEntity todoPlaceEntity, double scale, Bitmap icon, Bitmap textBitmap) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.isLast = isLast;
        this.place = todoPlaceEntity;
        this.scale = scale;
        this.icon = icon;
        this.textBitmap = textBitmap;
    }

    @Override
    public final Object renderContent(Object scopeArg, Object composerArg, Object changedArg) {
        // The scope and changed arguments are cast and touched with getClass only so that a null
        // or wrongly typed argument fails here; neither value is used after that.
        ColumnScope scope = (ColumnScope)scopeArg;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        scope.getClass();

        GlanceModifier.Companion widgetScope = GlanceModifier.Companion;
        // The two paddings are passed to the padding call as floats.
        GlanceModifier modifier2 = WidgetUtils4.paddingHorizontalVertical(widgetScope, (float) this.horizontalPadding, (float) this.verticalPadding);

        AbstractBarcodeWriter.render(modifier2, 1, ComposableLambdas.rememberLambda(-297648302, new TodoPlaceImageContent(icon, textBitmap, place, scale), composer), composer, 3072, 2);

        if (!isLast) {
            Composer composerImpl = composer;
            // Each branch opens its own replace group with a distinct key, so a change in isLast
            // swaps the whole group instead of mixing slot contents.
            composerImpl.startReplaceGroup(527406087);
            // Spacer height is the place's item spacing times scale; for example, spacing 8 with
            // scale 1.5 gives 12.
            GlanceModifier paddingSpace = WidgetUtils4.spacing(widgetScope, (float)((double)place.getItemSpacing() * scale));
            SpacerKt.Spacer(paddingSpace, composerImpl, 0, 0);
            composerImpl.endReplaceGroup();
        } else {
            // The last row gets no trailing spacing.
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(527503148);
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
