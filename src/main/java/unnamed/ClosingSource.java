/*
 * Wraps a codec's source so that reads pass straight through to it and the holder's delegating
 * timeout is what callers see. When a read fails with an IOException, the carrier is told to
 * prohibit new exchanges and the source is closed before the exception propagates. Closing only
 * acts when the codec state is 5: it detaches the timeout delegate and moves the state to 6. A
 * state of 6 means the source is already closed.
 */
package unnamed;

import java.io.IOException;

public abstract class ClosingSource implements knb {
    public boolean closed;
    public final StreamCodec connection;
    public final DelegatingTimeout timeoutHolder;

    public ClosingSource(StreamCodec codec) {
        this.connection = codec;
        this.timeoutHolder = new DelegatingTimeout(((DiskCache2) codec.source).timeout());
    }

    /**
     * A second call is a no-op because state 6 returns at once. Any state other than 5 or 6 is
     * handed to coc.j with a "state: " label, and the state is left unchanged.
     */
    public final void closeSource() {
        StreamCodec codec = this.connection;
        int i = codec.state;
        if (i == 6) {
            return;
        }
        if (i == 5) {
            DelegatingTimeout forwarding = this.timeoutHolder;
            gfc timeout = forwarding.delegate;
            // The holder's delegate is replaced with gfc.d before a() and b() run on the old
            // delegate, so later callers of timeout() no longer reach the detached one.
            forwarding.delegate = gfc.d;
            timeout.a();
            timeout.b();
            codec.state = 6;
            return;
        }
        coc.j(codec.state, "state: ");
    }

    @Override
    public long read(Buffer2 sink, long j) {
        try {
            try {
                sink.getClass();
                // Never runs; lets the IOException handler below compile against an undeclared throw.
                if (false) {
                    throw (IOException) null;
                }
                return ((DiskCache2) this.connection.source).read(sink, j);
            } catch (IOException e) {
                ((ExchangeConnection) this.connection.carrier).prohibitNewExchanges();
                closeSource();
                throw e;
            }
        } catch (Throwable th) {
            // Any Throwable, checked or not, leaves read unwrapped through the generic rethrow.
            throw rethrow(th);
        }
    }

    @Override
    public final gfc timeout() {
        return this.timeoutHolder;
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown from a method that does not
     * declare it, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
