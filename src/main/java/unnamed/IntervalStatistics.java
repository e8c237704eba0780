/*
 * Tracks the spacing of a stream of timestamps and judges whether it is steady. The first two
 * samples fix a base interval. Each later interval within 1,000,000 of that base is summed as an
 * inlier; any other interval sets an outlier flag in a 15-slot ring indexed by sample count. A
 * flag clears only when a later inlier lands on the same slot, so isStable needs more than 15
 * samples and no flagged slot.
 */
package unnamed;

import java.util.Arrays;

public final class IntervalStatistics {
    private static final long DEVIATION_THRESHOLD = 1000000L;
    private static final long MIN_SAMPLES = 15L;

    public long sampleCount = 0;
    public long lastSample = 0;

    public long baseInterval = 0;
    public long intervalSum = 0;
    public long inlierCount = 0;

    public final boolean[] outlierFlags = new boolean[(int)MIN_SAMPLES];
    public int outlierCount = 0;

    public long firstSample = 0;

    public final boolean isStable() {
        return sampleCount > MIN_SAMPLES && outlierCount == 0;
    }

    public final void addSample(long sampleTimeNs) {
        if (sampleCount == 0) {
            firstSample = sampleTimeNs;
        } else if (sampleCount == 1) {
            // The base interval is fixed here and no later sample updates it.
            baseInterval = sampleTimeNs - firstSample;
            intervalSum = baseInterval;
            inlierCount = 1L;
        } else {
            long actualInterval = sampleTimeNs - lastSample;
            int outlierIndex = (int) (sampleCount % MIN_SAMPLES);
            // E.g. a base of 16,666,667 and an interval of 17,000,000 give a deviation of 333,333,
            // which counts as an inlier; an interval of 33,333,334 deviates by 16,666,667 and
            // flags its slot.
            long deviation = Math.abs(actualInterval - baseInterval);
            if (deviation <= DEVIATION_THRESHOLD) {
                inlierCount++;
                intervalSum += actualInterval;
                if (outlierFlags[outlierIndex]) {
                    outlierFlags[outlierIndex] = false;
                    outlierCount--;
                }
            } else {
                if (!outlierFlags[outlierIndex]) {
                    outlierFlags[outlierIndex] = true;
                    outlierCount++;
                }
            }
        }
        sampleCount++;
        lastSample = sampleTimeNs;
    }

    public final void reset() {
        // firstSample, lastSample and baseInterval are left as they are; the next sample arrives
        // with a count of zero, starts over and overwrites them.
        sampleCount = 0L;
        inlierCount = 0L;
        intervalSum = 0L;
        outlierCount = 0;
        Arrays.fill(outlierFlags, false);
    }
}
