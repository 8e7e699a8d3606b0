/*
 * Calls its delegate at most once, on the first get, and caches the result. It then replaces the
 * delegate with the UNSET sentinel so later calls return the cached value. The delegate is
 * re-checked under a lock, so racing threads cannot call it twice.
 */
package unnamed;

/** Supplier that asks its delegate once and then returns the cached value. */
public final class NonSerializableMemoizingSupplier implements ValueSupplier {
    public static final IndexedSupplier UNSET = new IndexedSupplier(3);
    public Object value;
    public final Object lock = new Object();
    /**
     * Volatile: a thread that sees UNSET without taking the lock also sees value, because value is
     * written before this field is.
     */
    public volatile ValueSupplier delegate;

    public NonSerializableMemoizingSupplier(ValueSupplier delegate) {
        // A null delegate fails here with NullPointerException rather than on the first get.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        ValueSupplier delegate = this.delegate;
        IndexedSupplier unset = UNSET;
        if (delegate != unset) {
            Object lock = this.lock;
            synchronized (lock) {
                if (this.delegate != unset) {
                    Object result = value = this.delegate.get();
                    // Once the value is cached the delegate is released.
                    this.delegate = unset;
                    return result;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object delegate = this.delegate;
        // Once the value is cached, the string shows that value in place of the delegate.
        return new StringBuilder("Suppliers.memoize(")
                .append(delegate == UNSET ? "<supplier that returned " + value + ">" : delegate)
                .append(")")
                .toString();
    }
}
