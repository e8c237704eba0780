/*
 * Holds a shared zero-length int array, set once during static class initialization.
 */
package unnamed;

public abstract class EmptyIntArrays {
    public static final int[] EMPTY_INT_ARRAY;

    static {
        new GrowableIntArray(0);
        EMPTY_INT_ARRAY = new int[0];
    }
}
