/*
 * A Compose callback that renders one of two permission screens, chosen by kind. It passes on the
 * composer from its first argument together with the stored modifier and Function0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DualAction implements Function2 {
    public final Modifier target;
    public final Function0 supplier;
    public final int kind;

    @Override
    public final Object invoke(Object object, Object n) {
        // Kind 0 draws PermissionDialog with interleaveBits(49), and any other kind draws
        // ShowPermissionRationale with interleaveBits(7). Both return Unit.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) object;
                WidgetUtils8.PermissionDialog(WidgetRenderUtils.interleaveBits(49), composer, this.target, this.supplier);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                FloatPacker.ShowPermissionRationale(WidgetRenderUtils.interleaveBits(7), composer, this.target, this.supplier);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The argument order picks the kind: Function0 first gives kind 0, and Modifier first (the
     * other constructor) gives kind 1.
     */
    public DualAction(Function0 function0, Modifier modifier2, int n) {
        this.kind = 0;
        this.supplier = function0;
        this.target = modifier2;
    }

    public DualAction(Modifier modifier2, Function0 function0, int n) {
        this.kind = 1;
        this.target = modifier2;
        this.supplier = function0;
    }
}
