/*
 * Read view of a map from KotlinParameter keys to values kept in a parallel array, where the
 * AppContainer.UNSET sentinel marks a parameter that has no value. entries walks the key list in
 * order, pairs each key with the array slot at its list position and keeps only set entries in a
 * LinkedHashSet, so iteration follows key order. Lookups and containsKey reject non-parameter keys
 * and read the array at the parameter's own index field.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class IndexedKeyMap
extends AbstractMapBase {
    /**
     * Keys in order; entries relies on the i-th key's value being in values[i].
     */
    public final List keys;
    /**
     * Must be at least as long as the key list; slots holding AppContainer.UNSET count as absent.
     */
    public final Object[] values;

    public IndexedKeyMap(List keys, Object[] values) {
        super();
        // getClass throws on a null key list; values is not checked.
        keys.getClass();
        this.keys = keys;
        this.values = values;
    }

    @Override
    public final Set entries() {
        Iterable iterable;
        // Capacity comes from the key collection's size, with 10 when the size is not known.
        ArrayList entries = new ArrayList<>(CollectionSizesKt.collectionSizeOrDefault(iterable = this.keys, 10));
        int position = 0;
        for (Object key : iterable) {
            int next = position + 1;
            // position only goes negative after int overflow, so that case is reported through
            // ComposeUiUtils2.throwIndexOverflow.
            if (position < 0) {
                ComposeUiUtils2.throwIndexOverflow();
                throw null;
            }
            KotlinParameter parameter = (KotlinParameter) key;
            // Pairs by list position, while get and containsKey index by parameter.index.
            entries.add(new AbstractMap.SimpleEntry<>(parameter, this.values[position]));
            position = next;
        }
        // Keep only entries whose value was set
        LinkedHashSet result = new LinkedHashSet<>();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            // Drops unset slots; for example keys [a, b] with values [1, UNSET] give a one-entry
            // set containing a=1.
            if (((AbstractMap.SimpleEntry) entry).getValue() != AppContainer.UNSET) {
                result.add(entry);
            }
        }
        return result;
    }

    @Override
    public final boolean containsKey(Object object) {
        // Any key that is not a KotlinParameter is never contained.
        if (!(object instanceof KotlinParameter)) {
            return false;
        }
        KotlinParameter parameter = (KotlinParameter) object;
        // Uses the parameter's index field, so an index outside the array throws instead of
        // returning false.
        return this.values[parameter.index] != AppContainer.UNSET;
    }

    @Override
    public final Object getOrDefault(Object object, Object object2) {
        // Non-parameter keys get the default straight away without reaching the base class.
        if (!(object instanceof KotlinParameter)) {
            return object2;
        }
        return super.getOrDefault((KotlinParameter)object, object2);
    }

    /**
     * put checks that the key is a non-null KotlinParameter, then returns null without writing to
     * the values array.
     */
    @Override
    public final Object put(Object object, Object object2) {
        ((KotlinParameter) object).getClass();
        return null;
    }

    @Override
    public final boolean remove(Object object, Object object2) {
        if (!(object instanceof KotlinParameter)) return false;
        return super.remove((KotlinParameter)object, object2);
    }

    @Override
    public final Object get(Object object) {
        // Returns null both for a foreign key type and for an UNSET slot, so callers can't tell
        // those two apart from a stored null.
        if (!(object instanceof KotlinParameter)) return null;
        KotlinParameter parameter = (KotlinParameter) object;
        Object value = this.values[parameter.index];
        if (value != AppContainer.UNSET) return value;
        return null;
    }

    @Override
    public final Object remove(Object object) {
        if (!(object instanceof KotlinParameter)) return null;
        return super.remove((KotlinParameter)object);
    }
}
