/*
 * Collects string-keyed entries, each paired with an optional ordered map of TypeQualifiers, plus
 * one current type pair. addEntry appends to entries, while setType and setEntries replace
 * currentType; nothing here reads either field back. Both map-building paths copy the
 * IndexedIterable's elements into a LinkedHashMap keyed by each element's a field, so insertion
 * order is kept.
 */
package unnamed;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ArgumentBuilder {
    /**
     * Starts as ("V", null) in the constructor; setType stores a descriptor with no map, and
     * setEntries stores a name with a map.
     */
    public Pair currentType;
    /**
     * Holds one Pair per addEntry call, in call order; repeated names are kept as separate
     * entries.
     */
    public final ArrayList entries;


    public ArgumentBuilder(ItemModel itemModel, String str) {

        this.entries = new ArrayList();
        this.currentType = new Pair("V", null);
    }

    public final void addEntry(String str, TypeQualifiers... qualifiers) {
        OrderedValues orderedValues;
        // With no qualifiers the entry's second half is null, not an empty map.
        if (qualifiers.length != 0) {
            IndexedIterable indexed = new IndexedIterable(new SwitchingLambda(qualifiers, 5), 1);
            int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(indexed, 10));
            // Floors the capacity at 16: if mapCapacity returns 4, the map still starts at 16.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap linkedHashMap = new LinkedHashMap(initialCapacity);
            Iterator it = indexed.iterator();
            while (true) {
                WrappedIterator wrapped = (WrappedIterator) it;
                // The loop tests the wrapped inner iterator but advances through the wrapper, so
                // the iterator must be a WrappedIterator for the cast to succeed.
                if (!wrapped.iterator.hasNext()) {
                    break;
                }
                st5 next = (st5) wrapped.next();
                // A repeated key overwrites the earlier value but keeps its first position in the
                // LinkedHashMap.
                linkedHashMap.put(next.a, (TypeQualifiers) next.b);
            }
            orderedValues = new OrderedValues(linkedHashMap);
        } else {
            orderedValues = null;
        }
        Pair floatRange = new Pair(str, orderedValues);
        this.entries.add(floatRange);
    }

    public final void setType(PrimitiveTypeInfo typeInfo) {
        this.currentType = new Pair(typeInfo.desc, null);
    }

    public final void setEntries(String str, TypeQualifiers... qualifiers) {
        // Unlike addEntry, an empty qualifiers array still yields an empty OrderedValues here,
        // never null.
        IndexedIterable indexed = new IndexedIterable(new SwitchingLambda(qualifiers, 5), 1);
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(indexed, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap linkedHashMap = new LinkedHashMap(initialCapacity);
        Iterator it = indexed.iterator();
        while (true) {
            WrappedIterator wrapped = (WrappedIterator) it;
            if (!wrapped.iterator.hasNext()) {
                break;
            }
            st5 next = (st5) wrapped.next();
            linkedHashMap.put(next.a, (TypeQualifiers) next.b);
        }
        OrderedValues orderedValues = new OrderedValues(linkedHashMap);
        this.currentType = new Pair(str, orderedValues);
    }
}
