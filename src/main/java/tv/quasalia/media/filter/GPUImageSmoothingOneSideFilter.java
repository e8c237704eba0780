/*
 * Applies an edge-preserving smoothing pass along one direction, reading either an ordinary 2D
 * texture or an external OES texture. The constructor picks the fragment shader and the matching
 * bind target. onInit looks up the extra uniforms and pushes the stored normalization factor.
 * onOutputSizeChanged turns the public spacing fields into the small and large sample offsets.
 * onDraw then binds the input to the stored target and draws one quad. A spacing of (1, 0), for
 * example, samples only horizontal neighbours.
 */
package tv.quasalia.media.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;


public class GPUImageSmoothingOneSideFilter extends GPUImageFilter {
	public static final String TAG = "SmoothingOneSide";

	// レンダリングテクスチャーの種類
	private int      mTextureType;

	/**
	 * Uniform locations, valid only after onInit has queried them from the linked program.
	 */
	private int       mDistanceNormalizationFactorUniform;
	private int       mSmallStepUniform;
	private int       mLargeStepUniform;
	/**
	 * One sample step in texture coordinates, derived from the spacing fields and the output size
	 * in onOutputSizeChanged.
	 */
	private float     mTexelWidth;
	private float     mTexelHeight;
	/**
	 * Kept so onInit can apply the constructor's value once the program exists, and apply it again
	 * on a later init.
	 */
	private float     mDistanceNormalizationFactor;

	/**
	 * Sample spacing in pixels along each axis. Both start at zero, which puts every tap on the
	 * centre pixel and leaves the colour unchanged. Changes take effect only at the next
	 * onOutputSizeChanged call.
	 */
	public float      widthSpacing;
	public float      heightSpacing;



