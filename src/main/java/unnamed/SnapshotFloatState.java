/*
 * Float-valued mutable state backed by a chain of snapshot records that starts at
 * firstStateRecord. Reads take the record readable in the current snapshot. Writes change an
 * overwritable record under the shared lock and then notify writers. Boxed get and set go through
 * the float accessors, and merging accepts concurrent changes only when both sides hold the same
 * value.
 */
package unnamed;

public abstract class SnapshotFloatState extends SnapshotValue implements ValueProvider2, CoroutineTask, MutableValueState {
   public FloatStateRecord firstStateRecord;

   @Override
   public final void setFirstStateRecord(SnapshotRecord record) {
      this.firstStateRecord = (FloatStateRecord) record;
   }

   @Override
   public final SnapshotRecord getFirstStateRecord() {
      return this.firstStateRecord;
   }

   @Override
   public final SnapshotPolicy getState() {
      return SnapshotPolicies.DEFAULT;
   }

   @Override
   public final SnapshotRecord mergeRecords(SnapshotRecord previous, SnapshotRecord current, SnapshotRecord applied) {
      FloatStateRecord currentRecord = (FloatStateRecord) current;
      FloatStateRecord appliedRecord = (FloatStateRecord) applied;
      // Two snapshots that wrote the same value merge without conflict, and null reports a
      // conflict otherwise.
      if (currentRecord.value == appliedRecord.value) {
         return current;
      }
      return null;
   }

   @Override
   public final Object getValue() {
      return this.getFloatValue();
   }

   public final float getFloatValue() {
      return ((FloatStateRecord) SnapshotOps.readable(this.firstStateRecord, this)).value;
   }

   public final void setFloatValue(float value) {
      FloatStateRecord current = (FloatStateRecord) SnapshotOps.current(this.firstStateRecord);
      // Equal values skip the write and its notification. Because float == is used, 0.0 over -0.0
      // is skipped, while NaN over NaN still writes.
      if (current.value == value) {
         return;
      }
      FloatStateRecord first = this.firstStateRecord;
      SnapshotHandle snapshot;
      // The snapshot and its writable record are taken together under the lock, so no other writer
      // can switch snapshots in between.
      synchronized (SnapshotOps.LOCK) {
         snapshot = SnapshotOps.takeNewSnapshot();
         ((FloatStateRecord) SnapshotOps.overwritableRecord(first, this, snapshot, current)).value = value;
      }
      // Observers are notified only after the lock is released.
      SnapshotOps.notifyWrite(snapshot, this);
   }

   @Override
   public final void setValue(Object value) {
      this.setFloatValue(((Number) value).floatValue());
   }

   @Override
   public final String toString() {
      return "MutableFloatState(value=" + ((FloatStateRecord) SnapshotOps.current(this.firstStateRecord)).value + ")@" + hashCode();
   }
}
