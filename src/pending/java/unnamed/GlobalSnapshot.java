package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Snapshot for the global scope. Nested and read-only snapshots are made by wrapping the observers
 * in a callback and running it under SnapshotLock.runLocked. advanceGlobal delegates to
 * SnapshotLock.advance, and applyLocked calls apply while holding SnapshotLock.lock.
 * currentSnapshot always throws, and both unsupported-operation hooks end in SnapshotErrors.fail.
 */
public final class GlobalSnapshot extends BaseSnapshot {
    public GlobalSnapshot(long id, SnapshotIdSet invalid, Function1 readObserver, Function1 writeObserver) {
        super(id, invalid, readObserver, writeObserver);
    }

    @Override
    public final void advanceGlobal() {
        SnapshotLock.advance();
    }

    @Override
    public final BaseSnapshot takeNestedSnapshot(Function1 readObserver, Function1 writeObserver) {
        PairedCallback callback = new PairedCallback(9, readObserver, writeObserver);
        // The observers are paired into one callback and created under the snapshot lock; the
        // result is cast to BaseSnapshot, so runLocked must return that type here.
        return (BaseSnapshot) (SnapshotHolder) SnapshotLock.runLocked(new LockedBlock(callback, 9));
    }

    @Override
    public final SnapshotHolder takeSnapshot(Function1 readObserver) {
        SnapshotBlock snapshotBlock = new SnapshotBlock(readObserver, 0);
        // Only a read observer is taken, and the locked block's result is cast to
        // ReadonlySnapshot.
        return (ReadonlySnapshot) (SnapshotHolder) SnapshotLock.runLocked(new LockedBlock(snapshotBlock, 9));
    }

    @Override
    public final DownloadCache currentSnapshot() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override
    public final void applyLocked() {
        // Holding SnapshotLock.lock keeps apply from running alongside other locked snapshot work
        // such as takeNestedSnapshot.
        synchronized (SnapshotLock.lock) {
            apply();
        }
    }

    @Override
    public final void unsupportedOperation() {
        // Calls SnapshotErrors.fail; the throw after it means the method can never return
        // normally.
        SnapshotErrors.fail();
        throw null;
    }

    @Override
    public final void unsupportedOperationLocal() {
        SnapshotErrors.fail();
        throw null;
    }
}
