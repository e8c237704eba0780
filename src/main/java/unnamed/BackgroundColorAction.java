/*
 * Wraps a packed long color as a background-setting action. Equality defers to
 * ColorValue.sameColor, the hash uses the raw long, and toString renders the color through
 * ColorValue.toColorString.
 */
package unnamed;

public final class BackgroundColorAction implements BackgroundImageSource {
    public final long color;

    public BackgroundColorAction(long j) {
        this.color = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundColorAction)) {
            return false;
        }
        // Compares through ColorValue.sameColor rather than raw ==, so color comparison rules stay
        // in one place.
        return ColorValue.sameColor(this.color, ((BackgroundColorAction) obj).color);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("SetBackgroundColor(color=", ColorValue.toColorString(this.color), ")");
    }
}
