/*
 * A Token built from two ints, passed unchanged to Token's constructor.
 */
package unnamed;

public final class SurfaceSize extends Token {
    public SurfaceSize(int i, int i2) {
        super(i, i2);
    }
}
