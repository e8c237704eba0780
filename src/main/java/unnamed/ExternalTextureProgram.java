/*
 * Draws a textured quad with a GL program whose default shaders sample an external image texture.
 * The no-argument constructor supplies those shaders and sets mode 1, which sends draw through the
 * override here and init to the superclass. The two-argument constructor takes caller shaders and
 * sets mode 0, which does the reverse. draw calls prepare first and issues draw calls only once
 * initialized is true; otherwise it just selects the program.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public final class ExternalTextureProgram extends GlProgram {
    public final int mode;

    public ExternalTextureProgram() {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "#extension GL_OES_EGL_image_external : require\nvarying highp vec2 textureCoordinate;\n \nuniform samplerExternalOES inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
        this.mode = 1;
    }

    @Override
    public void draw(int i, FloatBuffer floatBuffer, FloatBuffer textureBuffer) {
        int currentMode = this.mode;
        if (currentMode != 1) {
            super.draw(i, floatBuffer, textureBuffer);
            return;
        }
        // Fails with a NullPointerException when either buffer is null, before any GL state is
        // touched.
        floatBuffer.getClass();
        textureBuffer.getClass();
        prepare();
        GLES20.glUseProgram(this.program);
        if (this.initialized) {
            // Rewinds each buffer so its attribute reads from the first value; each vertex takes
            // two floats, tightly packed (stride 0).
            floatBuffer.position(0);
            GLES20.glVertexAttribPointer(this.positionAttrib, 2, 5126, false, 0, (Buffer) floatBuffer);
            GLES20.glEnableVertexAttribArray(this.positionAttrib);
            textureBuffer.position(0);
            GLES20.glVertexAttribPointer(this.texCoordAttrib, 2, 5126, false, 0, (Buffer) textureBuffer);
            GLES20.glEnableVertexAttribArray(this.texCoordAttrib);
            // A texture id of -1 skips both the bind and the sampler update, so the draw uses
            // whatever texture is already bound.
            if (i != -1) {
                GLES20.glActiveTexture(33988);
                GLES20.glBindTexture(36197, i);
                GLES20.glUniform1i(this.textureUniform, 4);
            }
            // Draws four vertices, so each buffer must hold at least eight floats.
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(this.positionAttrib);
            GLES20.glDisableVertexAttribArray(this.texCoordAttrib);
            GLES20.glBindTexture(36197, 0);
        }
    }

    @Override
    public void init() {
        int currentMode = this.mode;
        if (currentMode != 0) {
            super.init();
            return;
        }
        int createProgram = ImageResourceLoader.createProgram(this.vertexShader, this.fragmentShader);
        this.program = createProgram;
        // Attribute locations are fixed at 0 and 1 rather than queried; only the sampler uniform
        // is looked up by name.
        this.positionAttrib = 0;
        this.textureUniform = GLES20.glGetUniformLocation(createProgram, "inputImageTexture");
        this.texCoordAttrib = 1;
        this.initialized = true;
    }

    public ExternalTextureProgram(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        this.mode = 0;
    }
}
