/*
 * Holds a shape, a duration in milliseconds and an alpha, all fixed at construction.
 */
package unnamed;

public final class TimestampState {
    public final float alpha;
    public final PlayerSessionId shape;
    public final long durationMillis;

    public TimestampState(PlayerSessionId shape, long durationMillis, float alpha, boolean hasLabel, long anchor) {
        this.shape = shape;
        this.durationMillis = durationMillis;
        this.alpha = alpha;
    }
}
