package unnamed;

/** Stand-in (see MirroringStreamEngine.java). */
public class StreamClock {
    public long startTimeMs;
}
