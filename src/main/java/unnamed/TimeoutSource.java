/*
 * Implements a Source in one of two modes chosen by kind. Kind 0 wraps another TimeoutSource,
 * bracketing each read or close with the watchdog's enter and exit; if exit reports that the
 * deadline expired, the outcome becomes a timeout exception. Kind 1 reads bytes from an
 * InputStream directly into the sink's writable segment, checking its Timeout first. Checked
 * exceptions are rethrown through sneakyThrow because the overridden methods declare none.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class TimeoutSource implements Source {
    // 0: wraps another source under a watchdog, 1: reads from an InputStream
    public final int kind;
    /**
     * Holds the watchdog in kind 0 or the InputStream in kind 1; delegateOrTimeout holds the
     * wrapped source or the Timeout, respectively.
     */
    public final Object timeoutOrInput;
    public final Object delegateOrTimeout;

    public TimeoutSource(SocketWatchdog watchdog, TimeoutSource delegate) {
        this.kind = 0;
        this.timeoutOrInput = watchdog;
        this.delegateOrTimeout = delegate;
    }

    public TimeoutSource(InputStream in, Timeout timeout) {
        this.kind = 1;
        // Rejects a null stream with a NullPointerException.
        in.getClass();
        this.timeoutOrInput = in;
        this.delegateOrTimeout = timeout;
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    SocketWatchdog socketWatchdog = (SocketWatchdog) this.timeoutOrInput;
                    TimeoutSource delegate = (TimeoutSource) this.delegateOrTimeout;
                    // enter must come before the delegate call and exit must follow it on every
                    // path, so the watchdog's deadline covers exactly this operation.
                    socketWatchdog.enter();
                    try {
                        try {
                            // lets the IOException catch compile; the delegate throws it undeclared
                            if (false) {
                                throw (IOException) null;
                            }
                            delegate.close();
                        } catch (IOException e) {
                            // If exit reports that the deadline passed, the IOException is turned
                            // into a timeout exception with it as the cause; otherwise it
                            // propagates unchanged.
                            throw socketWatchdog.exit() ? socketWatchdog.toTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        socketWatchdog.exit();
                        throw th;
                    }
                    // Even after a successful close, an expired deadline is reported as a timeout
                    // with no cause.
                    if (socketWatchdog.exit()) {
                        throw socketWatchdog.toTimeoutException(null);
                    }
                    return;
                }
                // Kind 1 only closes the stream; its Timeout is not consulted.
                default:
                    ((InputStream) this.timeoutOrInput).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            // A null sink fails here, before either mode runs.
            sink.getClass();
            switch (this.kind) {
                case 0: {
                    SocketWatchdog socketWatchdog = (SocketWatchdog) this.timeoutOrInput;
                    TimeoutSource delegate = (TimeoutSource) this.delegateOrTimeout;
                    socketWatchdog.enter();
                    long read;
                    try {
                        try {
                            // lets the IOException catch compile; the delegate throws it undeclared
                            if (false) {
                                throw (IOException) null;
                            }
                            read = delegate.read(sink, byteCount);
                        } catch (IOException e) {
                            throw socketWatchdog.exit() ? socketWatchdog.toTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        socketWatchdog.exit();
                        throw th;
                    }
                    // A read that returned normally still fails with a timeout if the deadline
                    // passed while it blocked; the bytes already moved into sink stay there.
                    if (socketWatchdog.exit()) {
                        throw socketWatchdog.toTimeoutException(null);
                    }
                    return read;
                }
                default: {
                    long result = 0L;
                    // A byteCount of 0 returns 0 without touching the stream; a negative count is
                    // rejected below.
                    if (byteCount != 0L) {
                        if (byteCount >= 0L) {
                            try {
                                ((Timeout) this.delegateOrTimeout).throwIfReached();
                                Segment segment = sink.writableSegment(1);
                                // Reads at most the free space of one 8192-byte segment. For
                                // example, byteCount 10000 with limit 100 reads up to 8092 bytes,
                                // so a call may return fewer bytes than requested.
                                int toRead = (int) Math.min(byteCount, 8192 - segment.limit);
                                int bytesRead = ((InputStream) this.timeoutOrInput).read(segment.data, segment.limit, toRead);
                                if (bytesRead == -1) {
                                    // At end of stream, an empty segment obtained for this read is
                                    // detached and returned to the pool, so the sink keeps no
                                    // empty segment; -1 is returned either way.
                                    if (segment.pos == segment.limit) {
                                        sink.head = segment.pop();
                                        SegmentPool.recycle(segment);
                                    }
                                    result = -1L;
                                } else {
                                    // The segment limit and the sink size both grow by the number
                                    // of bytes read, keeping them in step.
                                    segment.limit += bytesRead;
                                    result = bytesRead;
                                    sink.size += result;
                                }
                            } catch (AssertionError e2) {
                                Logger logger = LoggerHolder.logger;
                                // An AssertionError that has a cause and whose message contains
                                // getsockname failed is rethrown as an IOException; any other
                                // AssertionError propagates unchanged.
                                if (e2.getCause() != null) {
                                    String message = e2.getMessage();
                                    if (message != null && StringSearchKt.contains(message, "getsockname failed", false)) {
                                        throw new IOException(e2);
                                    }
                                }
                                throw e2;
                            }
                        } else {
                            // A negative count is rejected with a message built from the count.
                            ArgumentChecks.reject(ContextStringJoiner.join(byteCount, "byteCount < 0: "));
                        }
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            // Kind 0 exposes the watchdog itself as its timeout.
            case 0:
                return (SocketWatchdog) this.timeoutOrInput;
            default:
                return (Timeout) this.delegateOrTimeout;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AsyncTimeout.source(" + (TimeoutSource) this.delegateOrTimeout + ")";
            default:
                return "source(" + ((InputStream) this.timeoutOrInput) + ")";
        }
    }

    // rethrows checked exceptions that the Source interface does not declare
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the declared
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
