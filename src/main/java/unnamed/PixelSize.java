/*
 * Immutable width and height pair; the constructor takes width first, then height.
 */
package unnamed;

public final class PixelSize {
    public final int height;
    public final int width;

    public PixelSize(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
