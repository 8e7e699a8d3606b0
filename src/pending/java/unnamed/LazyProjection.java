/*
 * Acts as a Function0 that reads a Compose State each time it is invoked and returns a projection
 * of its value chosen by kind. Because the read happens inside invoke, a caller that tracks reads
 * sees the state as a dependency.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

public final class LazyProjection implements Function0 {
    public final int kind;
    public final State lazy;

    public LazyProjection(State observableInt, int i) {
        this.kind = i;
        this.lazy = observableInt;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        State observableInt = this.lazy;
        // Kinds 0 and 1 convert a Number to Float. Kind 2 gives the list size, with null counted
        // as 0. Kinds 3 and 4 return the Timeout value itself. Kind 5 and every other kind give
        // the list size and throw on a null list.
        switch (i) {
            case 0:
                return Float.valueOf(((Number) observableInt.getValue()).floatValue());
            case 1:
                return Float.valueOf(((Number) observableInt.getValue()).floatValue());
            case 2:
                List list = (List) observableInt.getValue();
                return Integer.valueOf(list != null ? list.size() : 0);
            case 3: {
                Timeout value = (Timeout) observableInt.getValue();
                long packed = value.packed;
                return value;
            }
            case 4: {
                EasingSpec spec = EasingDefaults.DEFAULT;
                Timeout value = (Timeout) observableInt.getValue();
                long packed = value.packed;
                return value;
            }
            case 5:
                return Integer.valueOf(((List) observableInt.getValue()).size());
            default:
                return Integer.valueOf(((List) observableInt.getValue()).size());
        }
    }
}
