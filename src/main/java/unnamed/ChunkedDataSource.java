/*
 * Reads media bytes from an upstream source in chunks of chunkSize bytes, each preceded by a
 * one-byte header announcing a metadata block. The metadata is stripped from the stream and
 * written as a sample to the track output, so callers of read see only payload bytes. open and
 * close always throw. Response headers, URI and transfer listeners go straight to the upstream.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ChunkedDataSource implements DataSource3 {
    public final int chunkSize;
    public final byte[] oneByte = new byte[1];
    /**
     * Payload bytes left in the current chunk. Zero means the next read must first consume a
     * header.
     */
    public int remaining;
    public final TrackOutput trackOutput;
    public final DataSource3 upstream;

    public ChunkedDataSource(DataSource3 upstream, int chunkSize, TrackOutput trackOutput) {
        // A chunk size of zero or less is rejected, because it would leave no room for payload
        // between headers.
        ModifierUtilsKt.checkArgument(chunkSize > 0);
        this.upstream = upstream;
        this.chunkSize = chunkSize;
        this.trackOutput = trackOutput;
        this.remaining = chunkSize;
    }

    @Override
    public final long open(DataSpec dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        int remaining = this.remaining;
        ByteSource byteSource = this.upstream;
        // Example: header byte 0x03 announces a 48-byte block. If its last five bytes are zero, a
        // 43-byte sample is written. A header of 0 skips straight to a new chunk.
        if (remaining == 0) {
            byte[] header = this.oneByte;
            if (byteSource.read(header, 0, 1) == -1) {
                return -1;
            }
            // The header byte holds the metadata size in units of 16 bytes.
            int size = (header[0] & 0xff) << 4;
            if (size != 0) {
                byte[] data = new byte[size];
                int toRead = size;
                int position = 0;
                // This loops because upstream reads may return fewer bytes than asked. Reaching
                // the end of the stream inside the block makes the whole read return -1.
                while (toRead > 0) {
                    int read = byteSource.read(data, position, toRead);
                    if (read != -1) {
                        position += read;
                        toRead -= read;
                    } else {
                        return -1;
                    }
                }
                // Trailing zero bytes are padding.
                while (size > 0 && data[size - 1] == 0) {
                    size--;
                }
                if (size > 0) {
                    ByteReader reader = new ByteReader(data, size);
                    TrackOutput trackOutput = this.trackOutput;
                    long j = trackOutput.baseTimeUs;
                    // The first sample is stamped with baseTimeUs. Later ones use the clock time,
                    // but never earlier than baseTimeUs.
                    if (trackOutput.sampleWritten) {
                        j = Math.max(trackOutput.clock.getTimeUs(true), trackOutput.baseTimeUs);
                    }
                    long timeUs = j;
                    int bytesLeft = reader.bytesLeft();
                    DataSource output = trackOutput.output;
                    output.getClass();
                    output.sampleData(reader, bytesLeft, 0);
                    output.sampleMetadata(timeUs, 1, bytesLeft, 0, null);
                    trackOutput.sampleWritten = true;
                }
            }
            // The counter is reset even when no sample was written, so an all-zero metadata block
            // still starts a new chunk.
            this.remaining = this.chunkSize;
        }
        // Example: with chunkSize 100 and a 256-byte request, at most 100 bytes are copied. The
        // next call then reads a header before any further payload.
        int toCopy = Math.min(this.remaining, length);
        int read = byteSource.read(buffer, offset, toCopy);
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
}
