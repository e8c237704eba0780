package unnamed;

/** Stand-in (see MirroringStreamEngine.java): the encoders' shared start time. */
public class MediaEncoder {
    public static long presentTimeUs;

    public boolean running;

    public void start() {
        running = true;
    }

    public void stop(boolean reset) {
        running = false;
    }
}
