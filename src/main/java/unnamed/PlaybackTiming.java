/*
 * Holds a start time, an end time and a maximum value.
 */
package unnamed;

public final class PlaybackTiming {
    public float maxValue;
    public long startTime;
    public long endTime;

    /**
     * Times start at Long.MIN_VALUE + 1 and maxValue at -Float.MAX_VALUE, so any real float
     * compares greater than maxValue.
     */
    public PlaybackTiming() {
        this.startTime = -9223372036854775807L;
        this.maxValue = -3.4028235E38F;
        this.endTime = -9223372036854775807L;
    }

    // Leaves all fields at zero.
    public PlaybackTiming(int ignored) {}
}
