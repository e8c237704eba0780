/*
 * An immutable pair of a position index and a JsonObjectWrapper value.
 */
package unnamed;

public final class IndexedValue {

    public final int index;

    public final JsonObjectWrapper value;

    public IndexedValue(int index, JsonObjectWrapper value) {
        this.index = index;
        this.value = value;
    }
}
