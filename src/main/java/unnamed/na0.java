/*
 * Immutable value holding details of an application exit: pid, process name, reason code,
 * importance, pss, rss, timestamp, an optional trace file and an optional list. equals, hashCode
 * and toString all cover every one of the nine fields.
 */
package unnamed;

import java.util.List;

public final class na0 extends ec2 {
    public final int a;
    public final String b;
    public final int c;
    public final int d;
    public final long e;
    public final long f;
    public final long g;
    public final String h;
    public final List i;

    public na0(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile, List buildIdMappingForArch) {
        this.a = pid;
        this.b = processName;
        this.c = reasonCode;
        this.d = importance;
        this.e = pss;
        this.f = rss;
        this.g = timestamp;
        this.h = traceFile;
        this.i = buildIdMappingForArch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ec2) {
            na0 applicationExitInfo = (na0) obj;
            // The process name is compared with equals and so must be non-null; the trace file and
            // list match when both are null or equal.
            return this.a == applicationExitInfo.a && this.b.equals(applicationExitInfo.b) && this.c == applicationExitInfo.c && this.d == applicationExitInfo.d && this.e == applicationExitInfo.e && this.f == applicationExitInfo.f && this.g == applicationExitInfo.g && (this.h == null ? applicationExitInfo.h == null : this.h.equals(applicationExitInfo.h)) && (this.i == null ? applicationExitInfo.i == null : this.i.equals(applicationExitInfo.i));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value and multiplied by 1000003, starting from
        // 1000003 itself.
        int iHashCode = ((((this.a ^ 1000003) * 1000003 ^ this.b.hashCode()) * 1000003 ^ this.c) * 1000003 ^ this.d) * 1000003;
        // Longs fold their high and low halves, so pss of 2^32 + 1 folds to 0 and hashes like 0.
        iHashCode = ((((iHashCode ^ (int) (this.e ^ (this.e >>> 32))) * 1000003 ^ (int) (this.f ^ (this.f >>> 32))) * 1000003 ^ (int) (this.g ^ (this.g >>> 32))) * 1000003 ^ (this.h == null ? 0 : this.h.hashCode())) * 1000003;
        List list = this.i;
        return iHashCode ^ (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        // The list and closing "}" are handed to StringBuilderUtils.appendLast to finish the text.
        return StringBuilderUtils.appendLast(new StringBuilder("ApplicationExitInfo{pid=").append(this.a).append(", processName=").append(this.b)
                .append(", reasonCode=").append(this.c).append(", importance=").append(this.d).append(", pss=").append(this.e)
                .append(", rss=").append(this.f).append(", timestamp=").append(this.g).append(", traceFile=").append(this.h)
                .append(", buildIdMappingForArch="), this.i, "}");
    }
}
