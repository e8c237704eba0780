/*
 * Value object for one execution record that holds threads, exception, app exit info, signal and
 * binaries. It provides field-by-field equals, hashCode and toString. threads, exception and
 * appExitInfo may be null and are compared null-safely, while signal and binaries are dereferenced
 * directly.
 */
package unnamed;

import java.util.List;

public final class Execution extends ExecutionBase {
    public final List threads;
    public final ExceptionEntry exception;
    public final CrashMarker appExitInfo;
    public final Signal signal;
    public final List binaries;

    public Execution(List threads,
            ExceptionEntryData exception,
            CrashMarker appExitInfo,
            Signal signal,
            List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ExecutionBase)) return false;
        ExecutionBase e = (ExecutionBase) o;
        List t = this.threads;
        // Two nulls match, and null against non-null does not.
        if (t == null ? ((Execution) e).threads != null : !t.equals(((Execution) e).threads)) return false;
        ExceptionEntry eTmp = this.exception;
        if (eTmp == null ? ((Execution) e).exception != null : !eTmp.equals(((Execution) e).exception)) return false;
        CrashMarker appTmp = this.appExitInfo;
        if (appTmp == null ? ((Execution) e).appExitInfo != null : !appTmp.equals(((Execution) e).appExitInfo)) return false;
        // signal and binaries have no null check, so both must be non-null here or equals throws
        // NullPointerException.
        return this.signal.equals(((Execution) e).signal) && this.binaries.equals(((Execution) e).binaries);
    }

    @Override
    public final int hashCode() {
        List t = this.threads;
        int i = t == null ? 0 : t.hashCode();
        ExceptionEntry e = this.exception;
        int j = e == null ? 0 : e.hashCode();
        CrashMarker app = this.appExitInfo;
        // Folds the five hashes in field order, multiplying by 1000003 and XOR-ing in the next
        // one, with a null field counting as 0. For example, with threads null the first step is
        // (0 ^ 1000003) * 1000003, and int overflow simply wraps.
        return ((((((i ^ 1000003) * 1000003 ^ j) * 1000003 ^ (app != null ? app.hashCode() : 0)) * 1000003) ^ this.signal.hashCode()) * 1000003) ^ this.binaries.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Execution{threads=")
                .append(this.threads)
                .append(", exception=")
                .append(this.exception)
                .append(", appExitInfo=")
                .append(this.appExitInfo)
                .append(", signal=")
                .append(this.signal)
                .append(", binaries=");
        // joinList receives the builder, which already ends in "binaries=", together with the list
        // and the closing brace that finish the string.
        return StringHelpers.joinList(sb, this.binaries, "}");
    }
}
