/*
 * Singleton source whose SuppliedValue is created once in the constructor; every get call returns
 * that same value.
 */
package unnamed;

public final class LazySupplier implements ValueSource {

    public final SupplierHolder provider;

    public static final LazySupplier INSTANCE = new LazySupplier();

    public LazySupplier() {
        SuppliedValue value = new SuppliedValue();
        this.provider = new SupplierHolder(value);
    }

    @Override
    public final Object get() {
        return (SuppliedValue) provider.value;
    }
}
