/*
 * Wraps a data source as an InputStream that opens the request on the first read and closes the
 * source at most once. Every read overload goes through the three-argument read. That read checks
 * the stream is not closed, opens the source if needed, then reads from it.
 */
package unnamed;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class LazyOpenInputStream extends InputStream {

    public final DataSource3 source;
    public final DataRequest request;
    /**
     * Scratch buffer reused by each single-byte read.
     */
    public final byte[] singleByte = new byte[1];

    public boolean opened = false;
    public boolean closed = false;

    public LazyOpenInputStream(DataSource3 source, DataRequest dataRequest) {
        this.source = source;
        this.request = dataRequest;
    }

    public final void open() throws UnsupportedEncodingException, SourceReadException, ContentParseException {
        if (!opened) {
            source.open(request);
            // The flag is set only after open returns, so a failed open is tried again on the next
            // read.
            opened = true;
        }
    }

    @Override
    public void close() throws LoadException, ApiFailureException, StreamIoException, HttpSourceException, ErrorCodeException {
        if (!closed) {
            source.close();
            // A close that throws leaves closed false, so close can be called again.
            closed = true;
        }
    }

    @Override
    public int read() throws UnsupportedEncodingException, SourceReadException, ContentParseException {
        // Masking with 0xFF maps the signed byte to 0–255, so a byte of -1 returns 255 and cannot
        // be mistaken for end of stream.
        return read(singleByte, 0, singleByte.length) == -1 ? -1 : (singleByte[0] & 0xFF);
    }

    @Override
    public int read(byte[] buffer) throws UnsupportedEncodingException, SourceReadException, ContentParseException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws UnsupportedEncodingException, SourceReadException, ContentParseException {
        // Reading after close fails this check before the source is touched.
        StateChecks.checkState(!closed);
        open();
        int read = source.read(buffer, offset, length);
        return read == -1 ? -1 : read;
    }
}
