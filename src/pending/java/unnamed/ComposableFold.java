/*
 * Contract for values that can be folded into an accumulator, tested with a predicate, and chained
 * together with combine.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ComposableFold {

    Object fold(Object value, Function2 operation);

    boolean anyMatch(Function1 filter);

    default ComposableFold combine(ComposableFold other) {
        // Combining with the identity element leaves this unchanged
        if (other == Identity.INSTANCE) {
            return this;
        }
        // Otherwise both are wrapped, with this first and other second.
        return new Composition(this, other);
    }
}
