/*
 * Buffers writes to a file stream in a 65536-byte array borrowed from a byte pool. The buffer is
 * written out whenever it fills and on flush. Close flushes, then closes the file even if the
 * flush throws, and finally returns the array to the pool.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedFileOutput extends OutputStream {
    public byte[] buffer;
    public int bufferedCount;
    public final BytePool byteArrayPool;
    public final FileOutputStream outputStream;

    @Override
    public final void close() throws IOException {
        FileOutputStream fileOutputStream = this.outputStream;
        try {
            flush();
        } finally {
            fileOutputStream.close();
        }
        // Returning the array and nulling the field hands the array back to the pool, so this
        // stream no longer uses it.
        byte[] bArr = this.buffer;
        if (bArr != null) {
            this.byteArrayPool.put(bArr);
            this.buffer = null;
        }
    }

    public PooledBufferedFileOutput(FileOutputStream outputStream, BytePool byteArrayPool) {
        this.outputStream = outputStream;
        this.byteArrayPool = byteArrayPool;
        this.buffer = (byte[]) byteArrayPool.get(byte[].class, 65536);
    }

    @Override
    public final void flush() throws IOException {
        // Buffered bytes go to the file first, and then the file stream itself is flushed.
        int i = this.bufferedCount;
        FileOutputStream fileOutputStream = this.outputStream;
        if (i > 0) {
            fileOutputStream.write(this.buffer, 0, i);
            this.bufferedCount = 0;
        }
        fileOutputStream.flush();
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        write(bArr, 0, bArr.length);
    }

    @Override
    public final void write(byte[] bArr, int offset, int length) throws IOException {
        int written = 0;
        // The loop is a do-while, so a zero-length write still runs once and copies nothing.
        do {
            int remaining = length - written;
            int position = offset + written;
            int count = this.bufferedCount;
            FileOutputStream fileOutputStream = this.outputStream;
            // With an empty buffer, writes at least as large as the buffer go straight through
            if (count == 0 && remaining >= this.buffer.length) {
                fileOutputStream.write(bArr, position, remaining);
                return;
            }
            // Example: with 60000 bytes buffered and 10000 to write, 5536 are copied and the full
            // buffer is written out. The next pass copies the remaining 4464.
            int chunk = Math.min(remaining, this.buffer.length - count);
            System.arraycopy(bArr, position, this.buffer, this.bufferedCount, chunk);
            int filled = this.bufferedCount + chunk;
            this.bufferedCount = filled;
            written += chunk;
            byte[] buf = this.buffer;
            // A full buffer is written at once, so the next chunk starts at position 0.
            if (filled == buf.length && filled > 0) {
                fileOutputStream.write(buf, 0, filled);
                this.bufferedCount = 0;
            }
        } while (written < length);
    }

    @Override
    public final void write(int i) throws IOException {
        byte[] bArr = this.buffer;
        int i2 = this.bufferedCount;
        int i3 = i2 + 1;
        this.bufferedCount = i3;
        bArr[i2] = (byte) i;
        // Returns unless the buffer just filled. A full buffer is written out and the count reset
        // to 0.
        if (i3 != bArr.length || i3 <= 0) {
            return;
        }
        this.outputStream.write(bArr, 0, i3);
        this.bufferedCount = 0;
    }
}
