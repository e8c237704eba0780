/*
 * Reports width and height from its own mutable width2 and height2 fields, rather than from the
 * values given to the superclass constructor. This constructor does not copy those values into the
 * fields.
 */
package unnamed;

public final class MutableSize extends TextureFramebuffer {
    public int width2;
    public int height2;

    @Override
    public final int getHeight() {
        return this.height2;
    }

    @Override
    public final int getWidth() {
        return this.width2;
    }

    public MutableSize(int width, int height) {
        super(width, height);
    }
}
