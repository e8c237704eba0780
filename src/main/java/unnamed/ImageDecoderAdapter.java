/*
 * Feeds ByteBuffer input (variant 0) or InputStream input (other variants) to a BitmapImageDecoder
 * by wrapping it in an ImageDecoder source.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderAdapter implements ResourceDecoder2 {

    public final int variant;
    public final BitmapImageDecoder decoder;

    public ImageDecoderAdapter(int i) {
        this.variant = i;
        if (i != 1) {
            this.decoder = new BitmapImageDecoder();
        } else {
            this.decoder = new BitmapImageDecoder();
        }
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        switch (this.variant) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return true;
            default:
                InputStream inputStream = (InputStream) obj;
                return true;
        }
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
        switch (this.variant) {
            case 0:
                return this.decoder.decode(ImageDecoder.createSource((ByteBuffer) obj), i, i2, options);
            default:
                // The stream is first read into a ByteBuffer by StreamBuffers.toByteBuffer and the
                // source is built from that buffer; the two size arguments and the options pass
                // through unchanged.
                return this.decoder.decode(ImageDecoder.createSource(StreamBuffers.toByteBuffer(((InputStream) obj))), i, i2, options);
        }
    }
}
