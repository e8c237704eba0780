package unnamed;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;

/**
 * A GL shader program that draws a texture over a quad (a triangle strip of 4 vertices with 2
 * floats each). The no-arg program passes a GL_TEXTURE_2D texture through unchanged; subclasses
 * give their own shaders. prepare() initialises it once, on the GL thread, before drawing: init()
 * runs onInit(), which compiles the program and looks up the position and texture-coordinate
 * attributes and the inputImageTexture sampler.
 */
public class GlProgram {
    public static final String PASS_THROUGH_VERTEX_SHADER = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
    public static final String PASS_THROUGH_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";

    public final String vertexShader;
    public final String fragmentShader;
    public int program;
    public int positionAttrib;
    public int texCoordAttrib;
    public int textureUniform;
    public boolean initialized;

    public GlProgram() {
        this(PASS_THROUGH_VERTEX_SHADER, PASS_THROUGH_FRAGMENT_SHADER);
    }

    public GlProgram(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void init() {
        onInit();
    }

    public void onInit() {
        program = ImageResourceLoader.createProgram(vertexShader, fragmentShader);
        positionAttrib = GLES20.glGetAttribLocation(program, "position");
        texCoordAttrib = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        textureUniform = GLES20.glGetUniformLocation(program, "inputImageTexture");
        initialized = true;
    }

    public final void prepare() {
        if (!initialized) {
            init();
        }
    }

    /** Draws textureId (none when -1) over the quad that the two coordinate buffers give. */
    public void draw(int textureId, FloatBuffer vertexCoords, FloatBuffer textureCoords) {
        prepare();
        if (!initialized) {
            return;
        }
        GLES20.glUseProgram(program);
        vertexCoords.position(0);
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 0, vertexCoords);
        GLES20.glEnableVertexAttribArray(positionAttrib);
        textureCoords.position(0);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureCoords);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(textureUniform, 0);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** Deletes the program; the next prepare() builds it again. */
    public void release() {
        if (initialized) {
            GLES20.glDeleteProgram(program);
        }
        initialized = false;
    }

    /** Logs each pending GL error. */
    public static void checkGlError() {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e("GlProgram", "glError 0x" + Integer.toHexString(error));
        }
    }
}