	/**
	 * Passes the position and texture coordinate straight through; all sampling happens in the
	 * fragment shader.
	 */
	public static final String SMOOTHING_VERTEX_SHADER =
			" attribute vec4 position;\n" +
					" attribute vec4 inputTextureCoordinate;\n" +
					" \n" +
					" \n" +
					" varying vec2 textureCoordinate;\n" +
					" \n" +
					" uniform vec2 smallStep;\n" +
					" uniform vec2 largeStep;\n" +
					" void main()\n" +
					" {\n" +
					"     gl_Position = position;\n" +
					"     textureCoordinate = inputTextureCoordinate.xy;\n" +
					" }\n";
	/**
	 * Five taps along the step direction, with base weights 0.18 at the centre, 0.27 at ±smallStep
	 * and 0.14 at ±largeStep, summing to 1.0. Each neighbour's weight is scaled by 1 − min(colour
	 * distance × distanceNormalizationFactor, 1), so neighbours across an edge drop out. With
	 * factor 7, a neighbour at RGB distance 0.1 gives 0.7, so a 0.27 tap adds only 0.081. The
	 * final op fades from the unchanged centre (total ≤ 0.4) to the full weighted mean (total ≥
	 * 0.5), so pixels whose neighbours mostly differ stay sharp.
	 */
	public static final String SMOOTHING_FRAGMENT_SHADER =
			" uniform sampler2D inputImageTexture;\n" +
					" \n" +
					" varying highp vec2 textureCoordinate;\n" +
					" \n" +
					" uniform mediump float distanceNormalizationFactor;\n" +
					" \n" +
					" uniform highp vec2 smallStep;\n" +
					" uniform highp vec2 largeStep;\n" +
					" \n" +
					" void main()\n" +
					" {\n" +
					"     lowp vec4 centralColor;\n" +
					"     lowp float gaussianWeightTotal;\n" +
					"     lowp vec4 sum;\n" +
					"     lowp vec4 sampleColor;\n" +
					"     lowp float distanceFromCentralColor;\n" +
					"     lowp float gaussianWeight;\n" +
					"     \n" +
					"     centralColor = texture2D(inputImageTexture, textureCoordinate);\n" +
					"     gaussianWeightTotal = 0.18;\n" +
					"     sum.rgb = centralColor.rgb * 0.18;\n" +
					"     \n" +
					"     gl_FragColor = centralColor;\n" +
					// ほぼ透明なピクセルは何もしない。
					"     if (centralColor.a > 0.05) {\n" +
					"         sampleColor.rgb = texture2D(inputImageTexture, textureCoordinate - largeStep).rgb;\n" +
					"         distanceFromCentralColor = min(distance(centralColor.rgb, sampleColor.rgb) * distanceNormalizationFactor, 1.0);\n" +
					"         gaussianWeight = 0.14 * (1.0 - distanceFromCentralColor);\n" +
					"         gaussianWeightTotal += gaussianWeight;\n" +
					"         sum.rgb += sampleColor.rgb * gaussianWeight;\n" +
					"         \n" +
					"         sampleColor.rgb = texture2D(inputImageTexture, textureCoordinate - smallStep).rgb;\n" +
					"         distanceFromCentralColor = min(distance(centralColor.rgb, sampleColor.rgb) * distanceNormalizationFactor, 1.0);\n" +
					"         gaussianWeight = 0.27 * (1.0 - distanceFromCentralColor);\n" +
					"         gaussianWeightTotal += gaussianWeight;\n" +
					"         sum.rgb += sampleColor.rgb * gaussianWeight;\n" +
					"         \n" +
					"         sampleColor.rgb = texture2D(inputImageTexture, textureCoordinate + smallStep).rgb;\n" +
					"         distanceFromCentralColor = min(distance(centralColor.rgb, sampleColor.rgb) * distanceNormalizationFactor, 1.0);\n" +
					"         gaussianWeight = 0.27 * (1.0 - distanceFromCentralColor);\n" +
					"         gaussianWeightTotal += gaussianWeight;\n" +
					"         sum.rgb += sampleColor.rgb * gaussianWeight;\n" +
					"         \n" +
					"         sampleColor.rgb = texture2D(inputImageTexture, textureCoordinate + largeStep).rgb;\n" +
					"         distanceFromCentralColor = min(distance(centralColor.rgb, sampleColor.rgb) * distanceNormalizationFactor, 1.0);\n" +
					"         gaussianWeight = 0.14 * (1.0 - distanceFromCentralColor);\n" +
					"         gaussianWeightTotal += gaussianWeight;\n" +
					"         sum.rgb += sampleColor.rgb * gaussianWeight;\n" +
					"         \n" +
					"         lowp float op = clamp((gaussianWeightTotal - 0.4)/0.1, 0.0, 1.0);\n" +
					"         gl_FragColor.rgb = mix(centralColor.rgb, sum.rgb / gaussianWeightTotal, op);\n" +
					"     }\n" +
					" }\n\n";


