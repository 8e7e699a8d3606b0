/*
 * Adapts a ValueProperty to PropertyGetter: scope and property are both the wrapped object itself,
 * and invoke reads its current value through get.
 */
package unnamed;

public final class SupplierWrapper extends GetterBase implements PropertyGetter {
   public final ValueProperty supplier;

   public SupplierWrapper(ValueProperty supplier) {
      this.supplier = supplier;
   }

   @Override
   public final Scope2 getScope() {
      return this.supplier;
   }

   @Override
   public final ReadableProperty getProperty() {
      return this.supplier;
   }

   @Override
   public final Object invoke() {
      return this.supplier.get();
   }
}
