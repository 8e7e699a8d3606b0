/*
 * Zero-argument callback that runs the wrapped action only when enabled was true at construction,
 * and returns Unit either way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final int lambdaId;
    public final boolean enabled;
    public final Function0 action;

    /**
     * The argument order differs from the field order: enabled, then action, then the branch id.
     */
    public ConditionalAction(boolean enabled, Function0 action, int lambdaId) {
        this.lambdaId = lambdaId;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int lambdaId = this.lambdaId;
        Function0 action = this.action;
        boolean enabled = this.enabled;
        // All five branches are identical, so lambdaId does not change behaviour; ids outside 0 to
        // 3 reach the default, which does the same thing.
        switch (lambdaId) {
            case 0:
                if (enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                if (enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (enabled) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
