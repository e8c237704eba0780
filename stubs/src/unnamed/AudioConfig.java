package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stand-in (see MirroringStreamEngine.java): the engine's display streamer, holding its parts. */
public class AudioConfig {
    public boolean isStreaming;
    public int dpi;
    public int resultCode;
    public Intent data;
    public StreamClock clock;
    public ProjectionCallback projectionCallback;
    public boolean isAudioPrepared;
    public Context appContext;
    public ScreenGlRenderThread openGlView;
    public MediaProjectionManager projectionManager;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public ScreenVideoEncoder videoEncoder;
    public AacAudioEncoder audioEncoder;
    public MicrophoneManager microphoneManager;
    public StreamRecorder recordController;
    public FlvStreamMuxer flvMuxer;
    public Function0<Unit> stopListener;

    /** Mode 3 captures the microphone mixed with the device's playback; other modes the microphone alone. */
    public void setMicrophoneMode(int mode) {
        microphoneManager = mode == 3 ? new MixedAudioMicrophoneManager() : new MicrophoneManager();
    }
}
