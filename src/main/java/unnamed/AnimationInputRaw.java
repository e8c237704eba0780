/*
 * Holds nineteen float readings as an immutable value with field-by-field equality. toFloatArray,
 * equals, hashCode and toString all follow the constructor's parameter order, not the field
 * declaration order. A new field must be added to all four in that order to keep them consistent.
 * No range checks are made on any value.
 */
package unnamed;

public final class AnimationInputRaw {
    public final float browHeightL;
    public final float browHeightR;
    public final float browTiltL;
    public final float browTiltR;
    public final float eyeCornerShiftL;
    public final float eyeCornerShiftR;
    public final float eyeOpenL;
    public final float eyeOpenR;
    public final float faceDistance;
    public final float faceTranslationX;
    public final float faceTranslationY;
    public final float irisDh;
    public final float irisDv;
    public final float mouthHRatioL;
    public final float mouthHRatioR;
    public final float mouthVRatio;
    public final float pitch;
    public final float roll;
    public final float yaw;

    /**
     * Parameter order is eye, iris, brow and mouth values, then pitch, yaw, roll, distance and
     * translation; fields are declared alphabetically, so assignments go by name, not by position.
     */
    public AnimationInputRaw(float eyeOpenL, float eyeOpenR, float eyeCornerShiftL, float eyeCornerShiftR, float irisDh, float irisDv, float browHeightL, float browHeightR, float browTiltL, float browTiltR, float mouthVRatio, float mouthHRatioL, float mouthHRatioR, float pitch, float yaw, float roll, float faceDistance, float faceTranslationX, float faceTranslationY) {
        this.eyeOpenL = eyeOpenL;
        this.eyeOpenR = eyeOpenR;
        this.eyeCornerShiftL = eyeCornerShiftL;
        this.eyeCornerShiftR = eyeCornerShiftR;
        this.irisDh = irisDh;
        this.irisDv = irisDv;
        this.browHeightL = browHeightL;
        this.browHeightR = browHeightR;
        this.browTiltL = browTiltL;
        this.browTiltR = browTiltR;
        this.mouthVRatio = mouthVRatio;
        this.mouthHRatioL = mouthHRatioL;
        this.mouthHRatioR = mouthHRatioR;
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
        this.faceDistance = faceDistance;
        this.faceTranslationX = faceTranslationX;
        this.faceTranslationY = faceTranslationY;
    }

    /**
     * Builds a new 19-element array on each call, indexed in constructor order: index 0 is
     * eyeOpenL, 13 is pitch and 18 is faceTranslationY. Code that reads this array by index
     * depends on that order.
     */
    public final float[] toFloatArray() {
        return new float[]{this.eyeOpenL, this.eyeOpenR, this.eyeCornerShiftL, this.eyeCornerShiftR, this.irisDh, this.irisDv, this.browHeightL, this.browHeightR, this.browTiltL, this.browTiltR, this.mouthVRatio, this.mouthHRatioL, this.mouthHRatioR, this.pitch, this.yaw, this.roll, this.faceDistance, this.faceTranslationX, this.faceTranslationY};
    }

