package tv.quasalia.media.filter;

import android.opengl.GLES20;

/**
 * Written from its caller GPUImageBeautyFilter (in no file of the tree): the skin smoothing of the
 * recorder's filters in one pass on the camera's external texture. It blurs along both axes with the
 * edge-preserving weights of GPUImageSmoothingOneSideFilter (a neighbour's weight shrinks with its
 * colour distance from the centre, scaled by distanceNormalizationFactor), one tap step being
 * 1/quality of the image height, and mixes the result over the original by opacity.
 */
public class GPUImageSimplifiedSmoothingFilter extends GPUImageConvertOESFilter {
    public static final String SIMPLIFIED_SMOOTHING_FRAGMENT_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "uniform samplerExternalOES inputImageTexture;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform mediump float distanceNormalizationFactor;\n" +
            "uniform highp vec2 stepX;\n" +
            "uniform highp vec2 stepY;\n" +
            "uniform lowp float opacity;\n" +
            "lowp vec4 centralColor;\n" +
            "lowp float weightTotal;\n" +
            "lowp vec3 sum;\n" +
            "void addSample(highp vec2 offset, lowp float baseWeight)\n" +
            "{\n" +
            "     lowp vec4 sampleColor = texture2D(inputImageTexture, textureCoordinate + offset);\n" +
            "     lowp float d = min(distance(centralColor, sampleColor) * distanceNormalizationFactor, 1.0);\n" +
            "     lowp float w = baseWeight * (1.0 - d);\n" +
            "     weightTotal += w;\n" +
            "     sum += sampleColor.rgb * w;\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "     centralColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "     weightTotal = 0.18;\n" +
            "     sum = centralColor.rgb * 0.18;\n" +
            "     addSample(-stepX, 0.135); addSample(stepX, 0.135);\n" +
            "     addSample(-stepY, 0.135); addSample(stepY, 0.135);\n" +
            "     addSample(-2.33 * stepX, 0.07); addSample(2.33 * stepX, 0.07);\n" +
            "     addSample(-2.33 * stepY, 0.07); addSample(2.33 * stepY, 0.07);\n" +
            "     gl_FragColor = vec4(mix(centralColor.rgb, sum / weightTotal, opacity), centralColor.a);\n" +
            "}";

    /** How much of the smoothed image shows over the original (0: none, 1: all). */
    public float opacity = 1.0f;

    private final float mQuality;
    private final float mDistanceNormalizationFactor;
    private int mFactorUniform;
    private int mStepXUniform;
    private int mStepYUniform;
    private int mOpacityUniform;
    private boolean mRotated;

    public GPUImageSimplifiedSmoothingFilter(float quality, float distanceNormalizationFactor) {
        super(SIMPLIFIED_SMOOTHING_FRAGMENT_SHADER);
        mQuality = quality;
        mDistanceNormalizationFactor = distanceNormalizationFactor;
    }

    @Override
    public void onInit() {
        super.onInit();
        mFactorUniform = GLES20.glGetUniformLocation(getProgram(), "distanceNormalizationFactor");
        mStepXUniform = GLES20.glGetUniformLocation(getProgram(), "stepX");
        mStepYUniform = GLES20.glGetUniformLocation(getProgram(), "stepY");
        mOpacityUniform = GLES20.glGetUniformLocation(getProgram(), "opacity");
    }

    /** The input's axes are swapped against the output's (a camera turned by 90 or 270 degrees). */
    void setRotatedAxes(boolean rotated) {
        mRotated = rotated;
        onOutputSizeChanged(getOutputWidth(), getOutputHeight());
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (width <= 0 || height <= 0) {
            return;
        }
        // One step is 1/quality of the image height: the same blur at every output size.
        float aspect = mRotated ? (float) width / height : (float) height / width;
        setFloat(mFactorUniform, mDistanceNormalizationFactor);
        setFloatVec2(mStepXUniform, new float[]{aspect / mQuality, 0f});
        setFloatVec2(mStepYUniform, new float[]{0f, 1f / mQuality});
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glUniform1f(mOpacityUniform, opacity);
    }
}
