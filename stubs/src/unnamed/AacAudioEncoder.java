package unnamed;

/** Stand-in (see MirroringStreamEngine.java): the AAC encoder. */
public class AacAudioEncoder extends MediaEncoder {
    public final AudioConfig owner;
    public int inputSize;

    public AacAudioEncoder(AudioConfig owner) {
        this.owner = owner;
    }

    public boolean prepareAudioEncoder(int inputSize) {
        this.inputSize = inputSize;
        return true;
    }
}
