/*
 * A Runnable that uploads the captured floats to one uniform location. kind picks the GLES20 call:
 * 0 to 2 for vec2, vec3 and vec4, 3 for a float array of values.length, 4 for a 3x3 matrix and
 * anything else for a 4x4 matrix. Each branch calls the program's ifNeedInit first, and run must
 * execute on a thread with a current GL context.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Sets a float uniform of the given kind on the program.
 */
public final class UniformUploadTask implements Runnable {
    public final int kind;
    public final ShaderProgram program;
    public final int location;
    public final float[] values;

    public UniformUploadTask(ShaderProgram program, int location, float[] values, int kind) {
        this.kind = kind;
        this.program = program;
        this.location = location;
        this.values = values;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.program.ifNeedInit();
                // A count of 1 uploads one vector, so values needs at least two floats.
                GLES20.glUniform2fv(this.location, 1, FloatBuffer.wrap(this.values));
                return;
            }
            case 1: {
                this.program.ifNeedInit();
                GLES20.glUniform3fv(this.location, 1, FloatBuffer.wrap(this.values));
                return;
            }
            case 2: {
                this.program.ifNeedInit();
                GLES20.glUniform4fv(this.location, 1, FloatBuffer.wrap(this.values));
                return;
            }
            case 3: {
                this.program.ifNeedInit();
                // The count is the array length, so each element goes to consecutive float
                // uniforms starting at location.
                GLES20.glUniform1fv(this.location, this.values.length, FloatBuffer.wrap(this.values));
                return;
            }
            case 4: {
                this.program.ifNeedInit();
                // OpenGL ES 2.0 requires transpose to be false; nine floats are read starting at
                // offset 0.
                GLES20.glUniformMatrix3fv(this.location, 1, false, this.values, 0);
                return;
            }
            default: {
                this.program.ifNeedInit();
                // Sixteen floats are read, in column-major order.
                GLES20.glUniformMatrix4fv(this.location, 1, false, this.values, 0);
                return;
            }
        }
    }
}
