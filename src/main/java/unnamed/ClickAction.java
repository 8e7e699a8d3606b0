/*
 * A no-argument callback whose invoke picks its work by kind: kinds 20 and 21 run the stored
 * action, and every other kind hands the stored widget to the stored callback. Each path returns
 * Unit.
 */
package unnamed;

import com.dalsaren.worldroid.widget.entity.widget.BigWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final BigWidget widget;
    public final Function0 action;

    /** Cases 20 and 21 (the switch-language dialog's left and right buttons): the given action. */
    public ClickAction(int kind, Function0 action) {
        this.kind = kind;
        this.callback = null;
        this.widget = null;
        this.action = action;
    }

    /**
     * For kinds other than 20 and 21: those two kinds read action, which this constructor leaves
     * null.
     */
    public ClickAction(Function1 callback, BigWidget widget, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.widget = widget;
        this.action = null;
    }

    @Override
    public final Object invoke() {
        // Case 0 and default run the same code; with a null callback, invoke does nothing but
        // return Unit.
        switch (this.kind) {
            case 0:
                Function1 tag = this.callback;
                BigWidget sender = this.widget;
                if (tag != null) tag.invoke(sender);
                return Unit.INSTANCE;
            case 20:
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                tag = this.callback;
                sender = this.widget;
                if (tag != null) tag.invoke(sender);
                return Unit.INSTANCE;
        }
    }
}
