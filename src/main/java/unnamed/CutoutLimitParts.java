// Written for the cutout free-use dialog (not first-commit code): the lambda classes its first-commit content
// (CutoutLimitDialog, ComposeLambda3 kind 4) constructs that no file holds, written from their calls.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Kinds 25 (subscribe) / 26 (a free cutout): a button's click runs the dialog's callback. */
final class InvokeLambda implements Function0 {
    final int kind;
    final Function0 action;

    InvokeLambda(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}

/** Kind 7: the dialog's column was measured: its size (packed) goes to the state its background is sized by. */
final class StateUpdateLambda implements Function1 {
    final int kind;
    final MutableState state;

    StateUpdateLambda(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object size) {
        state.setValue(new SizeBox((Long) size));
        return Unit.INSTANCE;
    }
}

/** Kind 3: the free-cutout button's label ([n] free cutouts left). */
final class IntContentLambda implements Function3 {
    final int n;
    final int kind;

    IntContentLambda(int n, int kind) {
        this.n = n;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        CutoutLimitLabels.free(n, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