    /**
     * The identity check comes first; any object that is not an AnimationInputRaw, null included,
     * is unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AnimationInputRaw) {
            AnimationInputRaw animationInputRaw = (AnimationInputRaw) obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // keeps equals consistent with the Float.hashCode values used in hashCode.
            return Float.compare(this.eyeOpenL, animationInputRaw.eyeOpenL) == 0 && Float.compare(this.eyeOpenR, animationInputRaw.eyeOpenR) == 0 && Float.compare(this.eyeCornerShiftL, animationInputRaw.eyeCornerShiftL) == 0 && Float.compare(this.eyeCornerShiftR, animationInputRaw.eyeCornerShiftR) == 0 && Float.compare(this.irisDh, animationInputRaw.irisDh) == 0 && Float.compare(this.irisDv, animationInputRaw.irisDv) == 0 && Float.compare(this.browHeightL, animationInputRaw.browHeightL) == 0 && Float.compare(this.browHeightR, animationInputRaw.browHeightR) == 0 && Float.compare(this.browTiltL, animationInputRaw.browTiltL) == 0 && Float.compare(this.browTiltR, animationInputRaw.browTiltR) == 0 && Float.compare(this.mouthVRatio, animationInputRaw.mouthVRatio) == 0 && Float.compare(this.mouthHRatioL, animationInputRaw.mouthHRatioL) == 0 && Float.compare(this.mouthHRatioR, animationInputRaw.mouthHRatioR) == 0 && Float.compare(this.pitch, animationInputRaw.pitch) == 0 && Float.compare(this.yaw, animationInputRaw.yaw) == 0 && Float.compare(this.roll, animationInputRaw.roll) == 0 && Float.compare(this.faceDistance, animationInputRaw.faceDistance) == 0 && Float.compare(this.faceTranslationX, animationInputRaw.faceTranslationX) == 0 && Float.compare(this.faceTranslationY, animationInputRaw.faceTranslationY) == 0;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from Float.hashCode(eyeOpenL) * 31, folds the next seventeen fields through
        // mixHash with 31 in constructor order, and adds Float.hashCode(faceTranslationY) last
        // without a multiplier. Field order therefore affects the result, and every field compared
        // in equals must also appear here.
        return Float.hashCode(this.faceTranslationY) + ApiUrlBuilder.mixHash(this.faceTranslationX, ApiUrlBuilder.mixHash(this.faceDistance, ApiUrlBuilder.mixHash(this.roll, ApiUrlBuilder.mixHash(this.yaw, ApiUrlBuilder.mixHash(this.pitch, ApiUrlBuilder.mixHash(this.mouthHRatioR, ApiUrlBuilder.mixHash(this.mouthHRatioL, ApiUrlBuilder.mixHash(this.mouthVRatio, ApiUrlBuilder.mixHash(this.browTiltR, ApiUrlBuilder.mixHash(this.browTiltL, ApiUrlBuilder.mixHash(this.browHeightR, ApiUrlBuilder.mixHash(this.browHeightL, ApiUrlBuilder.mixHash(this.irisDv, ApiUrlBuilder.mixHash(this.irisDh, ApiUrlBuilder.mixHash(this.eyeCornerShiftR, ApiUrlBuilder.mixHash(this.eyeCornerShiftL, ApiUrlBuilder.mixHash(this.eyeOpenR, Float.hashCode(this.eyeOpenL) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // Output has the form AnimationInputRaw(eyeOpenL=..., ..., faceTranslationY=...), with the
        // fields in constructor order.
        StringBuilder sb = new StringBuilder("AnimationInputRaw(eyeOpenL=");
        sb.append(this.eyeOpenL);
        sb.append(", eyeOpenR=");
        sb.append(this.eyeOpenR);
        sb.append(", eyeCornerShiftL=");
        // Each call passes a value, the next field's label, that field's value, and then the label
        // for the value that starts the following call.
        HashCombiner.appendFloatPair(sb, this.eyeCornerShiftL, ", eyeCornerShiftR=", this.eyeCornerShiftR, ", irisDh=");
        HashCombiner.appendFloatPair(sb, this.irisDh, ", irisDv=", this.irisDv, ", browHeightL=");
        HashCombiner.appendFloatPair(sb, this.browHeightL, ", browHeightR=", this.browHeightR, ", browTiltL=");
        HashCombiner.appendFloatPair(sb, this.browTiltL, ", browTiltR=", this.browTiltR, ", mouthVRatio=");
        HashCombiner.appendFloatPair(sb, this.mouthVRatio, ", mouthHRatioL=", this.mouthHRatioL, ", mouthHRatioR=");
        HashCombiner.appendFloatPair(sb, this.mouthHRatioR, ", pitch=", this.pitch, ", yaw=");
        HashCombiner.appendFloatPair(sb, this.yaw, ", roll=", this.roll, ", faceDistance=");
        HashCombiner.appendFloatPair(sb, this.faceDistance, ", faceTranslationX=", this.faceTranslationX, ", faceTranslationY=");
        // The last field has no partner, so it is passed together with the closing parenthesis.
        return StringJoins.appendAndBuild(sb, this.faceTranslationY, ")");
    }
}
