/*
 * Rotates a video frame's image by angle into a new buffer of VideoFrame.getByteSize() bytes,
 * keeping the source frame's pts.
 */
package tv.quasalia.media.frame;

import java.nio.ByteBuffer;

import tv.quasalia.media.base.ImageConverter;
import tv.quasalia.util.NativeByteBuffer;

public class VideoFrameUtil {
    public static VideoFrame rotate(VideoFrame source, int angle) {
        ByteBuffer rotated = NativeByteBuffer.allocateDirect(VideoFrame.getByteSize());

        ImageConverter.rotateYUV420PImage(source.getBuffer(), 480, 480, rotated, angle);

        return new VideoFrame(rotated, source.getPts());
    }
}
