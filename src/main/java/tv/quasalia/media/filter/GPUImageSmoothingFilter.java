package tv.quasalia.media.filter;

/**
 * Written from its caller GPUImageBeautyFilter (in no file of the tree): the skin smoothing of the
 * full filters (createFilterByType), GPUImageSimplifiedSmoothingFilter's pass that also follows the
 * camera's rotation (setRotated: the input's axes are swapped against the output's).
 */
public class GPUImageSmoothingFilter extends GPUImageSimplifiedSmoothingFilter {
    public GPUImageSmoothingFilter(float quality, float distanceNormalizationFactor) {
        super(quality, distanceNormalizationFactor);
    }

    public void setRotated(boolean isRotated) {
        setRotatedAxes(isRotated);
    }
}
