package unnamed;

import android.opengl.GLES20;

import com.google.common.base.Preconditions;

/**
 * The shrinker's merged holder of precondition checks: Guava's Preconditions, and the GL error
 * check of the camera renderer (throws when GLES reports an error after the named step).
 */
public final class PreconditionChecks {

    private PreconditionChecks() {
    }

    /** compose's Arrangement.Center and Arrangement.SpaceBetween (the web page preview card's column and button row). */
    public static final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical center = Arrangements.center;

    public static final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spaceBetween = Arrangements.spaceBetween;

    /** compose's Modifier.border (width in dp, a packed colour), as the compiled login bonus day calls it. */
    public static androidx.compose.ui.Modifier border(float width, long color, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return LoginBonusDayNames.borderOf(width, color, modifier, shape);
    }

    public static void checkState(boolean expression, Object errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static int checkElementIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
