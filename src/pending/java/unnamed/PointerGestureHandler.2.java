/*
 * Pointer input handler that starts gesture detection through os2.d with four callbacks. Two of
 * them are built from the enabled flag, layout, onEvent and key, and br1 also takes behavior.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final ln1 behavior;
    public final vj1 layout;
    public final Function1 onEvent;
    public final ao6 key;

    public PointerGestureHandler(boolean enabled, ln1 behavior, vj1 layout, Function1 onEvent, ao6 key) {
        this.enabled = enabled;
        this.behavior = behavior;
        this.layout = layout;
        this.onEvent = onEvent;
        this.key = key;
    }

    @Override
    public final Object invoke(dv6 scope, ej1 continuation) {
        // Fresh callbacks are built on every invoke and bound to the scope that call receives.
        br1 startCallback = new br1(this.enabled, scope, this.behavior, this.layout, this.onEvent, this.key, 3);
        dw0 dragCallback = new dw0(this.enabled, scope, this.layout, this.onEvent, this.key);
        Object result = os2.d(scope, startCallback, new es2(0), new es2(1), dragCallback, continuation);
        // The suspended marker is passed back unchanged so the coroutine can resume later; any
        // other result is reported as Unit.INSTANCE.
        return result == yr1.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
