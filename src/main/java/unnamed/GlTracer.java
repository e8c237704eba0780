package unnamed;

import android.opengl.GLES20;
import android.util.Log;

/**
 * GL step tracing of the media filters: after the step that label names, logs each pending GL
 * error with that label.
 */
public final class GlTracer {
    private GlTracer() {
    }

    public static void trace(String label) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e("GlTracer", label + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
