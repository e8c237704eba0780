/*
 * Mutable holder pairing a width and height with a float scale factor.
 */
package unnamed;

public final class ScaleInfo {

    public int width;
    public int height;
    public float scale;
}
