/*
 * Wraps a ValueProvider so that, after its first successful return, later calls give the cached
 * value. Double-checked locking on the volatile initialized flag keeps the delegate from running
 * twice concurrently.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, ValueProvider {
    public final ValueProvider delegate;
    public final transient LockObject lock = new LockObject();
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!initialized) {
            synchronized (this.lock) {
                if (!initialized) {
                    Object result = delegate.get();
                    // The value is written before the volatile flag, so a thread that sees
                    // initialized as true also sees the value. If the delegate throws, the flag
                    // stays false and the next call tries again.
                    value = result;
                    initialized = true;
                    return result;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // Shows the delegate until a value exists, and the cached value after that.
        Object inner = initialized ? "<supplier that returned " + value + ">" : this.delegate;
        return "Suppliers.memoize(" + inner.toString() + ")";
    }
}
