/*
 * Value object holding a camera mode, a required maximum bit depth and two on/off flags, with
 * equals, hashCode and toString all derived from those four fields.
 */
package unnamed;

/**
 * Immutable feature settings value with field-wise equality.
 */
public final class FeatureSettings {
    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean previewStabilizationOn;
    public final boolean ultraHdrOn;

    public FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean previewStabilizationOn,
            boolean ultraHdrOn) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.ultraHdrOn = ultraHdrOn;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Only another FeatureSettings can be equal, and all four fields must match, which keeps
        // equals consistent with hashCode.
        if (o instanceof FeatureSettings) {
            FeatureSettings settings = (FeatureSettings) o;
            return this.cameraMode == settings.cameraMode
                    && this.requiredMaxBitDepth == settings.requiredMaxBitDepth
                    && this.previewStabilizationOn == settings.previewStabilizationOn
                    && this.ultraHdrOn == settings.ultraHdrOn;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 before XOR-ing in each field, so field order affects the result;
        // booleans map to 1231 and 1237, the same values Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        h ^= cameraMode;
        h *= 1000003;
        h ^= requiredMaxBitDepth;
        h *= 1000003;
        h ^= previewStabilizationOn ? 1231 : 1237;
        h *= 1000003;
        h ^= ultraHdrOn ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        return "FeatureSettings{"
                + "cameraMode=" + cameraMode + ", "
                + "requiredMaxBitDepth=" + requiredMaxBitDepth + ", "
                + "previewStabilizationOn=" + previewStabilizationOn +  ", "
                + "ultraHdrOn=" + ultraHdrOn
                + "}";
    }
}
