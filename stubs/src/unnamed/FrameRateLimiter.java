package unnamed;

/** Stand-in (see MirroringStreamEngine.java). */
public class FrameRateLimiter {
    public long startTimeMs;
    public int frameIntervalMs;
    public int currentIntervalMs;
}
