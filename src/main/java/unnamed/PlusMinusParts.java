package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.EmptyPlusMinusPlaceEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Written (the first commit's plus-minus place names these and has no body for them): its box,
// the box's content and the place's restart lambda.

/** Glance's Box as the plus-minus place calls it. */
final class PlaceBox {
    static void Box(GlanceModifier modifier, androidx.glance.layout.Alignment contentAlignment, Function2 content, Composer composer, int changed, int defaults) {
        DrawStyle.offsetBox(modifier, contentAlignment, content, composer, changed, defaults);
    }

    private PlaceBox() {
    }
}

/**
 * A plus-minus place's content: a box of its size (times scale) in its colour holding a row of the
 * first commit's minus and plus buttons (PlusMinusButtons).
 */
final class PlaceLambda implements Function2 {
    final EmptyPlusMinusPlaceEntity entity;
    final Size size;
    final double scale;
    final long color;

    PlaceLambda(EmptyPlusMinusPlaceEntity entity, Size size, double scale, long color) {
        this.entity = entity;
        this.size = size;
        this.scale = scale;
        this.color = color;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            GlanceModifier box = GlancePlaces.sizedBox(size, scale);
            AbstractBarcodeWriter.render(GlancePlaces.background(box, (int) color), 0,
                    ComposableLambdas.rememberLambda(1475207643, new PlusMinusButtons(), composer), composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/** The plus-minus place's restart: it runs again with its arguments. */
final class PlusMinusPlaceLambda implements Function2 {
    final EmptyPlusMinusPlaceEntity entity;
    final Size layerSize;
    final double scale;
    final int changed;

    PlusMinusPlaceLambda(EmptyPlusMinusPlaceEntity entity, Size layerSize, double scale, int changed) {
        this.entity = entity;
        this.layerSize = layerSize;
        this.scale = scale;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        PlusMinusPlace.PlusMinusPlaceItem(entity, layerSize, scale, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
