/*
 * Mutable pair of a MutexLock and an optional sb2 subscriber that starts as null. Both fields take
 * part in equals and hashCode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Dependency {
    public sb2 subscriber;
    public final MutexLock mutex;

    public Dependency(MutexLock mutexLock) {
        this.mutex = mutexLock;
        this.subscriber = null;
    }

    /**
     * mutex is compared by reference, and subscriber via Intrinsics.areEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) obj;
        if (this.mutex != other.mutex) {
            return false;
        }
        return Intrinsics.areEqual(this.subscriber, other.subscriber);
    }

    public final int hashCode() {
        // Because the subscriber can be reassigned and feeds the hash, changing it while the
        // object is a key in a hash-based collection leaves it in the wrong bucket.
        int mutexHash = this.mutex.hashCode() * 31;
        sb2 subscriber = this.subscriber;
        return mutexHash + (subscriber == null ? 0 : subscriber.hashCode());
    }

    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
