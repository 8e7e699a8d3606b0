/*
 * Waits up to the configured timeout for the future stored under key "gs" in the shared pending
 * map, then copies the resulting state's data and value into the state object held by
 * resultHolder. Both setters run inside a lock on resultHolder, so other code locking that object
 * sees the two fields change together. A missing entry or a null result leaves resultHolder
 * untouched. Timeouts, interruption, execution failures and a wrong result type are passed to the
 * tracer instead of thrown, the tracer is finished on every path, and call returns null.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureSyncTask implements Task3 {
    public final Tracer tracer;
    public final Map pendingFutures;
    public final ServiceProxy3 resultHolder;
    public final long timeoutMs;

    public FutureSyncTask(ServiceProxy3 resultHolder, Map pendingFutures, Config config, TracerFactory tracerFactory) {
        this.pendingFutures = pendingFutures;
        this.resultHolder = resultHolder;
        this.tracer = tracerFactory.create(112);
        this.timeoutMs = config.getTimeoutMs();
    }

    @Override
    public Object call() {
        try {
            tracer.start();
            Future future = (t75) pendingFutures.get("gs");
            if (future != null) {
                SyncedState state = (SyncedState) future.get(timeoutMs, TimeUnit.MILLISECONDS);
                if (state != null) {
                    // Copy the fetched values into the shared builder
                    synchronized (resultHolder) {
                        StateData data = state.getData();
                        resultHolder.d();
                        ((SyncedState) resultHolder.e).setData(data);
                        long value = state.getValue();
                        resultHolder.d();
                        ((SyncedState) resultHolder.e).setValue(value);
                    }
                }
            }
        } catch (ExecutionException | TimeoutException | InterruptedException | ClassCastException e) {
            tracer.fail(e);
        } finally {
            tracer.finish();
        }
        return null;
    }
}
