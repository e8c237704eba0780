/*
 * Piecewise rational curve over d, split at skew, where sharpness sets how strongly it bends; b
 * gives the curve's value and c its slope.
 */
package unnamed;

public final class SkewDistribution extends bl3 {
    public double sharpness;
    public double skew;

    // Value of the curve at d.
    @Override
    public final double b(double d) {
        double skew = this.skew;
        double sharpness = this.sharpness;
        // The branch is picked by comparing d with skew; at d = 0 with nonzero skew and sharpness,
        // the left branch gives 0.
        return d < skew ? (skew * d) / (((skew - d) * sharpness) + d) : ((d - 1.0) * (1.0 - skew)) / (1.0 - d - ((skew - d) * sharpness));
    }

    // Slope of the curve at d.
    @Override
    public final double c(double d) {
        double skew = this.skew;
        double sharpness = this.sharpness;
        if (d < skew) {
            double denominator = (skew - d) * sharpness + d;
            // Example: skew 0.5 and sharpness 2 at d = 0 give a denominator of 1 and a slope of 2
            // × 0.25 / 1 = 0.5.
            return sharpness * skew * skew / (denominator * denominator);
        }
        double offset = skew - 1.0;
        double denominator = (skew - d) * -sharpness - d + 1.0;
        return offset * sharpness * offset / (denominator * denominator);
    }

    public SkewDistribution(int i) {
        super(i);
    }
}
