package unnamed;

/**
 * The avatar face tracker's state and geometry (R8 merged them into the library holder
 * TypedHolder3, which stays out): the mesh point patterns, the per-point helpers FaceLandmarkListener
 * uses, and the FaceSession state it keeps across frames (primary: the latest smoothed mesh).
 */
public final class FaceTrackState {

    public static final int[] DEFAULT_PATTERN = {33, 263, 152, 133, 362, 468, 473, 13, 14, 78, 308, 145, 159, 374, 386, 1, 63, 105, 107, 293, 334, 336, 151};
    public static final int[] PATTERN_B = {16, 17, 18, 19, 20, 21};
    public static final int[] PATTERN_C = {16, 17, 18};
    public static final int[] PATTERN_D = {21, 20, 19};
    public final int kind;
    public boolean busy;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public FaceTrackState(int kind, char marker) {
        this.kind = kind;
    }
    /** Returns the x, y and z coordinates of the point at {@code index}. */
    public static float[] point(float[] coords, int index) {
        int offset = index * 3;
        return new float[]{coords[offset], coords[offset + 1], coords[offset + 2]};
    }

    /**
     * Returns the average y offset of the given points from the reference frame, divided by scale,
     * and the y offset of the last point divided by its distance from reference point 15. With
     * scale 2 and y offsets 0.2 and 0.4, the average is 0.15.
     */
    public static FloatRange headOffset(float[] coords, FaceReference frame, int[] indices, float scale) {
        // getClass() forces a NullPointerException on a null frame.
        frame.getClass();
        float[] reference = frame.landmarks;
        float sum = 0.0F;
        for (int index : indices) {
            int offset = index * 3 + 1;
            sum += coords[offset] - reference[offset];
        }
        float average = sum / indices.length / scale;
        // The average is computed before this check. With no indices it is 0/0 = NaN, but it is
        // never returned, because the empty case goes to Errors.noSuchElement instead.
        if (indices.length != 0) {
            int last = indices[indices.length - 1];
            // Indices 45 and 46 are x and y of point 15 in the three-floats-per-point layout.
            float anchorX = reference[45];
            int offset = last * 3;
            float dx = anchorX - reference[offset];
            float anchorY = reference[46];
            int yOffset = offset + 1;
            // Floors the distance at 1e-6, so a point that coincides with the anchor does not
            // divide by zero.
            float distance = Math.max((float) Math.hypot(dx, anchorY - reference[yOffset]), 1e-06F);
            float relative = (coords[yOffset] - reference[yOffset]) / distance;
            Float first = average;
            Float second = relative;
            return new FloatRange(first, second);
        }
        Errors.noSuchElement("Array is empty.");
        return null;
    }

    /**
     * Measures the angle from the midpoint of the two points to the first point, in radians, minus
     * offset.
     */
    public static float angleBetween(float[] coords, int first, int second, float offset) {
        int firstIndex = first * 3;
        float firstX = coords[firstIndex];
        int secondIndex = second * 3;
        float midX = (coords[secondIndex] + firstX) / 2.0F;
        float firstY = coords[firstIndex + 1];
        return (float) Math.atan2(firstY - (coords[secondIndex + 1] + firstY) / 2.0F, firstX - midX) - offset;
    }
}
