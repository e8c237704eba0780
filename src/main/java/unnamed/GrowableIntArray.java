package unnamed;

/** An int array that grows as values are added; starts with the given capacity. */
public final class GrowableIntArray {
    public int[] values;

    public GrowableIntArray(int initialCapacity) {
        this.values = new int[initialCapacity];
    }
}
