package unnamed;

/** Stand-in (see MirroringStreamEngine.java): the capture session's audio effects. */
public class AudioSessionEffects {
    public final int sessionId;
    public final int kind;
    public boolean enabled;

    public AudioSessionEffects(int sessionId, int kind) {
        this.sessionId = sessionId;
        this.kind = kind;
    }

    public void enable() {
        enabled = true;
    }
}
