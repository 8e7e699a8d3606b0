/*
 * Supplies a key function; the type function defaults to Predicates.DEFAULT_TYPE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface KeyTypeProvider {
    Function1 getKey();

    default Function1 getType() {
        return Predicates.DEFAULT_TYPE;
    }
}
