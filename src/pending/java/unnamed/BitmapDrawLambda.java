/*
 * Two-argument function object that captures drawing inputs (a modifier, two bitmaps, a position,
 * brush settings, a duration and a composable lambda). When it is invoked with a composer and an
 * Integer, it replays them into ScopeUtil.drawBitmaps.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BitmapDrawLambda implements Function2 {
    public final Modifier shader;
    public final Bitmap bitmapA;
    public final Bitmap bitmapB;
    public final float x;
    public final float y;
    public final BrushSettings brushSettings;
    public final long durationMillis;
    public final ComposableLambdaImpl paint;

    public BitmapDrawLambda(Modifier modifier2, Bitmap bitmap, Bitmap bitmap2, float x, float y, BrushSettings brushSettings, long durationMillis, ComposableLambdaImpl composableLambda3, int flags) {
        this.shader = modifier2;
        this.bitmapA = bitmap;
        this.bitmapB = bitmap2;
        this.x = x;
        this.y = y;
        this.brushSettings = brushSettings;
        this.durationMillis = durationMillis;
        this.paint = composableLambda3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        g91 composer = (g91) first;
        ((Integer) second).getClass();
        // The change flags passed on come from a fixed constant through interleaveBits, not from
        // the second argument; that argument is only cast to Integer, so a non-Integer fails with
        // ClassCastException.
        int changedFlags = WidgetRenderUtils.interleaveBits(12582919);
        ScopeUtil.drawBitmaps(this.shader, this.bitmapA, this.bitmapB, this.x, this.y, this.brushSettings, this.durationMillis, this.paint, composer, changedFlags);
        // Returns Unit to meet Function2's contract, since the drawing call itself yields nothing.
        return Unit.INSTANCE;
    }
}
