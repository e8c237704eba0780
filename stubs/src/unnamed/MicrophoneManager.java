package unnamed;

/** Stand-in (see MirroringStreamEngine.java): the microphone capture; it records nothing. */
public class MicrophoneManager {
    public AudioEffect audioEffect;
    public int bufferSize = 4096;
    public int sampleRate = 44100;
    public int channelConfig = android.media.AudioFormat.CHANNEL_IN_MONO;
    public boolean running;

    public boolean createMicrophone(int source) {
        return true;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
