/*
 * Single-method interface that takes one float and returns a float, usable as a lambda target.
 */
package unnamed;

public interface FloatFunction {
    float apply(float f);
}
