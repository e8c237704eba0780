package unnamed;

import android.media.AudioRecord;
import java.nio.ByteBuffer;

/** Stand-in (see MirroringStreamEngine.java): the microphone mixed with the device's playback capture. */
public class MixedAudioMicrophoneManager extends MicrophoneManager {
    public ByteBuffer pcmBuffer;
    public AudioRecord internalAudioRecord;
    public ByteBuffer internalBuffer;
    public AudioSessionEffects sessionEffects;
    public boolean isMixedReady;
}
