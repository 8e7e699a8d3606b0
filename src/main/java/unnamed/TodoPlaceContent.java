package unnamed;

import android.graphics.Bitmap;

import com.dalsaren.worldroid.widget.entity.widget.place.TodoPlaceEntity;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.SpacerKt;
import androidx.glance.layout.ColumnScope;

/**
 * Renders the place image box and, unless selected is set, a trailing spacer scaled by scale.
 */
public final class TodoPlaceContent implements ComposableFunction3 {
    public final int widthPx;
    public final int heightPx;

    public final TodoPlaceEntity place;
    public final double scale;
    public final Bitmap icon;
    public final Bitmap badge;
    public final boolean selected;

    public TodoPlaceContent(int widthPx, int heightPx, boolean selected, TodoPlaceEntity todoPlaceEntity, double scale, Bitmap bitmap, Bitmap bitmap2) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.selected = selected;
        this.place = todoPlaceEntity;
        this.scale = scale;
        this.icon = bitmap;
        this.badge = bitmap2;
    }

    @Override
    public final Object renderContent(Object object, Object object2, Object object3) {
        ColumnScope scope = (ColumnScope)object;
        Composer composer = (Composer)object2;
        ((Integer)object3).getClass();
        // Null check only; the scope itself is not used.
        scope.getClass();

        GlanceModifier.Companion widgetScope = GlanceModifier.Companion;
        // widthPx and heightPx are passed to the padding call as floats, not used as a size.
        GlanceModifier modifier2 = WidgetUtils4.paddingHorizontalVertical(widgetScope, (float) this.widthPx, (float) this.heightPx);

        AbstractBarcodeWriter.render(modifier2, 1, ComposableLambdas.rememberLambda(-297648302, new TodoPlaceImageContent(icon, badge, place, scale), composer), composer, 3072, 2);

        // Each branch opens and closes its own replace group with a distinct key, so the group
        // structure matches whichever branch runs.
        if (!selected) {
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(527406087);
            // Spacer size is itemSpacing times scale, for example 8 × 1.5 = 12.
            GlanceModifier paddingSpace = WidgetUtils4.spacing(widgetScope, (float)((double)place.getItemSpacing() * scale));
            SpacerKt.Spacer(paddingSpace, composerImpl, 0, 0);
            composerImpl.endReplaceGroup();
        } else {
            // Selected items get no trailing spacing.
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(527503148);
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
