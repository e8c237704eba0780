/*
 * Immutable pair of a ResourceEntry and an int index, plus a shared KeyedComparator built with 0.
 */
package unnamed;

public final class Slot {
    public static final KeyedComparator EMPTY = new KeyedComparator(0);
    public final ResourceEntry value;
    public final int index;

    public Slot(ResourceEntry resourceEntry, int i) {
        this.value = resourceEntry;
        this.index = i;
    }
}
