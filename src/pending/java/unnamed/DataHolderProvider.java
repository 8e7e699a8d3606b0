/*
 * Shared supplier that builds one DataHolder when constructed. Its get method returns the value of
 * its SupplierHolder, cast to DataHolder.
 */
package unnamed;

public final class DataHolderProvider implements Supplier {
   public static final DataHolderProvider INSTANCE = new DataHolderProvider();
   public final SupplierHolder lazy;

   public DataHolderProvider() {
      DataHolder holder = new DataHolder();
      this.lazy = new SupplierHolder(holder);
   }

   @Override
   public final Object get() {
      return (DataHolder)this.lazy.value;
   }
}
