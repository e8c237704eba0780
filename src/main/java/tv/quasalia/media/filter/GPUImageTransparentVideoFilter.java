/*
 * Renders a video frame whose external texture packs color on its left half and a mask on its
 * right half, producing premultiplied output scaled by a public opacity. onDraw is overridden so
 * that the frame is bound to GL_TEXTURE_EXTERNAL_OES on texture unit 4, and the sampler uniform is
 * pointed at that unit.
 */
package tv.quasalia.media.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import unnamed.GPUFilter;

public class GPUImageTransparentVideoFilter extends GPUFilter {

    /**
     * Samples color from the left half and alpha (green channel) from the right half of an external texture.
     */
    public static final String OVERLAY_FRAGMENT_SIMPLE =
            "#extension GL_OES_EGL_image_external : require\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform samplerExternalOES inputImageTexture;\n" +
            "uniform highp float opacity;\n" +
            "void main() {\n" +
            "    lowp vec4 rgbcolor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    lowp vec4 alphaValue = texture2D(inputImageTexture, textureCoordinate2);\n" +
            "    gl_FragColor.a = opacity * alphaValue.g;\n" +
            "    gl_FragColor.rgb = rgbcolor.rgb * gl_FragColor.a;\n" +
            "}";

    /**
     * Squeezes each horizontal coordinate into both halves of the frame. For example, u 0.25
     * samples color at 0.125 and alpha at 0.625, both at the same v.
     */
    private static final String VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "uniform highp float opacity;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate.x = inputTextureCoordinate.x * 0.5;\n" +
            "    textureCoordinate.y = inputTextureCoordinate.y;\n" +
            "    textureCoordinate2.x = inputTextureCoordinate.x * 0.5 + 0.5;\n" +
            "    textureCoordinate2.y = inputTextureCoordinate.y;\n" +
            "}";

    private int mOpacityUniform;
    /**
     * Defaults to 0, which gives zero alpha and zero color; it is uploaded before each draw.
     */
    public float opacity;

    public GPUImageTransparentVideoFilter() {
        super(VERTEX_SHADER, OVERLAY_FRAGMENT_SIMPLE);
    }

    @Override
    public void onInitialized() {
        mOpacityUniform = GLES20.glGetUniformLocation(getProgram(), "opacity");
    }

    @Override
    public void onDrawArraysPre() {
        setFloat(mOpacityUniform, opacity);
    }

    @Override
    public void onDraw(final int textureId, final FloatBuffer cubeBuffer,
                       final FloatBuffer textureBuffer) {
        // The program is made current and queued tasks run before the initialized check, so
        // pending work still runs even when the draw is skipped.
        GLES20.glUseProgram(getProgram());
        runPendingOnDrawTasks();
        if (!isInitialized()) {
            return;
        }

        // Positions are reset to 0 because the GL call reads from each buffer's current position.
        // Each vertex takes two tightly packed floats.
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(getAttribPosition(), 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(getAttribPosition());
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(getAttribTextureCoordinate(), 2, GLES20.GL_FLOAT, false, 0,
                textureBuffer);
        GLES20.glEnableVertexAttribArray(getAttribTextureCoordinate());

        // A textureId of -1 skips binding, which leaves the texture and sampler unit from earlier
        // calls in place.
        if (textureId != -1) {
            // Unit 4 must match the value 4 given to the sampler uniform, or the shader samples a
            // different unit.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glUniform1i(getUniformTexture(), 4);
        }

        onDrawArraysPre();

        // Four vertices drawn as a triangle strip cover the quad. The attribute arrays and the
        // external binding are undone afterwards so they do not carry over into later draws.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(getAttribPosition());
        GLES20.glDisableVertexAttribArray(getAttribTextureCoordinate());
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }
}
