/*
 * Holds a WIDTH x HEIGHT YUV420 thumbnail with its pts. It is built from a ready buffer or by
 * converting a Bitmap with ImageConverter, and is turned back into a Bitmap through an
 * RsImageConverter.
 */
package tv.quasalia.media.frame;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import tv.quasalia.media.base.ImageConverter;
import tv.quasalia.media.base.RsImageConverter;
import tv.quasalia.media.base.Timebase;
import tv.quasalia.util.NativeByteBuffer;

public class ThumbnailFrame extends Frame {
    public final static int WIDTH = 60;
    public final static int HEIGHT = 60;

    /**
     * 20 milliseconds expressed in Timebase duration units.
     */
    public final static long INTERVAL = Timebase.getDurationFromMilliseconds(20L);

    private ByteBuffer mBuffer;
    private long mPts;

    public ThumbnailFrame(ByteBuffer buffer, long pts) {
        mBuffer = buffer;
        mPts = pts;
    }

    /**
     * Converts the bitmap into a WIDTH x HEIGHT buffer sized by getByteCount().
     */
    public ThumbnailFrame(Bitmap bitmap, long pts) {
        // Sized to the bitmap's own byte count so copyPixelsToBuffer has room for every pixel.
        ByteBuffer rgbaBuffer = NativeByteBuffer.allocateDirect(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(rgbaBuffer);

        ByteBuffer yuvBuffer = NativeByteBuffer.allocateDirect(
                getByteCount());
        // 16: source format of the bitmap pixels, 19: YUV420 planar destination
        ImageConverter.convert(rgbaBuffer, 16, bitmap.getWidth(), bitmap.getHeight(),
                yuvBuffer, 19, WIDTH, HEIGHT);

        mBuffer = yuvBuffer;
        mPts = pts;
    }

    /**
     * Returns null when no converter is given.
     */
    public Bitmap getBitmap(RsImageConverter converter) {
        if (converter != null) {
            return converter.convertBufferToBitmap(mBuffer, WIDTH, HEIGHT);
        }
        return null;
    }

    public long getPts() {
        return mPts;
    }

    /**
     * 5400 bytes: a 3600-byte luma plane plus two 900-byte quarter-size chroma planes.
     */
    public static int getByteCount() {
        return WIDTH * HEIGHT * 3 / 2;
    }
}