	/**
	 * Runs the same five-tap smoothing for an external OES texture, with no near-transparent skip,
	 * and sets the output alpha from the centre pixel. rgb2hv returns the hue in 0..1 and the
	 * value (largest RGB component). In hv2op, op1 ramps from 0 to 1 as value goes from 0.2 to
	 * 0.3, and op2 ramps from 0 to 1 as hue goes from 0.88 to 0.91 or falls from 0.2 to 0.17.
	 * Alpha is op1 × op2: value 0.25 and hue 0.895 give 0.5 × 0.5 = 0.25, and pixels with value at
	 * or below 0.2 get alpha 0.
	 */
	public static final String SMOOTHING_FRAGMENT_OES_SHADER =
			"#extension GL_OES_EGL_image_external : require\n" +
				" uniform samplerExternalOES inputImageTexture;\n" +
					" \n" +
					" varying highp vec2 textureCoordinate;\n" +
					" \n" +
					" uniform mediump float distanceNormalizationFactor;\n" +
					" \n" +
					" uniform highp vec2 smallStep;\n" +
					" uniform highp vec2 largeStep;\n" +
					" \n" +
					" lowp vec2 rgb2hv(lowp vec3 c)\n" +
					" {\n" +
					"     lowp vec4 K = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n" +
					"     highp vec4 p = mix(vec4(c.bg, K.wz), vec4(c.gb, K.xy), step(c.b, c.g));\n" +
					"     highp vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));\n" +
					"     \n" +
					"     highp float d = q.x - min(q.w, q.y);\n" +
					"     highp float e = 1.0e-10;\n" +
					"     lowp vec2 hv = vec2(abs(q.z + (q.w - q.y) / (6.0 * d + e)), q.x);\n" +
					"     \n" +
					"     return hv;\n" +
					" }\n" +
					" lowp float hv2op(lowp vec2 hv){\n" +
					"     lowp float op1 = clamp((hv.y - 0.2)/0.1, 0.0, 1.0);\n" +
					"     lowp float op2 = clamp((hv.x - 0.88)/0.03, 0.0, 1.0);\n" +
					"     op2 += clamp((0.2 - hv.x)/0.03, 0.0, 1.0);\n" +
					"     return op1 * op2;\n" +
					" }\n" +
					" void main()\n" +
					" {\n" +
					"     lowp vec4 centralColor;\n" +
					"     lowp float gaussianWeightTotal;\n" +
					"     lowp vec4 sum;\n" +
					"     lowp vec4 sampleColor;\n" +
					"     lowp float distanceFromCentralColor;\n" +
					"     lowp float gaussianWeight;\n" +
					"     \n" +
					"     centralColor = texture2D(inputImageTexture, textureCoordinate);\n" +
					"     gaussianWeightTotal = 0.18;\n" +
					"     sum.rgb = centralColor.rgb * 0.18;\n" +
					"     \n" +
					"     lowp vec2 hv = rgb2hv(centralColor.rgb);\n" +
					"     lowp float mixOpacity  = hv2op(hv);\n" +
					"     sampleColor.rgb = texture2D(inputImageTexture, textureCoordinate - largeStep).rgb;\n" +
					"     distanceFromCentralColor = min(distance(centralColor.rgb, sampleColor.rgb) * distanceNormalizationFactor, 1.0);\n" +
					"     gaussianWeight = 0.14 * (1.0 - distanceFromCentralColor);\n" +
					"     gaussianWeightTotal += gaussianWeight;\n" +
					"     sum.rgb += sampleColor.rgb * gaussianWeight;\n" +
					"     \n" +
					"     sampleColor.rgb = texture2D(inputImageTexture, textureCoordinate - smallStep).rgb;\n" +
					"     distanceFromCentralColor = min(distance(centralColor.rgb, sampleColor.rgb) * distanceNormalizationFactor, 1.0);\n" +
					"     gaussianWeight = 0.27 * (1.0 - distanceFromCentralColor);\n" +
					"     gaussianWeightTotal += gaussianWeight;\n" +
					"     sum.rgb += sampleColor.rgb * gaussianWeight;\n" +
					"     \n" +
					"     sampleColor.rgb = texture2D(inputImageTexture, textureCoordinate + smallStep).rgb;\n" +
	 				"     distanceFromCentralColor = min(distance(centralColor.rgb, sampleColor.rgb) * distanceNormalizationFactor, 1.0);\n" +
					"     gaussianWeight = 0.27 * (1.0 - distanceFromCentralColor);\n" +
					"     gaussianWeightTotal += gaussianWeight;\n" +
					"     sum.rgb += sampleColor.rgb * gaussianWeight;\n" +
					"     \n" +
					"     sampleColor.rgb = texture2D(inputImageTexture, textureCoordinate + largeStep).rgb;\n" +
					"     distanceFromCentralColor = min(distance(centralColor.rgb, sampleColor.rgb) * distanceNormalizationFactor, 1.0);\n" +
					"     gaussianWeight = 0.14 * (1.0 - distanceFromCentralColor);\n" +
					"     gaussianWeightTotal += gaussianWeight;\n" +
					"     sum.rgb += sampleColor.rgb * gaussianWeight;\n" +
					"     \n" +
					"     lowp float op = clamp((gaussianWeightTotal - 0.4)/0.1, 0.0, 1.0);\n" +
					"     gl_FragColor.rgb = mix(centralColor.rgb, sum.rgb / gaussianWeightTotal, op);\n" +
					"     gl_FragColor.a = mixOpacity;\n" +
					" }\n\n";


	/**
	 * Uses a normalization factor of 7 and a regular 2D texture.
	 */
	public GPUImageSmoothingOneSideFilter() {
		this(7.0f,false);
	}

