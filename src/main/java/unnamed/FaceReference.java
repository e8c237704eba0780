package unnamed;

/**
 * The avatar face tracker's neutral face (FaceLandmarkListener captures it on the first frame or when asked):
 * the 23 normalised template points and, measured on them, the head angles, the eye widths, the mouth ratio,
 * the brow offsets and the mouth corner angles that later frames are read against.
 */
public final class FaceReference {
    public final float[] landmarks;
    public final float yaw;
    public final float pitch;
    public final float roll;
    public final float refEyeWidthL;
    public final float refEyeWidthR;
    public final float refRatio;
    public final float refOffsetA;
    public final float refOffsetB;
    public final float refAngleL;
    public final float refAngleR;

    public FaceReference(float[] landmarks, float yaw, float pitch, float roll, float refEyeWidthL, float refEyeWidthR,
                         float refRatio, float refOffsetA, float refOffsetB, float refAngleL, float refAngleR) {
        this.landmarks = landmarks;
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
        this.refEyeWidthL = refEyeWidthL;
        this.refEyeWidthR = refEyeWidthR;
        this.refRatio = refRatio;
        this.refOffsetA = refOffsetA;
        this.refOffsetB = refOffsetB;
        this.refAngleL = refAngleL;
        this.refAngleR = refAngleR;
    }
}
