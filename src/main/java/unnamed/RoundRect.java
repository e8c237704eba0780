/*
 * Immutable rectangle described by four float edges plus a long radius value for each corner.
 * Equality and hashing cover all eight fields. toString collapses the radii when all four corners
 * match.
 */
package unnamed;

public final class RoundRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    static {
        // Runs once when the class loads; the created value is not kept.
        AppContainer.create(0L, 0.0f, 0.0f, 0.0f, 0.0f);
    }

    public RoundRect(float f, float f2, float f3, float f4, long j, long j2, long j3, long j4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.topLeftRadius = j;
        this.topRightRadius = j2;
        this.bottomRightRadius = j3;
        this.bottomLeftRadius = j4;
    }

    /**
     * Edges are not ordered or checked, so height is negative when bottom is less than top, and
     * likewise width when right is less than left.
     */
    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RoundRect) {
                RoundRect roundRect = (RoundRect) other;
                // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // unlike ==. Radii are compared with TimeoutUtils.longsEqual.
                if (Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && TimeoutUtils.longsEqual(this.topLeftRadius, roundRect.topLeftRadius) && TimeoutUtils.longsEqual(this.topRightRadius, roundRect.topRightRadius) && TimeoutUtils.longsEqual(this.bottomRightRadius, roundRect.bottomRightRadius) && TimeoutUtils.longsEqual(this.bottomLeftRadius, roundRect.bottomLeftRadius)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds left, top, right and bottom, then three of the radii, with multiplier 31, and adds
        // the bottom-left radius hash last.
        return Long.hashCode(this.bottomLeftRadius) + StringHashHelpers.combineLong(StringHashHelpers.combineLong(StringHashHelpers.combineLong(ApiUrlBuilder.combine(this.bottom, ApiUrlBuilder.combine(this.right, ApiUrlBuilder.combine(this.top, Float.hashCode(this.left) * 31, 31), 31), 31), 31, this.topLeftRadius), 31, this.topRightRadius), 31, this.bottomRightRadius);
    }

    @Override
    public final String toString() {
        String str = FloatFormatting.formatFloat(this.left) + ", " + FloatFormatting.formatFloat(this.top) + ", " + FloatFormatting.formatFloat(this.right) + ", " + FloatFormatting.formatFloat(this.bottom);
        long j = this.topLeftRadius;
        long j2 = this.topRightRadius;
        boolean longsEqual = TimeoutUtils.longsEqual(j, j2);
        long j3 = this.bottomRightRadius;
        long j4 = this.bottomLeftRadius;
        // When all four radii are equal, one x/y pair describes every corner. Equal x and y print
        // a single radius, for example x 4 and y 4 give radius=4; otherwise x and y print
        // separately, for example x 4 and y 2 give x=4, y=2. Each value is formatted by
        // formatFloat.
        if (longsEqual && TimeoutUtils.longsEqual(j2, j3) && TimeoutUtils.longsEqual(j3, j4)) {
            // Each radius packs x in the high 32 bits and y in the low 32 bits.
            float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
            float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
            if (intBitsToFloat == intBitsToFloat2) {
                return StringHashHelpers.concatToBuilder("RoundRect(rect=", str, ", radius=").append(FloatFormatting.formatFloat(intBitsToFloat)).append(')').toString();
            }
            return StringHashHelpers.concatToBuilder("RoundRect(rect=", str, ", x=").append(FloatFormatting.formatFloat(intBitsToFloat)).append(", y=").append(FloatFormatting.formatFloat(intBitsToFloat2)).append(')').toString();
        }
        // When the corners differ, each radius is printed through cornerRadiusToString.
        return StringHashHelpers.concatToBuilder("RoundRect(rect=", str, ", topLeft=").append((Object) TimeoutUtils.cornerRadiusToString(j)).append(", topRight=").append((Object) TimeoutUtils.cornerRadiusToString(j2)).append(", bottomRight=").append((Object) TimeoutUtils.cornerRadiusToString(j3)).append(", bottomLeft=").append((Object) TimeoutUtils.cornerRadiusToString(j4)).append(')').toString();
    }
}
