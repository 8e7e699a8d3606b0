/*
 * Snapshot that permits reads only: it exposes its read observer, reports no write observer, stays
 * valid and throws on any write. A reference count starting at 1 is raised by acquire and lowered
 * by release, which calls releasePinned on reaching zero. dispose performs that release once and
 * then closes while holding WatcherRegistry.lock.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends Connection {
    public final Function1 readObserver;
    public int refCount = 1;

    public ReadOnlySnapshot(
            long id, InvalidSet snapshots, Function1 readObserver) {
        super(id, snapshots);
        this.readObserver = readObserver;
    }

    @Override
    public Function1 getReadObserver() {
        return readObserver;
    }

    @Override
    public Function1 getWriteObserver() {
        return null;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void write(TrackedState state) {
        SharedSnapshotState sharedState = WatcherRegistry.sharedState;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public Connection takeNestedSnapshot(Function1 readObserver) {
        WatcherRegistry.validateOpen(this);
        Function1 merged = WatcherRegistry.mergeObservers(readObserver, this.readObserver, true);
        // The nested snapshot reuses this id and invalid set, gets both read observers merged, and
        // receives this snapshot itself.
        return new NestedReadOnlySnapshot(this.id, this.invalid, merged, this);
    }

    @Override
    public void dispose() {
        // The disposed flag makes later dispose calls do nothing, so the count drops only once.
        if (!this.disposed) {
            release();
            this.disposed = true;
            synchronized (WatcherRegistry.lock) {
                closeLocked();
            }
        }
    }

    @Override
    public void acquire() {
        refCount++;
    }

    @Override
    public void release() {
        refCount--;
        if (refCount == 0) {
            releasePinned();
        }
    }

    @Override
    public void onAbandon() {
    }
}
