/*
 * Composable lambda that calls FrameRenderer.render with the modifier and the five values captured
 * at construction. It ignores the incoming changed int and passes CalendarEvent.interleaveBits(1)
 * instead. The constructor's last argument is not stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LayoutInvoker implements Function2 {
    public final Modifier modifier;
    public final long timeMs;
    public final float alpha;
    public final long endTimeMs;
    public final int count;
    public final float scale;

    public LayoutInvoker(Modifier modifier, long j, float f, long j2, int i, float f2, int i1) {
        this.modifier = modifier;
        this.timeMs = j;
        this.alpha = f;
        this.endTimeMs = j2;
        this.count = i;
        this.scale = f2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = CalendarEvent.interleaveBits(1);
        FrameRenderer.render(this.modifier, this.timeMs, this.alpha, this.endTimeMs, this.count, this.scale, composer, flags);
        return Unit.INSTANCE;
    }
}
