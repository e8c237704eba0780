/*
 * Holds one fixed 480×480 video image as a byte buffer with a presentation timestamp, color format
 * and encode priority. Every constructor funnels into the three-argument one, which requires the
 * buffer's capacity to match the size of that format. Conversions to other color formats and to
 * Bitmaps go through ImageConverter into newly allocated buffers, while the stored buffer is kept
 * by reference and shared with callers and derived frames.
 */
package tv.quasalia.media.frame;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import tv.quasalia.media.base.ImageConverter;
import tv.quasalia.media.base.RsImageConverter;
import tv.quasalia.util.NativeByteBuffer;

import unnamed.ConfigurableDispatcher;
import unnamed.Trace;

public class VideoFrame extends Frame {
    public static final int BIT_RATE = 1024 * 1024;
    public static final int HEIGHT = 480;
    public static final int WIDTH = 480;
    public static final int MAX_FILE_SIZE = 40 * 1024 * 1024;

    public enum ENCODE_PRIORITY{
        NECESSARY,
        OPTIONAL,
        UNNECESSARY,
    }

    private long mPts;
    private int mColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
    private ByteBuffer mBuffer;
    private ENCODE_PRIORITY mEncodePriority = ENCODE_PRIORITY.NECESSARY;

    public VideoFrame(ByteBuffer buffer, long pts) {
        this(buffer, pts, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
    }

    public VideoFrame(ByteBuffer buffer, long pts, int color_format, ENCODE_PRIORITY priority) {
        this(buffer, pts, color_format);
        // Set after the chained constructor so it overrides the NECESSARY default; the other
        // constructors keep that default.
        mEncodePriority = priority;
    }

    public VideoFrame(ByteBuffer buffer, long pts, int color_format) {
        // Kept by reference, not copied, so the caller and this frame share the same bytes and
        // position state.
        mBuffer = buffer;
        mColorFormat = color_format;
        mBuffer.clear();
        Trace.log("address=" + NativeByteBuffer.getAddress(buffer));
        mPts = pts;
        // After clear() the limit equals capacity, so this checks the whole buffer: YUV420Planar
        // needs 480×480×3/2 = 345600 bytes.
        if(mBuffer.limit() != getByteSize(mColorFormat)) {
            // fail() always throws
            ConfigurableDispatcher.fail("Buffer limit does not match expected byte size.");
            throw null;
        }
    }

    public void convertColorFormat(int color_format) {
        // Converted before mColorFormat changes, because getBuffer reads the current format as the
        // source; if the format is unchanged the same buffer comes back.
        ByteBuffer bs = getBuffer(color_format);
        mColorFormat = color_format;
        mBuffer = bs;
    }

    private void setEncodePriority(ENCODE_PRIORITY priority) {
        mEncodePriority = priority;
    }

    public Bitmap getBitmap() {
        if(mBuffer == null) {
            return null;
        }
        ByteBuffer rgbaBuf = NativeByteBuffer.allocateDirect(WIDTH * HEIGHT * 4);
        // 99: 32-bit per pixel output format of ImageConverter
        ImageConverter.convert(mBuffer, mColorFormat, WIDTH, HEIGHT, rgbaBuf, 99, WIDTH, HEIGHT);
        // Each 4-byte pixel is read as one int and handed to createBitmap as an ARGB_8888 color.
        IntBuffer intBuf = rgbaBuf.asIntBuffer();
        int[] bytes = new int[WIDTH*HEIGHT];
        intBuf.get(bytes);
        return Bitmap.createBitmap(bytes, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getBitmap(RsImageConverter converter) {
        // The converter path is only taken for YUV420Planar data; any other format, or no
        // converter, uses the ImageConverter path.
        if(converter == null || mColorFormat != MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
            return getBitmap();
        }
        return converter.convertBufferToBitmap(mBuffer, WIDTH, HEIGHT);
    }

    public static int getByteSize(int color_format) {
        switch (color_format) {
            case MediaCodecInfo.CodecCapabilities.COLOR_Format24bitRGB888:
                return WIDTH * HEIGHT * 3;
            case 99:
            case MediaCodecInfo.CodecCapabilities.COLOR_Format32bitARGB8888:
                return WIDTH * HEIGHT * 4;
            default:
                // Every other format, YUV420Planar included, counts as 12 bits per pixel.
                return WIDTH * HEIGHT * 3 / 2;
        }
    }

    public static int getByteSize() {
        return getByteSize(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
    }

    public long getPts() {
        return mPts;
    }

    public int getColorFormat() {
        return mColorFormat;
    }

    public ENCODE_PRIORITY getEncodePriority() {
        return mEncodePriority;
    }

    public ByteBuffer getRawBuffer() {
        return mBuffer;
    }

    public ByteBuffer getBuffer(int color_format) {
        // See if we need to do a conversion
        if(mBuffer == null || mColorFormat == color_format) {
            // Returns the stored buffer itself, not a copy, so writes by the caller change this
            // frame.
            return mBuffer;
        }
        //Write the converted image here
        ByteBuffer buf = NativeByteBuffer.allocateDirect(getByteSize(color_format));

        ImageConverter.convert(mBuffer, mColorFormat, WIDTH, HEIGHT, buf, color_format, WIDTH, HEIGHT);
        return buf;
    }
    public ByteBuffer getBuffer() {
        return getBuffer(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
    }

    public static VideoFrame addDurationTo(VideoFrame frame, long duration) {
        // The new frame shares this frame's buffer, and its constructor clears that shared buffer
        // again.
        return new VideoFrame(frame.mBuffer, frame.mPts + duration, frame.mColorFormat, frame.getEncodePriority());
    }

    private static native void setConstants(int height, int width, int bit_rate);
    public static void setConstants() {
        setConstants(HEIGHT, WIDTH, BIT_RATE);
    }
}
