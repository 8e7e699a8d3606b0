/*
 * Exposes one shared ExecutorPool built by LazyValues.of from a ResultBuffer.
 */
package unnamed;

public abstract class DefaultsHolder2 {
    public static final ExecutorPool defaultValue = LazyValues.of(new ResultBuffer(23));
}
