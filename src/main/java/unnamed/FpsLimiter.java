package unnamed;

/**
 * Written for TextureRenderer's mirror output: a frame is drawn once the time since startTime
 * passes nextFrameTime, which then grows by interval (33 ms, about 30 frames a second).
 */
public final class FpsLimiter {
    public final long startTime = System.currentTimeMillis();
    public long nextFrameTime;
    public long interval = 33;
}
