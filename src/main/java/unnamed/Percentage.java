/*
 * Rating that holds a percentage in [0, 100], or -1 meaning unset. It serialises to a Bundle with
 * a type tag.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

/**
 * A percentage rating.
 */
public final class Percentage extends Rating {

  public static final String FIELD_PERCENT = Integer.toString(1, 36);

  public final float percent;

  /**
   * Creates a percentage rating.
   *
   * @param percent The percentage.
   */
  public Percentage(float percent) {
    // NaN fails both comparisons, so it is rejected along with out-of-range values. Only the
    // no-argument constructor can produce -1.
    Checks.checkArgument(percent >= 0.0f && percent <= 100.0f, "percent must be in the range of [0, 100]");
    this.percent = percent;
  }

  /** Creates an unset percentage rating. */
  public Percentage() {
    this.percent = -1.0f;
  }

  @Override
  public boolean isRated() {
    return percent != -1.0f;
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // Type tag 1 identifies this rating kind in the Bundle, and FIELD_PERCENT is the key "1".
    bundle.putInt(Rating.FIELD_RATING_TYPE, 1);
    bundle.putFloat(FIELD_PERCENT, percent);
    return bundle;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Percentage)) {
      return false;
    }
    Percentage other = (Percentage) o;
    return this.percent == other.percent;
  }

  @Override
  public int hashCode() {
    return Objects.hash(percent);
  }
}
