/*
 * Declares two static native image routines: one converts a buffer between formats and sizes into
 * another buffer, and one rotates plane data into a destination buffer.
 */
package tv.quasalia.media.base;

import java.nio.ByteBuffer;

public class ImageConverter {
    public static native void convert(ByteBuffer src_buf, int src_format, int src_w, int src_h,
                               ByteBuffer dst_buf, int dst_format, int dst_w, int dst_h);

    public static native void rotateYUV420PImage(ByteBuffer src_planes, int width, int height,
                                          ByteBuffer dst_planes, int rotation);

}
