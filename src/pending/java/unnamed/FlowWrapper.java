/*
 * Wraps an upstream stream and collects it through an adapter that shares a holder, seeded with
 * NoOpValue, with the downstream collector.
 */
package unnamed;

import kotlin.Unit;

public final class FlowWrapper implements ValueStream {
    public final ValueStream upstream;

    public FlowWrapper(ValueStream upstream) {
        this.upstream = upstream;
    }

    @Override // unnamed.ValueStream
    public final Object collect(StreamCollector collector, Resumable continuation) {
        BitmapHolder holder = new BitmapHolder(0);
        holder.value = NoOpValue.INSTANCE;
        Object result = this.upstream.collect(new FlowCollectorAdapter(this, holder, collector), continuation);
        // Returns Unit once upstream finishes without suspending.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
