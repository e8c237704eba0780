/*
 * Quintic easing: mode 0 gives f^5 and other modes give (f−1)^5+1; e.g. f = 0.5 maps to 0.03125
 * and to 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticInterpolator implements Interpolator {
    public final int mode;

    public QuinticInterpolator(int i) {
        this.mode = i;
    }

    @Override
    public final float getInterpolation(float f) {
        switch (this.mode) {
            case 0:
                return f * f * f * f * f;
            default:
                // Shifting by one mirrors the curve, so it starts fast and slows as it reaches 1.
                float f2 = f - 1.0f;
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
    }
}
