/*
 * Chooses an implementation by platform level: API 30 and newer wrap a platform-created inset
 * animation, and older releases get LegacyInterpolatedValue built from the same three arguments.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InterpolatorCompat {
    public TimedInterpolatedValue impl;

    public InterpolatorCompat(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new InsetsAnimationCompat(InsetsAnimationFactory.create(i, interpolator, j));
        } else {
            this.impl = new LegacyInterpolatedValue(i, interpolator, j);
        }
    }

}
