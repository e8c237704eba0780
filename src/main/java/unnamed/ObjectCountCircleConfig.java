/*
 * Holds four ARGB color strings for an object-count circle: remaining, background, progress and
 * count text. The no-argument constructor leaves all four null and sets variant to 0.
 */
package unnamed;

public final class ObjectCountCircleConfig {
    // 1 when built from the four colors, 0 for the empty instance.
    public final int variant;
    public String remainingColorArgb;
    public String backgroundColorArgb;
    public String progressColorArgb;
    public String countTextColorArgb;

    public ObjectCountCircleConfig() {
        variant = 0;
    }

    public ObjectCountCircleConfig(String remainingColorArgb, String backgroundColorArgb, String progressColorArgb, String countTextColorArgb) {
        variant = 1;
        this.remainingColorArgb = remainingColorArgb;
        this.backgroundColorArgb = backgroundColorArgb;
        this.progressColorArgb = progressColorArgb;
        this.countTextColorArgb = countTextColorArgb;
    }

    @Override
    public String toString() {
        // Only variant 1 prints the labeled colors; variant 0 falls back to Object's default
        // class-and-hash form.
        switch (variant) {
            case 1:
                // The last color and the closing brace are handed to
                // ContextStringJoiner.finishWithChar.
                return ContextStringJoiner.finishWithChar(new StringBuilder("CustomLayoutObjectCountCircle{circleRemainingColorArgb=").append(remainingColorArgb)
                        .append(", circleBackgroundColorArgb=").append(backgroundColorArgb).append(", circleProgressColorArgb=").append(progressColorArgb)
                        .append(", countTextColorArgb="), countTextColorArgb, '}');
            default:
                return super.toString();
        }
    }
}
