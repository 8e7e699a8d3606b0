package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProduceStateScope;
import androidx.compose.runtime.State;

import com.dalsaren.worldroid.widget.entity.widget.place.CapsulePlaceEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/*
 * Written: the names the first commit's editor capsule (CapsuleContent.CapsuleTile) calls that have
 * no first-commit body.
 */

/** Compose runtime's produceState(initialValue, keys, producer). */
final class ComposeExtras {
    static State produceState(Object initialValue, Object[] keys, Function2 producer, Composer composer) {
        return androidx.compose.runtime.SnapshotStateKt.produceState(initialValue, keys, producer, composer, 0);
    }

    private ComposeExtras() {
    }
}

/**
 * The capsule's picture for produceState: the same rounded, gradient-filled and bordered picture
 * as the home-screen capsule (CapsuleImageContent, StateAndBitmapHelpers.renderCapsuleBitmap) at the
 * tile's size; none with no background colours.
 */
final class CapsuleBitmapProducer implements Function2<Object, Object, Object> {
    final int[] bgColors;
    final float width;
    final float height;
    final CapsulePlaceEntity entity;
    final double scale;
    final int[] borderColors;

    CapsuleBitmapProducer(int[] bgColors, float width, float height, CapsulePlaceEntity entity, double scale, int[] borderColors, Object continuation) {
        this.bgColors = bgColors;
        this.width = width;
        this.height = height;
        this.entity = entity;
        this.scale = scale;
        this.borderColors = borderColors;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        Bitmap bitmap = null;
        if (bgColors.length > 0) {
            float density = RuntimeUtils.density();
            bitmap = StateAndBitmapHelpers.renderCapsuleBitmap(bgColors, Math.round(density * width), Math.round(density * height),
                    entity.getBgStartPoint().getOffset(), entity.getBgEndPoint().getOffset(), density * (float) (entity.getCornerRadius() * scale),
                    borderColors, entity.getBorderStartPoint().getOffset(), entity.getBorderEndPoint().getOffset(),
                    density * (float) (entity.getBorderWidth() * scale));
        }
        ((ProduceStateScope<Object>) scope).setValue(bitmap);
        return Unit.INSTANCE;
    }
}
