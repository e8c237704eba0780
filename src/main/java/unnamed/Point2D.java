/*
 * Immutable float point with Euclidean distance, value equality and a bracketed text form.
 */
package unnamed;

public abstract class Point2D {
    public final float posX;
    public final float posY;

    public Point2D(float f, float f2) {
        this.posX = f;
        this.posY = f2;
    }

    public static float distance(Point2D first, Point2D second) {
        float x1 = first.posX;
        float y1 = first.posY;
        float x2 = second.posX;
        float y2 = second.posY;
        float dx = x1 - x2;
        float dy = y1 - y2;
        // Example: (0,0) and (3,4) give dx = -3 and dy = -4, so sqrt(9 + 16) = 5.
        return (float) Math.sqrt((dy * dy) + (dx * dx));
    }

    public final boolean equals(Object obj) {
        return (obj instanceof Point2D) && this.posX == ((Point2D) obj).posX && this.posY == ((Point2D) obj).posY;
    }

    public final int hashCode() {
        // Combines the raw bit patterns of both coordinates, with x weighted by 31.
        return Float.floatToIntBits(this.posY) + (Float.floatToIntBits(this.posX) * 31);
    }

    public final String toString() {
        // Writes '(', x and a comma, then hands y and the closing ')' to appendAndFinish.
        return StringBuilderUtils.appendAndFinish(new StringBuilder("(").append(this.posX).append(','), this.posY, ')');
    }
}
