/*
 * Holds timing fields for a sampled animation and feeds frames to an AnimationState, skipping any
 * frame that is not newer than the last one applied.
 */
package unnamed;

public final class KeyframeTracker {
    public AnimationState sampleState;
    public final NodeCache buffer;
    public float[] values;
    public long lastUpdateNanos;
    public long startNanos;
    public long durationNanos;
    public long endNanos;

    public KeyframeTracker() {
        super();
        NodeCache cached = CacheHolder.DEFAULT;
        this.buffer = new NodeCache();
        this.lastUpdateNanos = -1;
        this.startNanos = 0;
        this.endNanos = 0;
    }

    public final void updateSample(AnimationState animationState, long startTimeNanos, long nowNanos, float[] outColor, long timeNanos) {
        long lastFrameNanos = animationState.lastFrameNanos;
        // Long.MIN_VALUE marks a state that was never sampled. It is tested on its own because
        // subtracting it from a time overflows. Example: with last 100, time 100 is skipped and
        // time 150 updates.
        if(((timeNanos - lastFrameNanos <= 0 && lastFrameNanos != Long.MIN_VALUE ? 0 : 1)) != 0) {
            animationState.lastFrameNanos = timeNanos;
            animationState.update(animationState.startState, animationState.endState, startTimeNanos, nowNanos, outColor);
        }
    }
}
