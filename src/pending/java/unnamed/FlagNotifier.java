/*
 * On each flag update, acts only when a session exists and the registry flag for this notifier is
 * on. It then posts a SessionTask to the executor only if the new value differs from the last one
 * seen: code 3 for true, code 2 for false. Repeated updates with the same value post nothing.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

// Notifies the session when the flag changes
public final class FlagNotifier implements FlagUpdateListener {

    /**
     * Starts empty (null), so the first update of either value always posts a task.
     */
    public final AtomicReference<Boolean> lastFlag = new AtomicReference<>();
    public final Session session;
    public final Executor executor;

    public FlagNotifier(Session session, Executor executor) {
        this.session = session;
        this.executor = executor;
    }

    @Override
    public final void onFlagChanged(FlagUpdate flagUpdate) {
        // Synchronizing keeps the check and the post in order when updates arrive on several
        // threads.
        synchronized (this) {
            if (this.session != null && ((Boolean) ConfigRegistry.instance.flagReader.get(ConfigFlags.flagNotifierEnabled)).booleanValue()) {
                if (flagUpdate.value) {
                    if (!Boolean.TRUE.equals(this.lastFlag.getAndSet(Boolean.TRUE))) {
                        this.executor.execute(new SessionTask(this.session, 3));
                    }
                } else {
                    if (!Boolean.FALSE.equals(this.lastFlag.getAndSet(Boolean.FALSE))) {
                        this.executor.execute(new SessionTask(this.session, 2));
                    }
                }
            }
        }
    }
}
