/*
 * Immutable value object for playback speed and pitch, both of which must be positive; speedMillis
 * stores the speed times 1000, rounded. equals and hashCode compare only speed and pitch, and
 * withSpeed returns a new instance that keeps the current pitch.
 */
package unnamed;

import java.util.Locale;

/**
 * Configurable parameters for media playback.
 *
 * <p>Instances are immutable.
 */
public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f);

    public final float speed;
    public final float pitch;
    public final int speedMillis;

    public PlaybackParameters(float speed) {
        this(speed, 1.0f);
    }

    public PlaybackParameters(float speed, float pitch) {
        // The comparisons are false for zero, negative values and NaN, so checkArgument receives
        // false for those.
        ModifierUtilsKt.checkArgument(speed > 0.0f);
        ModifierUtilsKt.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        // Example: speed 1.5 gives 1500, and speed 0.0004 rounds to 0.
        this.speedMillis = Math.round(speed * 1000.0f);
    }

    public PlaybackParameters withSpeed(float speed) {
        return new PlaybackParameters(speed, pitch);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackParameters.class != obj.getClass()) {
            return false;
        }
        PlaybackParameters other = (PlaybackParameters) obj;
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Speed and pitch are always positive and never NaN, so equal values share raw bits and
        // this hash agrees with equals.
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        return result;
    }

    @Override
    public String toString() {
        int sdkInt = MediaUtil.SDK_INT;
        // Locale.US keeps a period as the decimal mark on every device; both values print with two
        // decimals.
        return String.format(
                Locale.US,
                "PlaybackParameters(speed=%.2f, pitch=%.2f)",
                speed,
                pitch);
    }

    public static final String FIELD_SPEED;
    public static final String FIELD_PITCH;

    static {
        int sdkInt = MediaUtil.SDK_INT;
        // The keys are the indices 0 and 1 written in base 36, giving "0" and "1".
        FIELD_SPEED = Integer.toString(0, Character.MAX_RADIX);
        FIELD_PITCH = Integer.toString(1, Character.MAX_RADIX);
    }
}
