package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * An OpenGL ES program of the render pipeline: draws a 2D texture onto a quad given as a triangle
 * strip of four vertices (two floats each) and their texture coordinates. The no-arg program
 * copies the texture as it is; subclasses pass their own shaders and may override init and draw.
 * The program is built on the first draw, on the GL thread.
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

    /** Builds the program and looks up its attributes and sampler. */
    public void init() {
        this.program = ImageResourceLoader.createProgram(this.vertexShader, this.fragmentShader);
        this.positionAttrib = GLES20.glGetAttribLocation(this.program, "position");
        this.texCoordAttrib = GLES20.glGetAttribLocation(this.program, "inputTextureCoordinate");
        this.textureUniform = GLES20.glGetUniformLocation(this.program, "inputImageTexture");
        this.initialized = true;
    }

    /** Builds the program if it is not built yet. */
    public void prepare() {
        if (!this.initialized) {
            init();
        }
    }

    /** Draws texture textureId (GL_TEXTURE_2D; -1 binds none) with the given coordinates. */
    public void draw(int textureId, FloatBuffer vertexCoords, FloatBuffer textureCoords) {
        prepare();
        GLES20.glUseProgram(this.program);
        if (!this.initialized) {
            return;
        }
        vertexCoords.position(0);
        GLES20.glVertexAttribPointer(this.positionAttrib, 2, GLES20.GL_FLOAT, false, 0, vertexCoords);
        GLES20.glEnableVertexAttribArray(this.positionAttrib);
        textureCoords.position(0);
        GLES20.glVertexAttribPointer(this.texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureCoords);
        GLES20.glEnableVertexAttribArray(this.texCoordAttrib);
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(this.textureUniform, 0);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionAttrib);
        GLES20.glDisableVertexAttribArray(this.texCoordAttrib);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** Deletes the program; the next draw builds it again. */
    public void release() {
        if (this.initialized) {
            GLES20.glDeleteProgram(this.program);
            this.initialized = false;
        }
    }
}
