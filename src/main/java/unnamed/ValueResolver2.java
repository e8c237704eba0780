/*
 * Resolves a value from a BitmapLoadContinuation; the type and meaning of the result are left to
 * implementations.
 */
package unnamed;

public interface ValueResolver2 {

    Object resolveValue(BitmapLoadContinuation bitmapLoadContinuation);
}
