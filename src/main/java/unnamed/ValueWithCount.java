/*
 * Indexed item pairing any value with an int count; the index is passed to IndexedItem.
 */
package unnamed;

public final class ValueWithCount extends IndexedItem {
    public final Object value;
    public final int count;

    public ValueWithCount(Object value, int count, int index) {
        super(index);
        this.value = value;
        this.count = count;
    }
}
