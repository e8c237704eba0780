package unnamed;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Keeps a derived value together with a hash of its dependency records, so the cache can be reused
 * while those records stay the same.
 */
public final class DerivedStateRecord extends SnapshotRecord {
    /**
     * Sentinel for "nothing computed yet". It is compared by identity, so a real null result never
     * matches it.
     */
    public static final Object unsetValue = new Object();
    public Object cachedValue;
    public DependencyMap currentRecord;
    public long validSnapshotId;
    public int validWriteCount;
    public int resultHash;

    public DerivedStateRecord(long snapshotId) {
        super(snapshotId);
        DependencyMap emptyMap = DependencyMaps.EMPTY;
        emptyMap.getClass();
        this.currentRecord = emptyMap;
        this.cachedValue = unsetValue;
    }

    @Override
    public final void assignFrom(SnapshotRecord value) {
        value.getClass();
        DerivedStateRecord derivedStateRecord = (DerivedStateRecord) value;
        this.currentRecord = derivedStateRecord.currentRecord;
        this.cachedValue = derivedStateRecord.cachedValue;
        this.resultHash = derivedStateRecord.resultHash;
    }

    @Override
    public final SnapshotRecord create(long snapshotId) {
        return new DerivedStateRecord(snapshotId);
    }

    /**
     * Valid when a value is cached and either the stamp matches this snapshot's id and write
     * count, or the dependency hash still equals resultHash. A hash match restamps, so later calls
     * in the same snapshot skip hashing.
     */
    public final boolean isValid(DerivedSnapshotState derivedState, glb snapshot) {
        boolean changed;
        // The stamp fields are read and written only under the llb.c lock.
        synchronized (llb.c) {
            if (this.validSnapshotId == snapshot.g() && this.validWriteCount == snapshot.h()) {
                changed = false;
            } else {
                changed = true;
            }
        }
        boolean valid = true;
        if (this.cachedValue == unsetValue || changed && this.resultHash != dependencyHash(derivedState, snapshot)) {
            valid = false;
        }
        if (valid && changed) {
            synchronized (llb.c) {
                this.validSnapshotId = snapshot.g();
                this.validWriteCount = snapshot.h();
            }
        }
        return valid;
    }

    /**
     * With no dependencies the hash stays at its seed of 7. Observers get start first and done in
     * finally, so done runs even if resolving a dependency throws.
     */
    public final int dependencyHash(DerivedSnapshotState derivedState, glb snapshot) {
        DependencyMap dependencies;
        int hash = 7;
        synchronized (llb.c) {
            dependencies = this.currentRecord;
        }
        if (dependencies.size != 0) {
            ListStore observers = SnapshotStateKt.derivedStateObservers();
            Object[] content = observers.content;
            int count = observers.size;
            for (int index = 0; index < count; index++) {
                ((DerivationObserver) content[index]).start();
            }
            try {
                Object[] keys = dependencies.keys;
                int[] values = dependencies.values;
                long[] metadata = dependencies.metadata;
                // One metadata long covers a group of 8 slots, one control byte per slot. A byte
                // below 128 marks an occupied slot.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // skip groups without any occupied slot
                        if (((~slots) << 7 & slots & -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every group before lastGroup and 7 for lastGroup itself.
                            // The check below then ends the scan after lastGroup.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 255) < 128) {
                                    // Slot index is group times 8 plus slot. For example, group 2,
                                    // slot 3 gives 19.
                                    int index = (group << 3) + slot;
                                    Resolver2 stateObject = (Resolver2) keys[index];
                                    if (values[index] == 1) {
                                        SnapshotRecord record;
                                        // Nested derived states are resolved through their own
                                        // calculation before their record is hashed. Other state
                                        // objects use the record readable in this snapshot.
                                        if (stateObject instanceof DerivedSnapshotState) {
                                            DerivedSnapshotState dependency = (DerivedSnapshotState) stateObject;
                                            record = dependency.resolveCurrentRecord((DerivedStateRecord) llb.i(dependency.firstRecord, snapshot), snapshot, false, dependency.calculation);
                                        } else {
                                            record = llb.i(stateObject.getFirstRecord(), snapshot);
                                        }
                                        // Both the record's identity and its snapshot id feed the
                                        // hash, so a replaced record changes the result.
                                        hash = (hash * 31 + System.identityHashCode(record)) * 31 + Long.hashCode(record.snapshotId);
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            } finally {
                content = observers.content;
                count = observers.size;
                for (int index = 0; index < count; index++) {
                    ((DerivationObserver) content[index]).done();
                }
            }
        }
        return hash;
    }
}
