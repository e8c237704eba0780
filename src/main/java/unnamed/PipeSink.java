/*
 * Buffers bytes written to it locally and passes them on to the StreamPipe's sink in pieces the
 * pipe's window allows, which is maxBufferSize minus count. write stores bytes and sends them
 * while 16384 or more are buffered. flush sends everything and flushes the sink after each piece.
 * close sends the rest with the end flag, or an empty final write, then marks the sink closed,
 * flushes and calls finishIfDone. count, sourceDone and closed are read and changed while holding
 * the pipe's monitor.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class PipeSink implements Sink {
    public final Buffer2 buffer;
    /**
     * Fixed at construction; when true, emit does not wait for window space.
     */
    public final boolean canceled;
    public final StreamPipe pipe;
    public boolean closed;

    public PipeSink(StreamPipe pipe, boolean canceled) {
        this.pipe = pipe;
        this.canceled = canceled;
        buffer = new Buffer2();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // 將緩衝區中 pipe 容得下的部分送出；chunkDone 表示這是 stream 的最後一段資料。
    public final void emit(boolean chunkDone) {
        // Reserves window space while holding the pipe lock, then writes outside it, so the sink
        // write does not block other threads using the pipe.
        try {
            StreamPipe pipe = this.pipe;
            long byteCount;
            boolean z;
            synchronized (pipe) {
                pipe.timeout.enter();
                // The wait below ends when the window opens, when this sink is canceled or closed,
                // or when sourceDone becomes non-zero.
                try {
                    // 等待 pipe 有可用空間。
                    while (pipe.count >= pipe.maxBufferSize && !canceled && !closed) {
                        int sourceDone;
                        synchronized (pipe) {
                            sourceDone = pipe.sourceDone;
                        }
                        if (sourceDone != 0) {
                            break;
                        }
                        try {
                            // wait releases the pipe's monitor until another thread notifies it.
                            pipe.wait();
                        } catch (InterruptedException ie) {
                            // Restores the interrupt flag and reports it as
                            // InterruptedIOException, matching the I/O methods that call emit.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    // Run in finally so the timeout is exited even when the wait is interrupted.
                    pipe.timeout.exit();
                }
                // Called after the wait and before the window is read.
                pipe.checkState();

                // For example, maxBufferSize 65536, count 60000 and 10000 buffered give byteCount
                // 5536 and count 65536. The end flag stays false even with chunkDone, because 5536
                // is not the full 10000.
                byteCount = Math.min(pipe.maxBufferSize - pipe.count, buffer.size);
                pipe.count += byteCount;
                z = chunkDone && byteCount == buffer.size;
            }

            this.pipe.timeout.enter();
            try {
                StreamPipe current = this.pipe;
                current.sink.writeData(current.id, z, buffer, byteCount);
            } finally {
                this.pipe.timeout.exit();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void close() {
        StreamPipe pipe = this.pipe;
        byte[] empty = Bytes.EMPTY;
        boolean headersAlreadySent;
        synchronized (pipe) {
            if (closed) {
                return;
            }
            synchronized (pipe) {
                // True while sourceDone is 0.
                headersAlreadySent = pipe.sourceDone == 0;
            }
        }

        StreamPipe current = this.pipe;
        // When the pipe's options are canceled, nothing buffered is sent and no final write is
        // made.
        if (!(current.options.canceled)) {
            if (buffer.size > 0L) {
                // Each call passes true, but only the call that empties the buffer sends the end
                // flag.
                while (buffer.size > 0L) {
                    emit(true);
                }
            } else if (headersAlreadySent) {
                // With nothing buffered, a zero-length write carries the end flag instead.
                current.sink.writeData(current.id, true, null, 0L);
            }
        }
        synchronized (this.pipe) {
            // Set under the pipe lock, the same lock emit holds while checking closed.
            closed = true;
        }
        this.pipe.sink.flush();
        this.pipe.finishIfDone();
    }

    @Override
    public final void flush() {
        StreamPipe pipe = this.pipe;
        byte[] empty = Bytes.EMPTY;
        synchronized (pipe) {
            pipe.checkState();
        }
        // The sink is flushed after each piece, not only once at the end.
        while (buffer.size > 0L) {
            emit(false);
            this.pipe.sink.flush();
        }
    }

    @Override
    public final StreamTimeout timeout() {
        return pipe.timeout;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        source.getClass();
        byte[] empty = Bytes.EMPTY;

        buffer.write(source, byteCount); // 從 source 寫內容到緩衝區。
        // Below 16384 bytes nothing is sent; for example, a single 10000-byte write stays buffered
        // until a later write, flush or close.
        while (buffer.size >= 16384L) {
            emit(false);
        }
    }
}
