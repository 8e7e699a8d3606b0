/*
 * Adapts two card-rendering calls to the two-argument function interface: the constructor captures
 * every argument plus a mode, and invoke later casts its first argument to the composer type and
 * forwards the captured values to one of two card renderers, always returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class DispatchingLambda implements Function2 {
    // Selects which card composable is invoked.
    public final int mode;
    public final Function0 content;
    public final Modifier settings;
    public final boolean enabled;
    public final yr7 scope;
    public final ClickHandler owner;
    /**
     * Typed as Object because its class depends on mode: an ImageRenderer when mode is 0, an
     * ImageModel otherwise; a mismatch only shows up as a ClassCastException once invoke runs.
     */
    public final Object payload;
    public final pd6 textStyle;
    public final ComposableFunction3 alignment;
    public final int changedBits;
    public final int defaultBits;

    public DispatchingLambda(Function0 content, Modifier settings, boolean enabled, yr7 scope, ClickHandler owner, Object payload, pd6 textStyle, ComposableFunction3 alignment, int changedBits, int defaultBits, int mode) {
        this.mode = mode;
        this.content = content;
        this.settings = settings;
        this.enabled = enabled;
        this.scope = scope;
        this.owner = owner;
        this.payload = payload;
        this.textStyle = textStyle;
        this.alignment = alignment;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0:
                {
                    ImageRenderer renderer = (ImageRenderer) this.payload;
                    g91 composer = (g91) o;
                    // Sets the lowest bit of the captured changed flags before interleaving, so a
                    // changedBits of 4 goes in as 5; defaultBits is forwarded untouched.
                    int changed = WidgetRenderUtils.interleaveBits(changedBits | 1);
                    WidgetUtils2.renderCardSection(content, settings, enabled, scope, owner, renderer, textStyle, alignment, composer, changed, defaultBits);
                    return Unit.INSTANCE;
                }
            // Every mode other than 0 lands here, so no mode value is rejected.
            default:
                {
                    ImageModel model = (ImageModel) this.payload;
                    g91 composer = (g91) o;
                    int changed = WidgetRenderUtils.interleaveBits(changedBits | 1);
                    WidgetUtils2.renderOutlinedCard(content, settings, enabled, scope, owner, model, textStyle, alignment, composer, changed, defaultBits);
                    return Unit.INSTANCE;
                }
        }
    }

}
