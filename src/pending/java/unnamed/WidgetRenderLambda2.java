/*
 * Compose content lambda that captures the arguments of one TextComposable.render call and replays
 * it when invoked with a composer. The title, modifier, timestamps, style objects, seed, grid
 * size, enabled flag, density and font spec pass through unchanged. Only flags and mode are
 * transformed through WidgetRenderUtils.interleaveBits before the call, and variant is passed as
 * stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class WidgetRenderLambda2 implements Function2 {

    public final String title;

    public final Modifier style;

    public final long updatedAt;

    public final long createdAt;

    public final TextStyle4 theme;

    public final TextAlignment layout;

    public final long revision;

    public final TextDecoration2 colors;

    public final ResId options;

    public final long seed;

    public final int rows;

    public final boolean enabled;

    public final int columns;

    public final int density;

    public final TextStyle3 fontSpec;

    public final int flags;

    public final int mode;

    public final int variant;

    /**
     * Constructor parameters follow render's parameter order; the composer and the two converted
     * values are supplied at invoke time, between fontSpec and variant.
     */
    public WidgetRenderLambda2(String title, Modifier style, long updatedAt, long createdAt, TextStyle4 theme, TextAlignment layout, long revision,
            TextDecoration2 colors, ResId options, long seed,
            int rows, boolean enabled, int columns, int density, TextStyle3 fontSpec, int flags, int mode,
            int variant) {
        this.title = title;
        this.style = style;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
        this.theme = theme;
        this.layout = layout;
        this.revision = revision;
        this.colors = colors;
        this.options = options;
        this.seed = seed;
        this.rows = rows;
        this.enabled = enabled;
        this.columns = columns;
        this.density = density;
        this.fontSpec = fontSpec;
        this.flags = flags;
        this.mode = mode;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer)composer;
        ((Integer)changed).intValue();
        String title = this.title;
        Modifier style = this.style;
        long updatedAt = this.updatedAt;
        long createdAt = this.createdAt;
        TextStyle4 theme = this.theme;
        TextAlignment layout = this.layout;
        long revision = this.revision;
        TextDecoration2 colors = this.colors;
        ResId options = this.options;
        long seed = this.seed;
        int rows = this.rows;
        boolean enabled = this.enabled;
        int columns = this.columns;
        int density = this.density;
        TextStyle3 fontSpec = this.fontSpec;
        // flags is ORed with 1 before conversion, so bit 0 is always set on the input to
        // interleaveBits; for example, flags 6 becomes 7.
        int updatedFlags = WidgetRenderUtils.interleaveBits(this.flags | 1);
        // mode goes through interleaveBits without the extra bit that flags receives.
        int updatedMode = WidgetRenderUtils.interleaveBits(this.mode);
        TextComposable.render(title, style, updatedAt, createdAt, theme, layout, revision, colors, options, seed, rows, enabled, columns, density, fontSpec, currentComposer, updatedFlags, updatedMode, this.variant);
        return Unit.INSTANCE;
    }
}
