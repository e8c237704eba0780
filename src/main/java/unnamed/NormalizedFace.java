package unnamed;

/** One frame's 23 face template points, turned upright and divided by the face's size ({@code scale}). */
public final class NormalizedFace {
    public final float[] landmarks;
    public final float scale;

    public NormalizedFace(float[] landmarks, float scale) {
        this.landmarks = landmarks;
        this.scale = scale;
    }
}
