/*
 * Draws a texture with its alpha scaled by the public opacity field and its color premultiplied by
 * the resulting alpha.
 */
package tv.quasalia.media.filter;

import android.opengl.GLES20;

import unnamed.GPUFilter;

public class GPUImageAlphaFilter extends GPUFilter {

    /**
     * Example: a texel with alpha 1 and opacity 0.5 comes out with alpha 0.5 and its rgb halved;
     * opacity 0 gives zero alpha and zero color.
     */
    public static final String ALPHA_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            " \n" +
            "uniform sampler2D inputImageTexture;\n" +
            " \n" +
            "uniform highp float opacity;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "     gl_FragColor.a = gl_FragColor.a * opacity;\n" +
            "     gl_FragColor.rgb = gl_FragColor.a * gl_FragColor.rgb;\n" +
            "}";

    private int mOpacityUniform;
    /**
     * Defaults to 0 until a caller sets it. It is read on every draw, so a change takes effect
     * from the next frame.
     */
    public float opacity;

    public GPUImageAlphaFilter() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                ALPHA_FRAGMENT_SHADER);
    }

    @Override
    public void onInitialized() {
        mOpacityUniform = GLES20.glGetUniformLocation(getProgram(), "opacity");
    }

    @Override
    public void onDrawArraysPre() {
        // Uploads opacity before each draw, using the uniform location found once in
        // onInitialized.
        setFloat(mOpacityUniform, opacity);
    }
}
