/*
 * Value object holding two ki2 settings and a session sampling rate. equals, hashCode and toString
 * all cover the three fields.
 */
package unnamed;

public final class DataCollectionStatus {

    public final ki2 performance;

    public final ki2 crashlytics;

    public final double sessionSamplingRate;

    public DataCollectionStatus(ki2 performance,
                                ki2 crashlytics,
                                double sessionSamplingRatio) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRatio;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (that instanceof DataCollectionStatus) {
                DataCollectionStatus session = (DataCollectionStatus)that;
                // The ki2 fields are compared by reference. The rate uses Double.compare, so NaN
                // equals NaN and 0.0 differs from -0.0.
                if (this.performance != session.performance) {
                    return false;
                } else if (this.crashlytics != session.crashlytics) {
                    return false;
                } else if (Double.compare(this.sessionSamplingRate, session.sessionSamplingRate) != 
                0) {
                    return false;
                } 
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with factor 31 over the same fields equals() checks. A null
        // ki2 field throws here.
        int hashCode = this.performance.hashCode();
        hashCode = hashCode * 31 + this.crashlytics.hashCode();
        return hashCode * 31 + Double.hashCode(this.sessionSamplingRate);
    }

    @Override
    public final String toString() {
        return "DataCollectionStatus(performance=" +
        this.performance + ", crashlytics=" +
        this.crashlytics + ", sessionSamplingRate=" +
        this.sessionSamplingRate + ")";
    }
}
