/*
 * Captured arguments for one call to the edit-widget panel composable. Invoking it with a composer
 * replays that call with the same arguments, which lets the panel be recomposed on its own. The
 * changed argument passed to invoke is ignored, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ScaffoldLambda implements Function2 {
    public final Modifier modifier;
    public final PanelBitmap config;
    public final ListStateProvider layoutOptions;
    public final ValueProvider valueProvider;
    public final int index;
    public final boolean enabled;
    public final long seed;
    public final Function0 onClick;
    public final Function1 style;
    public final Function1 onDismiss;
    /**
     * Two words of change bits recorded from the original call and passed back on each replay.
     */
    public final int flagsA;
    public final int flagsB;

    public ScaffoldLambda(Modifier modifier, PanelBitmap config, ListStateProvider layoutOptions, ValueProvider valueProvider, int index, boolean enabled, long seed, Function0 onClick, Function1 style, Function1 onDismiss, int flagsA, int flagsB) {
        this.modifier = modifier;
        this.config = config;
        this.layoutOptions = layoutOptions;
        this.valueProvider = valueProvider;
        this.index = index;
        this.enabled = enabled;
        this.seed = seed;
        this.onClick = onClick;
        this.style = style;
        this.onDismiss = onDismiss;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        // The first flag word gets its lowest bit set before both words pass through
        // updateChangedFlags; all other arguments are forwarded unchanged.
        EditWidgetPanel.panel(this.modifier, this.config, this.layoutOptions, this.valueProvider, this.index, this.enabled, this.seed, this.onClick, this.style, this.onDismiss, composer, WidgetRenderUtils.updateChangedFlags(this.flagsA | 1), WidgetRenderUtils.updateChangedFlags(this.flagsB));
        return Unit.INSTANCE;
    }
}
