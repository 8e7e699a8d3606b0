/*
 * A no-argument action that sets a ParcelableIntState to a fixed value chosen by index and reports
 * the change through callback. Index 0 sets 1 and passes "text_path", 1 sets 2 and passes null, 2
 * sets 3 and passes "text_font", and any other index sets 4 and passes null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateTextAction implements Function0 {
    public final Function1 callback;
    public final int index;
    public final ParcelableIntState state;

    public StateTextAction(Function1 function1, ParcelableIntState parcelableIntState, int i) {
        this.index = i;
        this.callback = function1;
        this.state = parcelableIntState;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ParcelableIntState parcelableIntState = this.state;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                // The callback runs only when the value actually changes; with index 0 and the
                // state already at 1, only the same value is written again.
                if (parcelableIntState.readValue() != 1) {
                    function1.invoke("text_path");
                }
                parcelableIntState.updateValue(1);
                return Unit.INSTANCE;
            case 1:
                if (parcelableIntState.readValue() != 2) {
                    function1.invoke(null);
                }
                parcelableIntState.updateValue(2);
                return Unit.INSTANCE;
            case 2:
                if (parcelableIntState.readValue() != 3) {
                    function1.invoke("text_font");
                }
                parcelableIntState.updateValue(3);
                return Unit.INSTANCE;
            default:
                if (parcelableIntState.readValue() != 4) {
                    function1.invoke(null);
                }
                parcelableIntState.updateValue(4);
                return Unit.INSTANCE;
        }
    }
}
