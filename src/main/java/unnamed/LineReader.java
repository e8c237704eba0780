/*
 * Reads lines from a file stream through an 8 KB byte buffer, where readPos and fillEnd mark the
 * unread span. Only the charset equal to m3d.a is accepted. readLine first scans the buffered
 * bytes for a line feed. If none is found, it copies the rest into a ByteArrayBuilder and refills
 * until a line feed arrives. Both methods lock on the stream. close drops the buffer, so later
 * reads throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buffer;
    public int fillEnd;
    public int readPos;
    public final FileInputStream stream;

    public LineReader(FileInputStream inputStream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        } else if (!charset.equals(m3d.a)) {
            Errors.illegalArgument("Unsupported encoding");
            throw new NullPointerException();
        } else {
            this.stream = inputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        }
    }

    public final String readLine() throws IOException {
        int P_SIZE;
        synchronized (this.stream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // The buffer is refilled only once it is fully consumed. End of stream with nothing
            // buffered throws EOFException.
            if (this.readPos >= this.fillEnd) {
                int read = this.stream.read(this.buffer, 0, this.buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.readPos = 0;
                this.fillEnd = read;
            }
            int i = this.readPos;
            while (i != this.fillEnd) {
                if (this.buffer[i] == 10) {
                    int pos = this.readPos;
                    // Example: the bytes "ab\r\n" from readPos 0 find the line feed at 3. Byte 2
                    // is a carriage return, so "ab" is returned and readPos becomes 4. The i !=
                    // pos check stops an empty line from looking before readPos.
                    String res = new String(this.buffer, pos, ((i != pos && this.buffer[i + -1] == 13) ? i + -1 : i) - pos, this.charset.name());
                    this.readPos = i + 1;
                    return res;
                }
                i++;
            }
            // Starts with room for the leftover bytes plus 80 more.
            ByteArrayBuilder builder = new ByteArrayBuilder(this, (this.fillEnd - this.readPos) + 80);
            while (true) {
                byte[] bArr = this.buffer;
                int i2 = this.readPos;
                builder.write(bArr, i2, this.fillEnd - i2);
                // fillEnd is set to -1 before the refill, so if read throws, the bytes already
                // copied count as consumed and the next call refills instead of handing them out
                // again.
                this.fillEnd = -1;
                FileInputStream fileInputStream = this.stream;
                byte[] bArr2 = this.buffer;
                P_SIZE = fileInputStream.read(bArr2, 0, bArr2.length);
                // A last line with no line feed is never returned, and EOFException is thrown
                // instead.
                if (P_SIZE == -1) {
                    throw new EOFException();
                }
                this.readPos = 0;
                this.fillEnd = P_SIZE;
                for (int i3 = 0; i3 != this.fillEnd; i3++) {
                    if (this.buffer[i3] == 10) {
                        int i4 = this.readPos;
                        // A line feed at the very start of the new buffer adds no bytes.
                        if (i3 != i4) {
                            builder.write(this.buffer, i4, i3 - i4);
                        }
                        this.readPos = i3 + 1;
                        return builder.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            // Calling close again does nothing, because the buffer is already null.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }
}
