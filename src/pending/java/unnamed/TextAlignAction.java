/*
 * A zero-argument action that sets the alignment state to left (kind 0), center (kind 1) or right
 * (any other kind). It then passes the state's current value to the owner's callback, which must
 * be a Function1 or the cast throws ClassCastException.
 */
package unnamed;

import android.graphics.Paint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class TextAlignAction implements Function0 {
    public final ImmAccessor owner;
    public final MutableState alignState;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                alignState.setValue((Object)Paint.Align.LEFT);
                ((Function1) owner.callback).invoke((Paint.Align)alignState.getValue());
                return Unit.INSTANCE;
            }
            case 1: {
                alignState.setValue((Object)Paint.Align.CENTER);
                ((Function1) owner.callback).invoke((Paint.Align)alignState.getValue());
                return Unit.INSTANCE;
            }
            default: {
                alignState.setValue((Object)Paint.Align.RIGHT);
                ((Function1) owner.callback).invoke((Paint.Align)alignState.getValue());
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The kind is stored as given, and only 0 and 1 are distinguished; every other value means
     * right.
     */
    public TextAlignAction(ImmAccessor immAccessor, MutableState mutableStateHolder, int n) {
        this.kind = n;
        this.owner = immAccessor;
        this.alignState = mutableStateHolder;
    }
}
