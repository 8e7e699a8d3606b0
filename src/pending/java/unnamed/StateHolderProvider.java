/*
 * A shared supplier built once at class load. Its constructor wraps a new StateHolder in a
 * SupplierHolder, and get returns the holder's current value cast to StateHolder.
 */
package unnamed;

public final class StateHolderProvider implements ValueSupplier {
    public static final StateHolderProvider INSTANCE;
    public final SupplierHolder holder;

    static {
        StateHolderProvider provider = new StateHolderProvider();
        INSTANCE = provider;
    }

    public StateHolderProvider() {
        StateHolder state = new StateHolder();
        SupplierHolder supplier = new SupplierHolder(state);
        holder = supplier;
    }

    @Override
    public final Object get() {
        return (StateHolder) holder.value;
    }
}
