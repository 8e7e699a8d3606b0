/*
 * A no-argument function whose result depends on index: 0 calls owner.compute on owner.source
 * afresh on each call, and any other index returns the owner itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResultSupplier implements Function0 {
    public final int index;
    public final SupplierOwner owner;

    public ResultSupplier(SupplierOwner supplierOwner, int asArray) {
        this.index = asArray;
        this.owner = supplierOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                SupplierOwner supplierOwner = this.owner;
                return supplierOwner.compute(supplierOwner.source);
            default:
                return this.owner;
        }
    }
}
