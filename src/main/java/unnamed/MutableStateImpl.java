/*
 * Snapshot-aware mutable value whose reads and writes go through SnapshotKt: reads take the record
 * readable for this state, writes update an overwritable record under SnapshotKt.lock and then
 * report the write, and policy decides when two values count as equal.
 */
package unnamed;

public abstract class MutableStateImpl extends SnapshotValue implements ValueProvider2
{
    public final SnapshotPolicy policy;
    public StateRecord current;
    
    public MutableStateImpl(final Object o, final SnapshotPolicy policy) {
        this.policy = policy;
        final Snapshot snapshot = SnapshotKt.currentSnapshot();
        final StateRecord stateRecord = new StateRecord(snapshot.getId(), o);
        // Outside the global snapshot a second record with id 1 and the same value is chained
        // after the first, so the initial value is not tied only to the creating snapshot's id.
        if (!(snapshot instanceof GlobalSnapshotImpl)) {
            stateRecord.next = new StateRecord(1L, o);
        }
        this.current = stateRecord;
    }
    
    @Override
    public final void setRecord(final SnapshotRecord record) {
        record.getClass();
        this.current = (StateRecord)record;
    }
    
    @Override
    public final SnapshotRecord getFirstRecord() {
        return this.current;
    }
    
    @Override
    public final SnapshotPolicy getState() {
        return this.policy;
    }
    
    @Override
    public final SnapshotRecord mergeRecords(final SnapshotRecord previous, final SnapshotRecord currentRecord, final SnapshotRecord applied) {
        final StateRecord previousState = (StateRecord)previous;
        final Object c = ((StateRecord)currentRecord).value;
        final Object c2 = ((StateRecord)applied).value;
        // Conflicting writes merge only when policy finds the current and applied values
        // equivalent, and then the current record is kept; otherwise null is returned.
        if (this.policy.equivalent(c, c2)) {
            return currentRecord;
        }
        return null;
    }
    
    @Override
    public final Object getValue() {
        return ((StateRecord)SnapshotKt.readable(this.current, this)).value;
    }
    
    @Override
    public final void setValue(final Object obj) {
        final StateRecord stateRecord = (StateRecord)SnapshotKt.currentRecord(this.current);
        // Writing an equivalent value does nothing, so no record is touched and no write
        // notification fires.
        if (!this.policy.equivalent(stateRecord.value, obj)) {
            final StateRecord current = this.current;
            final Snapshot snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                ((StateRecord)SnapshotKt.overwritableRecord(current, this, snapshot, stateRecord)).value = obj;
            }
            // Notification happens after the lock is released.
            SnapshotKt.notifyWrite(snapshot, this);
        }
    }
    
    @Override
    public final String toString() {
        return "MutableState(value=" + ((StateRecord)SnapshotKt.currentRecord(this.current)).value + ")@" + this.hashCode();
    }
}
