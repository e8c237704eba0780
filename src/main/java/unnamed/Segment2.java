/*
 * Holds a time range in milliseconds together with a speed divisor. The range must start before it
 * ends, and equality, hashing and the text form all use the three values.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class Segment2 {
    public final long startTimeMs;
    public final long endTimeMs;
    public final int speedDivisor;

    public Segment2(long startTimeMs, long endTimeMs, int speedDivisor) {
        // A start equal to or after the end, for example 100 and 100, fails the require check.
        FanclubChatController.require(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.speedDivisor = speedDivisor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Segment2.class != o.getClass()) {
            return false;
        }
        Segment2 segment = (Segment2) o;
        // Equality needs the exact same class and all three fields equal, which matches hashCode
        // over the same fields.
        return this.startTimeMs == segment.startTimeMs && this.endTimeMs == segment.endTimeMs && this.speedDivisor == segment.speedDivisor;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.startTimeMs, this.endTimeMs, this.speedDivisor);
    }

    @Override
    public final String toString() {
        int i = q3d.a;
        Locale locale = Locale.US;
        // The text lists start, end and divisor in that order.
        return FragmentEffectUtils.newBuilderWithLongAndStrings(this.startTimeMs, "Segment: startTimeMs=", ", endTimeMs=").append(this.endTimeMs).append(", speedDivisor=").append(this.speedDivisor).toString();
    }
}
