/*
 * A no-argument action that negates the Boolean in a Compose MutableState, then sets changed on
 * the ToggleHolder and returns Unit. Every index value takes the same steps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class BooleanToggleAction extends LambdaBase implements Function0 {

    public final int index;
    public final MutableState state;
    public final ToggleHolder holder;

    public BooleanToggleAction(MutableState state, ToggleHolder holder, int index) {
        // Arity 0 matches Function0.
        super(0);
        this.index = index;
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int i = index;
        ToggleHolder toggleHolder = holder;
        MutableState stateHolder = state;

        switch (i) {
            case 0:
                // Unboxing throws NullPointerException if the state holds null and
                // ClassCastException if it holds a non-Boolean.
                boolean currentState = (boolean) stateHolder.getValue();
                stateHolder.setValue(!currentState);
                // changed is set after the state write, so it stays unset if unboxing throws.
                toggleHolder.changed = true;
                break;
            case 1:
                boolean currentState2 = (boolean) stateHolder.getValue();
                stateHolder.setValue(!currentState2);
                toggleHolder.changed = true;
                break;
            case 2:
            default:
                boolean currentState3 = (boolean) stateHolder.getValue();
                stateHolder.setValue(!currentState3);
                toggleHolder.changed = true;
                break;
        }
        return Unit.INSTANCE;
    }
}
