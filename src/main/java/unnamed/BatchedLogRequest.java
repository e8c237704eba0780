/*
 * Value object wrapping a list of log requests. Its equality, hash code and text form all come
 * from that list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends BaseBatchedLogRequest {

    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseBatchedLogRequest) {
            ArrayList other = ((BatchedLogRequest) ((BaseBatchedLogRequest) obj)).logRequests;
            return this.logRequests.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal hashes, which keeps this consistent with equals. For example, an
        // empty ArrayList hashes to 1, and 1 ^ 1000003 = 1000002.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + logRequests + "}";
    }
}
