/*
 * LinearInterpolator subclass that adds nothing, so its output equals its input fraction.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

public final class StandardLinearInterpolator extends LinearInterpolator {
}
