/*
 * Captures every argument of one ContentRenderer.render call so it can be replayed later as a
 * two-argument function taking a Composer and a boxed Integer. The fields are fixed at
 * construction, so each replay renders with the same kind, modifier, colors, widths and content
 * slots.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ContentRenderLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final Modifier modifier;
    public final long colorA;
    public final long colorB;
    public final float widthA;
    public final float widthB;
    public final ContentSlot contentA;
    public final ContentSlot contentB;
    public final ContentSlot contentC;

    public ContentRenderLambda(int kind, Modifier modifier2, long colorA, long colorB, float widthA, float widthB, ContentSlot contentA, ContentSlot contentB, ContentSlot contentC, int flags) {
        this.kind = kind;
        this.modifier = modifier2;
        this.colorA = colorA;
        this.colorB = colorB;
        this.widthA = widthA;
        this.widthB = widthB;
        this.contentA = contentA;
        this.contentB = contentB;
        this.contentC = contentC;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is used; the Integer is unboxed but its value is ignored, and the
        // stored flags are used instead.
        Composer g = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit on the captured flags before passing them through updateChangedFlags,
        // so the replayed render is told to recompose rather than skip.
        int i = WidgetRenderUtils.updateChangedFlags(this.flags | 1);
        ContentRenderer.render(kind, modifier, colorA, colorB, widthA, widthB, contentA, contentB, contentC, g, i);
        return Unit.INSTANCE;
    }
}
