/*
 * Immutable pairing of a PathClipper with a long color value, giving value equality, hashing and a
 * readable string.
 */
package unnamed;

public final class ColoredPath {
    public final PathClipper path;
    public final long color;

    public ColoredPath(PathClipper pathClipper, long j) {
        this.path = pathClipper;
        this.color = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColoredPath)) {
            return false;
        }
        ColoredPath coloredPath = (ColoredPath) obj;
        // path is compared by reference, so two distinct but equal path objects make unequal
        // ColoredPath values; color goes through cu1.c.
        return this.path == coloredPath.path && cu1.c(this.color, coloredPath.color);
    }

    public final int hashCode() {
        PathClipper pathClipper = this.path;
        int hashCode = pathClipper.hashCode();
        int i = cu1.i;
        return Long.hashCode(this.color) + (hashCode * 31);
    }

    public final String toString() {
        String i = cu1.i(this.color);
        return "ColoredPath(path=" + this.path + ", color=" + i + ")";
    }
}
