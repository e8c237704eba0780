/*
 * Wraps a sink so that every byte written is counted against a declared content length, where -1
 * means the length is unknown. The end of the body is reported to the exchange. A write past the
 * length, or a close before the length is reached, raises a ProtocolException. An IOException from
 * the wrapped sink goes through completeExchange, so the exchange sees it before it is rethrown.
 * The finished flag rejects writes after close and makes a second close do nothing.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class CountingExchangeSink extends DelegatingSink {
    /**
     * Set by the first completeExchange call, so bodyComplete is reported at most once however
     * close and failures follow.
     */
    public boolean closed;
    public final HttpExchange exchange;
    public final long contentLength;
    public long bytesWritten;
    public boolean finished;

    public CountingExchangeSink(HttpExchange httpExchange, ByteSink sink, long j) {
        super(sink);
        sink.getClass();
        this.exchange = httpExchange;
        this.contentLength = j;
    }

    public final IOException completeExchange(IOException e) {
        if (this.closed) {
            return e;
        }
        this.closed = true;
        // Reports the final byte count. Callers throw whatever exception this returns, which may
        // differ from the one passed in.
        return this.exchange.bodyComplete(this.bytesWritten, false, true, e);
    }

    @Override
    public void close() {
        try {
            if (!this.finished) {
                this.finished = true;
                long j = this.contentLength;
                // Example: with contentLength 100, close succeeds only after exactly 100 bytes;
                // with -1, any count is accepted.
                if (j == -1 || this.bytesWritten == j) {
                    try {
                        // The delegate is closed before completion is reported, so a failure while
                        // closing is still delivered to the exchange.
                        super.close();
                        completeExchange(null);
                    } catch (IOException e) {
                        throw completeExchange(e);
                    }
                } else {
                    throw new ProtocolException("unexpected end of stream");
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() {
        try {
            try {
                super.flush();
            } catch (IOException e) {
                throw completeExchange(e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void write(Buffer2 buffer2, long j) {
        try {
            buffer2.getClass();
            if (!this.finished) {
                long j2 = this.contentLength;
                // The check runs before writing, so no bytes beyond the limit reach the delegate.
                // With contentLength 10 and 8 bytes already written, a 3-byte write fails because
                // 11 > 10.
                if (j2 == -1 || this.bytesWritten + j <= j2) {
                    try {
                        // lets the catch below compile even where write declares no IOException
                        if (false) {
                            throw (IOException) null;
                        }
                        super.write(buffer2, j);
                        // The count grows only after the delegate write returns, so a failed write
                        // leaves bytesWritten unchanged.
                        this.bytesWritten += j;
                    } catch (IOException e) {
                        throw completeExchange(e);
                    }
                } else {
                    throw new ProtocolException(TextBuilders.build(j2, "expected ", " bytes but received ").append(this.bytesWritten + j).toString());
                }
            } else {
                // Writing after close is rejected as an illegal state.
                ConfigurableDispatcher.throwIllegalState("closed");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from overrides that cannot declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
