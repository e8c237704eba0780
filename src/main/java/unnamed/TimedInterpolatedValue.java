/*
 * Base for a timed animation value: subclasses supply type, duration and an optional interpolator,
 * and the progress callers set is mapped through the interpolator when read.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class TimedInterpolatedValue {
  public final int type;
	public final long duration;
  public final Interpolator interpolator;
	public float progress;

  public TimedInterpolatedValue(int type, Interpolator interpolator, long duration) {
    this.type = type;
    this.interpolator = interpolator;
    this.duration = duration;
  }

	public long getDuration() {
		return duration;
	}

  public int getType() {
    return type;
  }

	public float getBaseValue() {
		// The base value is fixed at 1.0 unless a subclass overrides it.
		return 1.0F;
	}

	public float getInterpolatedProgress() {
		// Without an interpolator progress is returned as is; with an accelerate curve of factor
		// 1, 0.5 maps to 0.25.
		return (interpolator != null) ? interpolator.getInterpolation(progress) : progress;
	}

	/**
	 * Stored without clamping, so values outside 0 to 1 reach the interpolator unchanged.
	 */
	public void setProgress(float progress) {
		this.progress = progress;
  }
}
