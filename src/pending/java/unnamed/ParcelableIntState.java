/*
 * Observable int state kept as a chain of snapshot records, which can also be written to a Parcel.
 * Reads go through WatcherRegistry.readable. Writes go through writableRecord under
 * WatcherRegistry.lock and are followed by notifyWrite. mergeRecords decides conflicting writes,
 * and prependRecord lets the registry replace the head record.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ParcelableIntState extends StateObjectBase implements Parcelable, SnapshotMutableValue, State, MutableState {
    @NotNull
    public static final Parcelable.Creator<ParcelableIntState> CREATOR = new ParcelableCreators(12);
    public IntStateRecord currentRecord;

    public ParcelableIntState(int i) {
        final StateSnapshot snapshot = WatcherRegistry.currentSnapshot();
        final IntStateRecord stateRecord = new IntStateRecord(i, snapshot.getId());
        // Outside the global snapshot, a second record with the same value and id 1 is chained
        // behind the first.
        if (!(snapshot instanceof GlobalStateSnapshot)) {
            stateRecord.next = new IntStateRecord(i, 1L);
        }
        this.currentRecord = stateRecord;
    }

    @NotNull
    @Override
    public final StateRecordBase getFirstRecord() {
        return this.currentRecord;
    }

    @Override
    public final StateRecordBase mergeRecords(@NotNull final StateRecordBase previous, @NotNull final StateRecordBase current, @NotNull final StateRecordBase applied) {
        final IntStateRecord currentValue = (IntStateRecord) current;
        final IntStateRecord appliedValue = (IntStateRecord) applied;
        // Merges only when both sides hold the same value; differing values return null, and
        // previous is never consulted.
        if (currentValue.value == appliedValue.value) {
            return current;
        }
        return null;
    }

    @NotNull
    @Override
    public final MutationPolicy getPolicy() {
        return StubConstants.STRUCTURAL_STUB;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void prependRecord(@NotNull final StateRecordBase record) {
        this.currentRecord = (IntStateRecord) record;
    }

    @Override
    @NotNull
    public final Object getValue() {
        return readValue();
    }

    public final int readValue() {
        return ((IntStateRecord) WatcherRegistry.readable(this.currentRecord, this)).value;
    }

    @Override
    public final void setValue(@NotNull final Object o) {
        // Any Number is accepted and truncated by intValue, so 2.9 stores 2.
        updateValue(((Number) o).intValue());
    }

    @Override
    @NotNull
    public final String toString() {
        // Uses WatcherRegistry.current rather than readable, so printing does not go through the
        // read path used by getValue.
        final IntStateRecord e = (IntStateRecord) WatcherRegistry.current(this.currentRecord);
        return "MutableIntState(value=" + e.value + ")@" + hashCode();
    }

    public final void updateValue(int i) {
        final IntStateRecord e = (IntStateRecord) WatcherRegistry.current(this.currentRecord);
        // Writing the value already present does nothing and sends no notification.
        if (e.value != i) {
            final IntStateRecord n = this.currentRecord;
            StateSnapshot snapshot;
            synchronized (WatcherRegistry.lock) {
                snapshot = WatcherRegistry.currentSnapshot();
                ((IntStateRecord) WatcherRegistry.writableRecord(n, this, snapshot, e)).value = i;
            }
            // The notification is sent after the lock is released.
            WatcherRegistry.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void writeToParcel(@NotNull final Parcel parcel, final int n) {
        // Only the current int, read through readValue, is written.
        parcel.writeInt(readValue());
    }
}
