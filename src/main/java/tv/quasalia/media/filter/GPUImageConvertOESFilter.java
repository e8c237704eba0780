package tv.quasalia.media.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Written from its caller GPUImageBeautyFilter (in no file of the tree): draws an external (OES)
 * texture, as a camera or player SurfaceTexture gives it, unchanged into the target, so that the
 * filters after it read a plain texture. Subclasses give their own fragment shader on the same input.
 */
public class GPUImageConvertOESFilter extends GPUImageFilter {
    public static final String OES_FRAGMENT_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES inputImageTexture;\n" +
            "void main()\n" +
            "{\n" +
            "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";

    private int mTextureId = -1;

    public GPUImageConvertOESFilter() {
        this(OES_FRAGMENT_SHADER);
    }

    protected GPUImageConvertOESFilter(String fragmentShader) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        mTextureId = textureId;
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    /** The input is bound on the external target, which samplerExternalOES reads. */
    @Override
    protected void onDrawArraysPre() {
        if (mTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
        }
    }
}
