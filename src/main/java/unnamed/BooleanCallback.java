/*
 * Function0 whose invoke may pass a Boolean derived from value to callback, with the rule chosen
 * by variant, and always returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final boolean value;

    /**
     * Both constructors set the same three fields; only the order of the arguments differs.
     */
    public BooleanCallback(Function1 callback, boolean value, int n) {
        this.variant = n;
        this.callback = callback;
        this.value = value;
    }

    public BooleanCallback(boolean value, Function1 callback, int n) {
        this.variant = n;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 both pass the negation of value. Variant 2 passes TRUE and any other
        // variant passes FALSE, but those two call callback only when value is false.
        switch (this.variant) {
            default: {
                if (this.value) break;
                this.callback.invoke(Boolean.FALSE);
                break;
            }
            case 2: {
                if (this.value) break;
                this.callback.invoke(Boolean.TRUE);
                break;
            }
            case 1: {
                this.callback.invoke(!this.value);
                break;
            }
            case 0: {
                Function1 function1 = this.callback;
                boolean bl = this.value;
                function1.invoke(bl ^ true);
            }
        }
        return Unit.INSTANCE;
    }
}
