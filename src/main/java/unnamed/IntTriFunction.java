/*
 * A function taking three int arguments and returning an int.
 */
package unnamed;

public interface IntTriFunction {
    int apply(int i, int i2, int i3);
}
