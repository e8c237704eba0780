/*
 * Abstract Drawable base holding 0 and cos 45°, about 0.7071, as constants.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class RotationConstants extends Drawable {
    public static final int ZERO = 0;
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0d));
}
