/*
 * Holds an arbitrary value together with an Executor in two final public fields.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder2 {
    public final Object value;
    public final Executor executor;

    public ExecutorHolder2(Object value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
