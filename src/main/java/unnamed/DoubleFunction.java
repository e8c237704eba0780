/*
 * Maps a double input, named index, to a double result.
 */
package unnamed;

@FunctionalInterface
public interface DoubleFunction {
    double apply(double index);
}
