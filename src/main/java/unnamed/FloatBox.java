/*
 * A mutable holder for one nullable Float, read and written directly.
 */
package unnamed;

public final class FloatBox {
    public Float value;
}
