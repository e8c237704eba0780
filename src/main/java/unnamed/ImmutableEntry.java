/*
 * A serializable key-value pair whose key and value are fixed at construction and may be null.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry extends AbstractMapEntry implements Serializable {
    private static final long serialVersionUID = 0;
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key2, Object value2) {
        super(0);
        this.key = key2;
        this.value = value2;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    /**
     * Always throws, so the entry can never be changed through the Map.Entry interface.
     */
    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }
}
