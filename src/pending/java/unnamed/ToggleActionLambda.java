/*
 * Compose content lambda that forwards its captured visibility, lock and animation flags, its
 * confirm and cancel callbacks, and the composer it is invoked with to ServiceHelper.showScreen.
 * The constructor's last parameter is not stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleActionLambda implements Function2 {

    public final boolean visible;

    public final boolean locked;

    public final boolean animated;

    public final Function0 onConfirm;

    public final Function0 onCancel;

    public ToggleActionLambda(boolean visible, boolean locked, boolean animated, Function0 onConfirm, Function0 onCancel, int changed) {
        this.visible = visible;
        this.locked = locked;
        this.animated = animated;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer)composer;
        ((Integer)changed).intValue();
        boolean visible = this.visible;
        boolean locked = this.locked;
        boolean animated = this.animated;
        Function0 onConfirm = this.onConfirm;
        Function0 onCancel = this.onCancel;
        // The flags handed to showScreen are computed by WidgetRenderUtils.interleaveBits from the
        // constant 1, whatever changed value the caller passed in.
        int updatedFlags = WidgetRenderUtils.interleaveBits(1);
        ServiceHelper.showScreen(visible, locked, animated, onConfirm, onCancel, currentComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
