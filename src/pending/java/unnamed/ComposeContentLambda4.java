/*
 * Captures a screen state, a content function, options, a composable lambda and two flag ints.
 * When invoked as a two-argument function with a Composer, it calls
 * ScreenComposables.screenContent again with them and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposeContentLambda4 extends LambdaBase implements Function2 {
    public final ScreenState $screen;
    public final Function0 $content;
    public final Options $animated;
    public final ComposableLambdaImpl $modifier;
    public final int $$changed;
    public final int $$changedMask;

    public ComposeContentLambda4(final ScreenState screen, final Function0 content, final Options animated, final ComposableLambdaImpl modifier, final int changed, final int changedMask) {
        super(2);
        this.$screen = screen;
        this.$content = content;
        this.$animated = animated;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changedMask = changedMask;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // Sets the lowest bit of the captured changed flags and passes them through
        // WidgetRenderUtils.updateChangedFlags. The mask goes on unchanged, and the second
        // argument's int value is not used in the call.
        final int changed = WidgetRenderUtils.updateChangedFlags(this.$$changed | 1);
        final int changedMask = this.$$changedMask;
        ScreenComposables.screenContent(this.$screen, this.$content, this.$animated, this.$modifier, composer, changed, changedMask);
        return Unit.INSTANCE;
    }
}
