package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 whose kind selects what it stores in its state. Kind 4: an image load's success
 * (the bulletin banner picture's onSuccess) sets the state to true, whatever the event holds (the
 * first commit's obfuscated twin StateSetter kind 4). Written: the first commit constructs it
 * (LambdaSwitchFunction kind 0) but has no body for it under this name.
 */
public final class ValueLambda implements Function1 {
    public final int kind;
    public final MutableState state;

    public ValueLambda(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
