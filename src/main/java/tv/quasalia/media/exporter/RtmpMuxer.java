package tv.quasalia.media.exporter;

import java.nio.ByteBuffer;

import tv.quasalia.media.base.NativeBackend;

/**
 * The native RTMP connection BroadcastMuxer writes to, in the form of the other native media
 * classes (FFmpegMuxer): each call goes to the app's media library. open connects to the URL and
 * isConnected answers 1 once connected; the write calls take one encoded packet and answer the
 * library's result (negative on failure). Without the library (a host without the app's .so
 * files) each call throws UnsatisfiedLinkError.
 */
public class RtmpMuxer {

    static {
        NativeBackend.load();
    }

    public native int open(String url, int width, int height);

    public native int isConnected();

    public native void close();

    public native int writeVideo(byte[] data, int offset, int length, long dts, long pts);

    public native int writeAudio(byte[] data, int offset, int length, long pts);

    public native int writeVideoBuffer(ByteBuffer data, long dts, long pts);

    public native int writeAudioBuffer(ByteBuffer data, long pts);
}
