/*
 * Immutable value pairing a non-zero status code with a wait time in milliseconds before the next
 * request; equality, hashing and the text form all use both fields.
 */
package unnamed;

public final class BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // Status 0 never yields an object: coc.o gets "Null status", and then throw null raises a
        // NullPointerException.
        if (status != 0) {
            this.status = status;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
            return;
        }
        coc.o("Null status");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if ((obj instanceof BackendResponse) && d71.c(this.status, ((BackendResponse) obj).status)) {
                long waitMillis = this.nextRequestWaitMillis;
                long otherWaitMillis = ((BackendResponse) obj).nextRequestWaitMillis;
                if (waitMillis == otherWaitMillis) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The status hash is mixed with 1000003 and then XORed with the wait time folded to 32
        // bits by XORing its high and low halves. For 4294967301 (2^32 + 5) the fold gives 1 ^ 5 =
        // 4.
        int i = (d71.D(this.status) ^ 1000003) * 1000003;
        long waitMillis = this.nextRequestWaitMillis;
        return ((int) (waitMillis ^ (waitMillis >>> 32))) ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackendResponse{status=");
        sb.append(d71.E(this.status));
        sb.append(", nextRequestWaitMillis=");
        return HashCombiner.appendLong(this.nextRequestWaitMillis, "}", sb);
    }
}
