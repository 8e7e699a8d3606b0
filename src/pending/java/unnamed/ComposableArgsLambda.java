/*
 * Captures the arguments of one composable call so it can be replayed later with a composer. Kind
 * 0 replays ComposeScreens.AlertDialogBlock and kind 1 replays ColorPalette.b. The constructor
 * overload fixes the kind, and the content field holds either a Function0 or a ComposableFold to
 * match it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableArgsLambda implements Function2 {
    /**
     * Typed Object because the two constructors store different content types; invoke casts it
     * back according to kind.
     */
    public final Object content;
    public final boolean enabled;
    public final int height;
    public final int kind;
    public final int changedFlags;
    public final int defaults;
    public final Function0 onAction;
    public final int width;

    /**
     * Parameters come in a different order from the kind 1 constructor, and the kind follows from
     * which overload is called, not from an argument.
     */
    public ComposableArgsLambda(boolean enabled, int width, int height, Function0 onAction, Function0 content, int changedFlags, int defaults) {
        this.kind = 0;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.onAction = onAction;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    public ComposableArgsLambda(ComposableFold content, int width, int height, boolean enabled, Function0 onAction, int changedFlags, int defaults) {
        this.kind = 1;
        this.content = content;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Function0 content = (Function0) this.content;
                pc1 composer = (pc1) arg1;
                ((Integer) arg2).intValue();
                // Bit 0 is forced on before ComposeUtil.updateChangedFlags, so captured flags of 6
                // become 7 before the update; the integer passed to invoke is read but not used.
                int updatedFlags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                ComposeScreens.AlertDialogBlock(this.enabled, this.width, this.height, this.onAction, content, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                ComposableFold content = (ComposableFold) this.content;
                pc1 composer = (pc1) arg1;
                ((Integer) arg2).intValue();
                int updatedFlags = ComposeUtil.updateChangedFlags(this.changedFlags | 1);
                ColorPalette.b(content, this.width, this.height, this.enabled, this.onAction, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
