/*
 * Wraps one of three calls on an ActionTarget as a no-argument Kotlin function: the mode fixed at
 * construction picks update(-1, null), reset() or finish(), and invoke returns Unit after the
 * call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int switching_field;
    public final ActionTarget target;

    public ActionInvoker(ActionTarget actionTarget, int mode) {
        this.switching_field = mode;
        this.target = actionTarget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.switching_field;
        ActionTarget actionTarget = this.target;
        switch (mode) {
            case 0:
                actionTarget.update(-1, null);
                return Unit.INSTANCE;
            case 1:
                actionTarget.reset();
                return Unit.INSTANCE;
            // Any mode other than 0 or 1, including negative values, falls through to finish().
            default:
                actionTarget.finish();
                return Unit.INSTANCE;
        }
    }
}
