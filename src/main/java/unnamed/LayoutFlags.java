/*
 * Mutable record of the last width and height, with one dirty flag for each.
 */
package unnamed;

public final class LayoutFlags {

    public int lastWidth;
    public int lastHeight;
    public boolean widthDirty;
    public boolean heightDirty;
}