	/**
	 * The shader is fixed here for the life of the filter. mTextureType must match it, since a
	 * samplerExternalOES reads only from a texture bound to GL_TEXTURE_EXTERNAL_OES.
	 */
	public GPUImageSmoothingOneSideFilter(float distanceNormalizationFactor,boolean isOesTexture) {
		super(SMOOTHING_VERTEX_SHADER, isOesTexture ? GPUImageSmoothingOneSideFilter.SMOOTHING_FRAGMENT_OES_SHADER : GPUImageSmoothingOneSideFilter.SMOOTHING_FRAGMENT_SHADER);

		// 種類を保持
		if(isOesTexture){
			mTextureType = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
		}else {
			mTextureType = GLES20.GL_TEXTURE_2D;
		}


		widthSpacing = 0;
		heightSpacing = 0;
		// Only stored here. The GL uniform is written in onInit, because the program and its
		// uniform locations do not exist yet.
		mDistanceNormalizationFactor = distanceNormalizationFactor;
	}

	@Override
	public void onDraw(int textureId, FloatBuffer	vertexBuffer, FloatBuffer textureBuffer) {
		// The program is made current before queued tasks run, so uniform writes queued by
		// setDistanceNormalizationFactor or onOutputSizeChanged land in this program. An
		// uninitialized filter draws nothing.
		GLES20.glUseProgram(mGLProgId);
		runPendingOnDrawTasks();
		if (!isInitialized()) {
			return;
		}

		// Each buffer holds x,y pairs read from the start. The rewind is needed because the caller
		// may have left the position elsewhere.
		vertexBuffer.position(0);
		GLES20.glVertexAttribPointer(mGLAttribPosition, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
		GLES20.glEnableVertexAttribArray(mGLAttribPosition);
		textureBuffer.position(0);
		GLES20.glVertexAttribPointer(mGLAttribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
		GLES20.glEnableVertexAttribArray(mGLAttribTextureCoordinate);

		// A textureId of -1 skips binding and samples whatever is already bound to unit 0.
		if (textureId != -1) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			// Binds with mTextureType rather than a fixed 2D target, so the OES shader's sampler
			// reads the right target.
			GLES20.glBindTexture(mTextureType, textureId);
			GLES20.glUniform1i(mGLUniformTexture, 0);
		}

		onDrawArraysPre();

		// Draws the first four vertices as a triangle strip: one quad.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		GLES20.glDisableVertexAttribArray(mGLAttribPosition);
		GLES20.glDisableVertexAttribArray(mGLAttribTextureCoordinate);
		// Unbinds from the same target that was bound above.
		GLES20.glBindTexture(mTextureType, 0);
	}

	@Override
	public void onInit() {
        // The base init must run first so that getProgram() returns the linked program queried
        // below.
        super.onInit();
        mDistanceNormalizationFactorUniform = GLES20.glGetUniformLocation(getProgram(), "distanceNormalizationFactor");
        mSmallStepUniform = GLES20.glGetUniformLocation(getProgram(), "smallStep");
        mLargeStepUniform = GLES20.glGetUniformLocation(getProgram(), "largeStep");
        // Pushes the stored factor, which covers the value passed to the constructor.
        setDistanceNormalizationFactor(mDistanceNormalizationFactor);
    }

	public void setDistanceNormalizationFactor(final float newValue) {
		// Stored as well as sent so a re-init restores it; the GL write itself is queued until the
		// next draw.
		mDistanceNormalizationFactor = newValue;
        setFloat(mDistanceNormalizationFactorUniform, newValue);
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
    	super.onOutputSizeChanged(width, height);
        // With widthSpacing 1, heightSpacing 0 and a 720×1280 output, the texel step is (1/720,
        // 0). smallStep is then (0.002, 0) and largeStep about (0.00467, 0), so the taps fall at
        // ±1.44 and ±3.36 pixels horizontally.
        mTexelWidth  = widthSpacing / width;
        mTexelHeight = heightSpacing / height;
        setFloatVec2(mSmallStepUniform,new float[]{mTexelWidth * 1.44f,mTexelHeight * 1.44f});
        setFloatVec2(mLargeStepUniform, new float[]{mTexelWidth * 3.36f,mTexelHeight * 3.36f});
    }
}
