/*
 * Provides a snapshot-backed mutable double whose current record is a DoubleKeyframe. Reads
 * resolve the record through llb.t. A write only happens when the value differs: a writable record
 * is obtained through llb.o under the llb.c lock, and llb.n is then called with the snapshot.
 * Concurrent writes merge only when both sides hold the same value.
 */
package unnamed;

public abstract class DoubleStateBase extends SnapshotValue implements ValueProvider2, CoroutineTask, hs8 {
    public DoubleKeyframe state;

    @Override
    public final void setState(SnapshotRecord record) {
        record.getClass();
        this.state = (DoubleKeyframe) record;
    }

    @Override
    public final SnapshotRecord getState2() {
        return this.state;
    }

    @Override
    public final SnapshotPolicy getState() {
        return FanclubLogger.defaultPolicy;
    }

    @Override
    public final SnapshotRecord merge(SnapshotRecord previous, SnapshotRecord current, SnapshotRecord applied) {
        // Conflicting records merge only when current and applied hold equal doubles, in which
        // case current wins; otherwise the result is null.
        if (((DoubleKeyframe) current).value == ((DoubleKeyframe) applied).value) {
            return current;
        }
        return null;
    }

    @Override
    public final Object getValue() {
        return Double.valueOf(((DoubleKeyframe) llb.t(this.state, this)).value);
    }

    @Override
    public final void setValue(Object obj) {
        double d = ((Number) obj).doubleValue();
        glb snapshot;
        DoubleKeyframe doubleKeyframe = (DoubleKeyframe) llb.h(this.state);
        // The check uses double !=, so writing NaN always proceeds because NaN never equals
        // itself, while switching between 0.0 and -0.0 is skipped as equal.
        if (doubleKeyframe.value != d) {
            DoubleKeyframe doubleKeyframe2 = this.state;
            // The record is fetched and updated while llb.c is held, but llb.n runs after the lock
            // is released.
            synchronized (llb.c) {
                snapshot = llb.j();
                DoubleKeyframe doubleKeyframe3 = (DoubleKeyframe) llb.o(doubleKeyframe2, this, snapshot, doubleKeyframe);
                doubleKeyframe3.value = d;
            }
            llb.n(snapshot, this);
        }
    }

    public final String toString() {
        return "MutableDoubleState(value=" + ((DoubleKeyframe) llb.h(this.state)).value + ")@" + hashCode();
    }
}
