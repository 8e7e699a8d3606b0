package unnamed;

import androidx.compose.runtime.MutableState;

import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 whose kind selects what it stores in its state (LambdaSwitchFunction kind 0 constructs
 * it; the first commit has its body only under the obfuscated name StateSetter, pending). Kind 4, the
 * bulletin banner picture's onSuccess, is StateSetter's kind 4, moved out (its event type named:
 * coil's AsyncImagePainter.State.Success): a load's success sets the state to true.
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
                ((AsyncImagePainter.State.Success) object).getClass();
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
