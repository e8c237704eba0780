/*
 * Source wrapper that counts the bytes passed through from its delegate. It fails with an
 * IOException when the stream ends before expectedLength bytes or yields more than that. With
 * enforceLimit set, each read is capped to the bytes still owed. Without it, full reads go through
 * and any overshoot is trimmed from the sink before the failure is thrown.
 */
package unnamed;

import java.io.IOException;

public final class FixedLengthSource extends DelegatingSource {
    public final long expectedLength;
    public final boolean enforceLimit;
    public long bytesRead;

    public FixedLengthSource(Source delegate, long expectedLength, boolean enforceLimit) {
        super(delegate);
        this.expectedLength = expectedLength;
        this.enforceLimit = enforceLimit;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        long remaining;

        if (bytesRead > expectedLength) {
            remaining = 0;
        } else if (enforceLimit) {
            // E.g. with 100 expected and 90 already read, a request for 8192 asks the delegate for
            // only 10; once 100 have been read, the next call reports end of stream.
            long maxRemaining = expectedLength - bytesRead;
            if (maxRemaining == 0) {
                return -1;
            }
            remaining = Math.min(byteCount, maxRemaining);
        } else {
            remaining = byteCount;
        }

        long read = super.read(sink, remaining);
        if (read != -1) {
            bytesRead += read;
        }
        // A premature end (read returns -1 while still short) or any overshoot is an error.
        if (bytesRead < expectedLength && read == -1 || bytesRead > expectedLength) {
            if (read > 0 && bytesRead > expectedLength) {
                // if the read over-shot, trim the sink to remove any bytes we shouldn't have read
                var difference = bytesRead - expectedLength;
                // With 120 read of 100 expected, difference is 20: all sink bytes move to excess,
                // all but the last 20 move back, and clear discards the rest.
                long keepCount = sink.size - (difference);
                Buffer2 excess = new Buffer2();
                excess.writeAll(sink);
                sink.write(excess, keepCount);
                excess.clear();
            }
            throw sneakyThrow(new IOException("expected " + expectedLength + " bytes but got " + bytesRead));
        }

        return read;
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
