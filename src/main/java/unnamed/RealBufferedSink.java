/*
 * Buffers writes in a Buffer2 in front of a downstream Sink. Each write appends to the buffer and
 * then calls emitCompleteSegments, which passes only whole segments downstream and keeps the
 * partial tail, so small writes are batched. emit pushes everything buffered without flushing,
 * flush also flushes the sink, and close writes what is left, closes the sink and marks this
 * object closed. Once closed, the writing methods go to Failures.fail("closed") instead of
 * touching the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferSink {
    /**
     * buffer2 exposes this buffer, so bytes written to it directly are sent on the next emit,
     * flush or close.
     */
    public final Buffer2 buffer;
    public boolean closed;
    public final Sink sink;

    public RealBufferedSink(Sink sink) {
        this.sink = sink;
        this.buffer = new Buffer2();
    }

    @Override
    public Buffer2 buffer2() {
        return this.buffer;
    }

    /**
     * Loops because a read may return fewer bytes than asked, e.g. byteCount 10 served as 6 and
     * then 4; if the source returns -1 first, Failures.sourceExhausted is called and null is
     * returned. The source must be a BufferedSourceImpl, or the cast throws ClassCastException.
     */
    public BufferSink copyFrom(Source5 source, long byteCount) {
        RealBufferedSink result = this;
        while (byteCount > 0) {
            long read = ((BufferedSourceImpl) source).read(this.buffer, byteCount);
            if (read == -1) {
                Failures.sourceExhausted();
                result = null;
                break;
            }
            byteCount -= read;
            emitCompleteSegments();
        }
        return result;
    }

    @Override
    public BufferSink emit() {
        // Sends every buffered byte, including a partial segment, but unlike flush does not flush
        // the downstream sink.
        if (!this.closed) {
            long size = this.buffer.size;
            if (size > 0) {
                this.sink.write(this.buffer, size);
            }
            return this;
        }
        Failures.fail("closed");
        return null;
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public void flush() {
        // Writes all buffered bytes before flushing the sink, so nothing stays behind in this
        // buffer.
        if (!this.closed) {
            long size = this.buffer.size;
            Sink target = this.sink;
            if (size > 0) {
                target.write(this.buffer, size);
            }
            target.flush();
            return;
        }
        Failures.fail("closed");
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public BufferSink write(byte[] source) {
        if (!this.closed) {
            int length = source.length;
            this.buffer.write(source, 0, length);
            emitCompleteSegments();
            return this;
        }
        Failures.fail("closed");
        return null;
    }

    @Override
    public BufferSink writeDecimalLong(long value) {
        if (!this.closed) {
            this.buffer.appendDecimalLong(value);
            emitCompleteSegments();
            return this;
        }
        Failures.fail("closed");
        return null;
    }

    @Override
    public BufferSink writeUtf8(String string) {
        if (!this.closed) {
            this.buffer.appendUtf8(string);
            emitCompleteSegments();
            return this;
        }
        Failures.fail("closed");
        return null;
    }

    @Override
    public BufferSink writeByteString(ElementValue byteString) {
        if (!this.closed) {
            this.buffer.appendByteString(byteString);
            emitCompleteSegments();
            return this;
        }
        Failures.fail("closed");
        return null;
    }

    @Override
    public BufferSink writeByteRange(int offset, int byteCount, byte[] source) {
        if (!this.closed) {
            this.buffer.write(source, offset, byteCount);
            emitCompleteSegments();
            return this;
        }
        Failures.fail("closed");
        return null;
    }

    @Override
    public int write(ByteBuffer source) {
        if (!this.closed) {
            // Returns the count the buffer reports as taken from the ByteBuffer; a closed sink
            // returns 0 after Failures.fail.
            int written = this.buffer.write(source);
            emitCompleteSegments();
            return written;
        }
        Failures.fail("closed");
        return 0;
    }

    @Override
    public BufferSink writeUtf8Range(int beginIndex, int endIndex, String string) {
        if (!this.closed) {
            this.buffer.appendUtf8Range(beginIndex, endIndex, string);
            emitCompleteSegments();
            return this;
        }
        Failures.fail("closed");
        return null;
    }

    @Override
    public BufferSink writeShort(int value) {
        if (!this.closed) {
            this.buffer.appendShort(value);
            emitCompleteSegments();
            return this;
        }
        Failures.fail("closed");
        return null;
    }

    @Override
    public long writeAll(Source5 source) {
        long total = 0;
        while (true) {
            long read = source.read(this.buffer, 8192L);
            if (read == -1) {
                return total;
            }
            total += read;
            emitCompleteSegments();
        }
    }

    @Override
    public BufferSink writeByte(int value) {
        if (!this.closed) {
            this.buffer.appendByte(value);
            emitCompleteSegments();
            return this;
        }
        Failures.fail("closed");
        return null;
    }

    @Override
    public BufferSink writeInt(int value) {
        if (!this.closed) {
            this.buffer.appendInt(value);
            emitCompleteSegments();
            return this;
        }
        Failures.fail("closed");
        return null;
    }

    public final BufferSink emitCompleteSegments() {
        if (!this.closed) {
            // The count leaves out the last partly filled segment, so when only a partial segment
            // is buffered nothing is sent.
            long byteCount = this.buffer.completeSegmentByteCount();
            if (byteCount > 0) {
                this.sink.write(this.buffer, byteCount);
            }
            return this;
        }
        Failures.fail("closed");
        return null;
    }

    @Override
    public BufferSink writeHexadecimal(long value) {
        if (!this.closed) {
            this.buffer.appendHexadecimal(value);
            emitCompleteSegments();
            return this;
        }
        Failures.fail("closed");
        return null;
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        if (!this.closed) {
            this.buffer.write(source, byteCount);
            emitCompleteSegments();
            return;
        }
        Failures.fail("closed");
    }

    @Override
    public void close() {
        Sink target = this.sink;
        // A second close returns here and does nothing.
        if (this.closed) {
            return;
        }
        Throwable th = null;
        // A failing final write is kept rather than thrown, so the sink below still gets closed.
        try {
            Buffer2 b2 = this.buffer;
            long size = b2.size;
            if (size > 0) {
                target.write(b2, size);
            }
        } catch (Throwable th2) {
            th = th2;
        }
        try {
            target.close();
        } catch (Throwable th3) {
            // The first failure wins; a close error that follows a write error is dropped.
            if (th == null) {
                th = th3;
            }
        }
        // Set before rethrowing, so the object counts as closed even when closing failed.
        this.closed = true;
        if (th == null) {
            return;
        }
        throw sneakyThrow(th);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and checked
        // exceptions escape without a throws clause; the RuntimeException return type only lets
        // callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
