/*
 * Supplier whose shared INSTANCE wraps a ProviderImpl in a SupplierHolder; each SingletonProvider
 * creates its own, and get casts the holder's value back.
 */
package unnamed;

public final class SingletonProvider implements Supplier {

    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final SupplierHolder provider;

    public SingletonProvider() {
        ProviderImpl instance = new ProviderImpl();
        this.provider = new SupplierHolder(instance);
    }

    @Override
    public final ProviderImpl get() {
        return (ProviderImpl)this.provider.value;
    }
}
