/*
 * Wraps a fixed set of text-drawing arguments as a two-argument function. invoke takes a Composer
 * and an Integer and forwards the stored text, size, items, typeface, spacing, Size and ratio to
 * MessageStamps.MessageText, then returns Unit.
 */
package unnamed;

import android.graphics.Typeface;

import com.dalsaren.worldroid.widget.entity.widget.other.Size;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextDrawLambda implements Function2 {
    public final String text;
    public final float textSize;
    public final ArrayList items;
    public final Typeface typeface;
    public final float spacing;
    public final Size size;
    public final double ratio;

    public TextDrawLambda(String text, float textSize, ArrayList items, Typeface typeface, float spacing, Size size, double ratio,
                          int flags) {
        this.text = text;
        this.textSize = textSize;
        this.items = items;
        this.typeface = typeface;
        this.spacing = spacing;
        this.size = size;
        this.ratio = ratio;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The Integer argument is only cast and null-checked, and the changed value passed on
        // always comes from interleaveBits(1).
        int changed = WidgetRenderUtils.interleaveBits(1);
        MessageStamps.MessageText(this.text, this.textSize, this.items, this.typeface, this.spacing, this.size, this.ratio, composer, changed);
        return Unit.INSTANCE;
    }
}
