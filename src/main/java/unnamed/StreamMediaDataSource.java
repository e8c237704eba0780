/*
 * Exposes a SeekableStream as a MediaDataSource and tracks the read position so that sequential
 * reads skip the seek.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final SeekableStream source;

    public StreamMediaDataSource(SeekableStream stream) {
        this.source = stream;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
    }

    @Override
    public long getSize() {
        // Returning -1 tells the media framework that the size is unknown.
        return -1L;
    }

    @Override
    public int readAt(long offset, byte[] b, int off, int size) {
        SeekableStream source = this.source;
        InputStream stream = source.stream;
        if (size == 0) {
            return 0;
        }
        try {
            if (offset < 0) {
                return -1;
            }
            long current = this.position;
            if (current != offset) {
                // With a known position, an offset at or past the bytes still available counts as
                // end of data. With position -1 the check is skipped and the stream is seeked
                // again.
                if (current >= 0 && offset >= stream.available() + current) {
                    return -1;
                }
                source.seek(offset);
                this.position = offset;
            }
            int length = size > stream.available() ? stream.available() : size;
            int read = source.read(b, off, length);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException unused) {
        }
        // A failed or negative read marks the position unknown (-1), which forces a seek on the
        // next call.
        this.position = -1L;
        return -1;
    }
}
