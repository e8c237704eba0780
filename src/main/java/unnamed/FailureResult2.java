/*
 * Immutable failure value whose equality and hash depend only on its output data, which the
 * constructor always sets to sh2.c.
 */
package unnamed;

/**
 * Failure result of a work item, carrying its output data.
 */
public final class FailureResult2 extends tw6 {
    public final sh2 outputData;

    public FailureResult2() {
        super();
        sh2 data = sh2.c;
        this.outputData = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same runtime class, so other result types with equal data are never
        // equal to this one.
        if (other != null && FailureResult2.class == other.getClass()) {
            return this.outputData.equals(((FailureResult2) other).outputData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The class name's hash times 31 is added to the data hash, so the result depends on both.
        return this.outputData.hashCode() + (FailureResult2.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + "}";
    }
}
