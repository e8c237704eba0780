package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

/** Stand-in (see MirroringStreamEngine.java): the recording controller (status 2: not recording). */
public class StreamRecorder {
    public final int kind;
    public int status;
    public MediaCodec.BufferInfo videoInfo;
    public MediaCodec.BufferInfo audioInfo;
    public String mimeType;
    public MediaFormat videoFormat;
    public MediaFormat audioFormat;

    public StreamRecorder(int kind) {
        this.kind = kind;
    }
}
