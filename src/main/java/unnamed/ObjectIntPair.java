package unnamed;

/**
 * Pairs a value with an int index. Both fields are fixed at construction.
 */
public final class ObjectIntPair {
    public final Object value;
    public final int index;

    public ObjectIntPair(Object obj, int i) {
        this.value = obj;
        this.index = i;
    }
}
