/*
 * Combines a value source with a one-argument function that exposes its delegate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueProvider extends ValueSource, Function1 {
    ValueDelegate getDelegate();

    Object get(Object obj);
}
