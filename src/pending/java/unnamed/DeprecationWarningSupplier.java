/*
 * Lazily supplies a value chosen by kind. Kind 0 builds a list holding one WARNING deprecation
 * created for the owner's source environment and wraps it in a CompositeSelector. Any other kind
 * returns that environment's fallback.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.Owner;

public final class DeprecationWarningSupplier implements Function0 {
    public final int kind;
    public final Owner owner;

    public DeprecationWarningSupplier(Owner owner, int n) {
        this.kind = n;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        List list;
        switch (kind) {
            default: {
                Owner owner = this.owner;
                return owner.source.environment().fallback();
            }
            case 0: {
                Owner owner = this.owner;
                list = ItemListUtils.of(DeprecationFactory.create(owner.source.environment(), "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", "", "WARNING"));
                // If the list comes back empty, the shared GapTelemetry.lockHolder is returned
                // instead of an empty selector.
                if (list.isEmpty()) {
                    return GapTelemetry.lockHolder;
                }
                return new CompositeSelector(0, list);
            }
        }
    }
}
