package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Default Foldable behavior for a single value that is treated as the whole structure.
 */
public interface ValueFoldable extends Foldable {

    @Override
    default Object fold(Object initial, Function2 operation) {
        // The operation runs exactly once, with the initial value and this object.
        return operation.invoke(initial, this);
    }

    @Override
    default boolean isTerminal() {
        // Always reports true.
        return Boolean.TRUE;
    }

    @Override
    default boolean matches(Function1 predicate) {
        // Casts the predicate result to Boolean; a null result throws NullPointerException when
        // unboxed.
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }
}
