/*
 * A no-argument function that, each time it is invoked, wraps value in a DurationValue for
 * callback. It then launches a DelayedInvokeContinuation for state and index in scope. The
 * callback runs synchronously, before the coroutine is launched.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchTaskFunction implements Function0 {
    public final Function1 callback;
    public final long value;
    public final ho1 scope;
    public final n35 state;
    public final int index;

    public LaunchTaskFunction(Function1 callback, long value, ho1 scope, n35 state, int index) {
        this.callback = callback;
        this.value = value;
        this.scope = scope;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        DurationValue durationValue = new DurationValue(this.value);
        this.callback.invoke(durationValue);
        int index = this.index;
        n35 state = this.state;
        DelayedInvokeContinuation block = new DelayedInvokeContinuation(state, index, null, 8);
        // The Job returned by the launch is not kept, so this function cannot cancel what it
        // started.
        ScopesKt.launchCoroutineWithDefaults(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
