package unnamed;

/**
 * A buffered stream's array and the count of its bytes that a mark may cover (TypedHolder2's
 * reset sets size back to the whole array).
 */
public final class ArrayHolder {
    public byte[] items;
    public int size;

    public ArrayHolder(byte[] items) {
        this.items = items;
        this.size = items.length;
    }
}
