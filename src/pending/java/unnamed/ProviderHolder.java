/*
 * Shared Supplier instance whose get returns holder.value, set from the ValidCache that the
 * constructor creates and wraps in a SupplierHolder.
 */
package unnamed;

public final class ProviderHolder implements Supplier {
   public static final ProviderHolder INSTANCE = new ProviderHolder();
   public final SupplierHolder holder;

   public ProviderHolder() {
      ValidCache cache = new ValidCache();
      this.holder = new SupplierHolder(cache);
   }

   @Override
   public final Object get() {
      return (ValidCache)this.holder.value;
   }
}
