package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

/**
 * Observable state that keeps its value in a chain of snapshot records. The mutation policy
 * decides when a write or a merge counts as a change. Reads ask the snapshot lock for the record
 * visible to the current snapshot. Writes skip equivalent values, overwrite a writable record
 * while holding the lock, and notify after releasing it. Parceling writes the current value
 * followed by a numeric code for the policy.
 */
public final class StateHolder extends StateObjectBase implements Parcelable, SnapshotState {
    @NotNull
    public static final Parcelable.Creator<StateHolder> CREATOR = new StateCreator(0);
    public final MutationPolicy policy;
    public ValueRecord record;

    public StateHolder(Object value, MutationPolicy policy) {
        this.policy = policy;
        SnapshotHandle snapshot = SnapshotLock.current();
        ValueRecord firstRecord = new ValueRecord(value, snapshot.snapshotId());
        // Outside a root snapshot, a second record holding the same value and stamped with id 1 is
        // chained after the record stamped with the current snapshot's id.
        if (!(snapshot instanceof RootSnapshot)) {
            firstRecord.next = new ValueRecord(value, 1L);
        }
        this.record = firstRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SnapshotRecord getRecord() {
        return this.record;
    }

    @Override
    public SnapshotRecord mergeRecords(SnapshotRecord previous, SnapshotRecord current, SnapshotRecord applied) {
        ValueRecord previousRecord = (ValueRecord)previous;
        ValueRecord currentRecord = (ValueRecord)current;
        ValueRecord appliedRecord = (ValueRecord)applied;
        // A merge succeeds, keeping the current record, only when current and applied values are
        // equivalent under the policy. Otherwise null is returned.
        return this.policy.isEquivalent(currentRecord.value, appliedRecord.value) ? current : null;
    }

    @Override
    public MutationPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public Object getValue() {
        return ((ValueRecord)SnapshotLock.readable(this.record, this)).value;
    }

    @Override
    public void setRecord(SnapshotRecord newRecord) {
        this.record = (ValueRecord)newRecord;
    }

    @Override
    public void setValue(Object newValue) {
        ValueRecord currentRecord = (ValueRecord)SnapshotLock.readCurrent(this.record);
        // Equivalent writes return here, so no record is touched and no write notification is
        // sent.
        if (this.policy.isEquivalent(currentRecord.value, newValue)) {
            return;
        }
        ValueRecord stateRecord = this.record;
        SnapshotHandle snapshot;
        synchronized (SnapshotLock.lock) {
            snapshot = SnapshotLock.current();
            ((ValueRecord)SnapshotLock.overwritable(stateRecord, this, snapshot, currentRecord)).value = newValue;
        }
        // Notification runs after the lock is released, using the snapshot captured inside it.
        SnapshotLock.notifyWrite(snapshot, this);
    }

    @Override
    public String toString() {
        ValueRecord currentRecord = (ValueRecord)SnapshotLock.readCurrent(this.record);
        return "MutableState(value=" + currentRecord.value + ")@" + hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(getValue());
        StatusResolver structural = StatusResolver.STRUCTURAL;
        MutationPolicy policy = this.policy;
        int result;
        // Known policies map to codes 0, 1 and 2; the referential policy, for example, writes 1.
        // Any other policy reports an error and returns, so the parcel holds the value with no
        // policy code after it.
        if (policy.equals(structural)) {
            result = 0;
        } else if (policy.equals(IdentityPolicies.REFERENTIAL)) {
            result = 1;
        } else if (policy.equals(StatusResolver.NEVER_EQUAL)) {
            result = 2;
        } else {
            CoroutineLog.reportError("Only known types of MutableState's SnapshotMutationPolicy are supported");
            return;
        }
        parcel.writeInt(result);
    }
}
