/*
 * Reports an image's orientation from its EXIF data and never identifies the image type, always
 * answering UNKNOWN.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ExifOrientationParser implements HeaderParser {
    @Override
    public final ImageHeaderParser.ImageType getTypeFromStream(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientationFromBuffer(ByteBuffer byteBuffer, BytePool bytePool) throws IOException {
        AtomicReference atomicReference = ByteBufferStreams.BUFFER_REF;
        // Wrapping the buffer as a stream lets buffer input reuse the stream-based orientation
        // read; bytePool is passed through unchanged.
        return getOrientation(new ByteBufferInputStream(byteBuffer), bytePool);
    }

    // Returns -1 when no orientation attribute is present.
    @Override
    public final int getOrientation(InputStream inputStream, BytePool bytePool) throws IOException {
        // A value of 0 becomes -1 below, and any other value is returned as read.
        int orientation = new ExifReader(inputStream).getAttributeInt(1, "Orientation");
        if (orientation == 0) {
            return -1;
        }
        return orientation;
    }
}
