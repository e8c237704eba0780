/*
 * Long-valued list contract with indexed get and set, append, and a mutable copy of the same type.
 */
package unnamed;

public interface MutableLongList extends ModifiableList {
    public long setLong(int index, long value);

    public void addLong(long element);

    public long getLong(int index);

    @Override
    public boolean isModifiable();

    @Override
    public void makeImmutable();

    @Override
    public MutableLongList mutableCopyWithCapacity(int capacity);
}
