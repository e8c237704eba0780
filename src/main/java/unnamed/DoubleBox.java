/*
 * Immutable holder for a single double value.
 */
package unnamed;

public final class DoubleBox {
    public final double value;

    public DoubleBox(double value) {
        this.value = value;
    }
}
