/*
 * The constructor sums chord lengths over 90 one-degree steps of a quarter ellipse. It then
 * inverts that cumulative table into a 101-entry lookup from evenly spaced progress to arc angle.
 * setProgress maps a progress value through the lookup to an angle and stores its sine and cosine.
 * getVelocityX and getVelocityY read those stored values, so setProgress must run before either
 * getter. In mode 3, or when either axis span is under 0.001, only a straight-line length and
 * per-unit deltas are kept.
 */
package unnamed;

import java.util.Arrays;

/**
 * Maps progress onto a quarter-ellipse arc; a lookup table spaces the progress evenly along the arc length.
 */
public final class ArcProgressInterpolator {
    public float sinAngle;
    public float cosAngle;
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;
    public final float controlX;
    public final float controlY;
    /**
     * -1 when flagA holds (mode 1, mode 4 with dy > 0, or mode 5 with dy < 0); it flips the end
     * that setProgress measures from and the sign of both velocities.
     */
    public final float sign;
    public final float inverseRange;
    /**
     * Entry i holds the quarter-turn fraction (0..1) at which i percent of the arc length has been
     * covered.
     */
    public final float[] lookupTable;
    public final float dxBase;
    public final float dyBase;
    public final float originX;
    public final float originY;
    public final float arcLength;
    public final float totalLength;
    public final boolean isLinear;

    public ArcProgressInterpolator(int mode, float startX, float endX, float startY, float endY, float controlX, float controlY) {
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
        this.controlX = controlX;
        this.controlY = controlY;
        // Span of the arc on each axis, taken from the constructor arguments exactly as passed.
        float dx = controlX - startY;
        float dy = controlY - endY;
        boolean flagA = mode == 1 || (mode == 4 ? dy > 0.0f : mode == 5 && dy < 0.0f);
        this.sign = flagA ? -1.0f : 1.0f;
        // Turns a progress offset into 0..1 over endX - startX; for example, startX 0 and endX 200
        // give a factor of 0.005.
        this.inverseRange = 1.0f / (endX - startX);
        this.lookupTable = new float[101];
        boolean isLinear = mode == 3;
        // Mode 3, or a span below 0.001 on either axis, takes the straight-line branch below
        // instead.
        if (!isLinear && !(Math.abs(dx) < 0.001f) && !(Math.abs(dy) < 0.001f)) {
            this.dxBase = dx * this.sign;
            this.dyBase = dy * -this.sign;
            this.originX = flagA ? controlX : startY;
            this.originY = flagA ? endY : controlY;
            float radiusX = controlX - startY;
            float radiusY = endY - controlY;
            // A table shared through UiBuilders: entries 1 to 90 are rewritten by every
            // construction, so they hold this arc's data only until the next one is built.
            float[] angleTable = UiBuilders.angleTable;
            float prevY = radiusY;
            float totalLength = 0.0f;
            float prevX = 0.0f;
            int deg = 1;
            while (true) {
                // deg * 90.0 / 90.0 equals deg, so each step is one degree; starting from the
                // point (0, radiusY), each chord length is added to the running total.
                double angle = (float) Math.toRadians(deg * 90.0 / 90.0);
                float sin = (float) Math.sin(angle);
                float cos = (float) Math.cos(angle);
                float currentX = sin * radiusX;
                float currentY = cos * radiusY;
                totalLength += (float) Math.hypot(currentX - prevX, currentY - prevY);
                angleTable[deg] = totalLength;
                if (deg == 90) {
                    break;
                }
                deg++;
                prevX = currentX;
                prevY = currentY;
            }
            this.arcLength = totalLength;
            // Normalizes the cumulative lengths so that entry 90 becomes 1.0.
            for (int i = 1; i <= 90; i++) {
                angleTable[i] /= totalLength;
            }
            int length = this.lookupTable.length;
            for (int index = 0; index < length; index++) {
                float indexRatio = index / 100.0f;
                // A negative result encodes -(insertion point) - 1. For example, 0.5 lying between
                // entry 44 (0.49) and entry 45 (0.51) returns -46, so p is 46, lowerIndex is 44,
                // the fraction is 0.5, and the result is 44.5 / 90, about 0.494.
                int searchIndex = Arrays.binarySearch(angleTable, 0, 91, indexRatio);
                if (searchIndex >= 0) {
                    this.lookupTable[index] = searchIndex / 90.0f;
                } else if (searchIndex == -1) {
                    this.lookupTable[index] = 0.0f;
                } else {
                    int p = -searchIndex;
                    int lowerIndex = p - 2;
                    float lowerAngle = angleTable[lowerIndex];
                    this.lookupTable[index] = ((indexRatio - lowerAngle) / (angleTable[p - 1] - lowerAngle) + lowerIndex) / 90.0f;
                }
            }
            this.totalLength = this.arcLength * this.inverseRange;
        } else {
            // Straight-line fallback: the length is the chord of the two spans, and originX and
            // originY hold the spans per unit of progress rather than a point.
            float linearLen = (float) Math.hypot(dy, dx);
            this.arcLength = linearLen;
            this.totalLength = linearLen * this.inverseRange;
            this.originX = dx * this.inverseRange;
            this.originY = dy * this.inverseRange;
            // With NaN bases, getVelocityX and getVelocityY return NaN on this branch.
            this.dxBase = Float.NaN;
            this.dyBase = Float.NaN;
            isLinear = true;
        }
        this.isLinear = isLinear;
    }

    /**
     * The x derivative of the ellipse at the stored angle, rescaled so that the velocity vector's
     * length equals totalLength.
     */
    public final float getVelocityX() {
        float dtdx = this.dxBase * this.cosAngle;
        float v = (float) Math.hypot(dtdx, -this.dyBase * this.sinAngle);
        float scale = this.totalLength / v;
        return dtdx * this.sign * scale;
    }

    public final float getVelocityY() {
        float dtdx = this.dxBase * this.cosAngle;
        float dtdy = -this.dyBase * this.sinAngle;
        float v = (float) Math.hypot(dtdx, dtdy);
        float scale = this.totalLength / v;
        return dtdy * this.sign * scale;
    }

    public final void setProgress(float progress) {
        // Measures from endX when sign is -1, otherwise from startX. For example, startX 0, endX
        // 200 and progress 50 give 0.25 with sign 1 and 0.75 with sign -1.
        float rawProgress = (sign == -1.0f ? endX - progress : progress - startX) * inverseRange;
        float mapped = 0.0f;
        // Results at or below 0 map to angle 0, and results at or above 1 map to the full quarter
        // turn.
        if (!(rawProgress <= 0.0f)) {
            mapped = 1.0f;
            if (!(rawProgress >= 1.0f)) {
                // For example, 0.253 becomes index 25 with fraction 0.3, which
                // MathHelpers.interpolate combines with entries 25 and 26; index + 1 stays within
                // the 101 entries because the value is below 1.
                float scaledProgress = rawProgress * 100.0f;
                int index = (int) scaledProgress;
                float base = lookupTable[index];
                mapped = MathHelpers.interpolate(lookupTable[index + 1], base, scaledProgress - index, base);
            }
        }
        // 1.5707964 is pi/2 as a float, turning the 0..1 fraction into a quarter-turn angle.
        double angle = mapped * 1.5707964f;
        sinAngle = (float) Math.sin(angle);
        cosAngle = (float) Math.cos(angle);
    }
}
