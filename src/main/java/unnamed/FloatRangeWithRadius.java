/*
 * A tqa range from start to end that also carries a fixed radius.
 */
package unnamed;

public final class FloatRangeWithRadius extends tqa {
    public final float radius;

    public FloatRangeWithRadius(float start, float end, float radius) {
        super(start, end);
        this.radius = radius;
    }
}
