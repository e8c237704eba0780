/*
 * Decides retry behaviour for load errors: a fallback result for certain HTTP codes, a growing
 * delay for most other failures, and an attempt limit that depends on type.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class RetryPolicy {
    public final int maxAttempts;

    public RetryPolicy(int i) {
        this.maxAttempts = i;
    }

    public static WavChunkHeader shouldRetry(FallbackCounts fallbackCounts, LruBucket lruBucket) {
        IOException iOException = (IOException) lruBucket.exception;
        if (iOException instanceof HttpStatusException) {
            int responseCode = ((HttpStatusException) iOException).responseCode;
            // HTTP 403, 404, 410, 416, 500 or 503 produces the fallback only when more than one
            // attempt remains beyond the current one. For example, 4 total attempts at attempt 2
            // leaves 2, which qualifies.
            if ((responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) && fallbackCounts.totalAttempts - fallbackCounts.attempt > 1) {
                return new WavChunkHeader(2, 60000L);
            }
        }
        return null;
    }

    public static long getRetryDelay(LruBucket lruBucket) {
        Throwable throwable = (IOException) lruBucket.exception;
        // Parser, missing-file, NetworkIOException and WrappedIOException errors return the
        // sentinel instead of a delay. So does any cause chain holding a CodedException with code
        // 2008.
        if (!(throwable instanceof ParserException) && !(throwable instanceof FileNotFoundException) && !(throwable instanceof NetworkIOException) && !(throwable instanceof WrappedIOException)) {
            while (true) {
                if (throwable == null) {
                    // Reaching the end of the cause chain gives a linear delay capped at 5000. An
                    // error count of 1 gives 0, 3 gives 2000, and 7 or more gives 5000.
                    return Math.min((lruBucket.errorCount - 1) * 1000, 5000);
                }
                if ((throwable instanceof CodedException) && ((CodedException) throwable).errorCode == 2008) {
                    break;
                }
                throwable = throwable.getCause();
            }
        }
        return -9223372036854775807L;
    }

    public final int getMaxAttempts(int i) {
        int i2 = this.maxAttempts;
        if (i2 == -1) {
            // A stored -1 selects the default limit: 6 when the argument is 7, and 3 otherwise.
            return i == 7 ? 6 : 3;
        }
        return i2;
    }
}
