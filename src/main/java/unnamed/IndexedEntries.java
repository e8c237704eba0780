/*
 * Builds three lookup maps from source when constructed. Records from source.d() that pass
 * keyResolver are grouped into lists by key. Records from source.b() and source.e() that pass
 * predicate are stored one per key. The maps are then fixed, while a() and d() read source again
 * on every call. A lookup with an unknown key gives null from b and e, and an empty list from f.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class IndexedEntries implements wk2 {
    public final ria source;
    public final Function1 predicate;
    public final r0 keyResolver;
    public final LinkedHashMap groupsByKey;
    public final LinkedHashMap recordsByKey;
    public final LinkedHashMap filteredByKey;

    public IndexedEntries(ria source, Function1 predicate) {
        source.getClass();
        this.source = source;
        this.predicate = predicate;
        // keyResolver is created before the first map is built because the construction below
        // already uses it as the filter for source.d().
        this.keyResolver = new r0(this, 17);
        List methods = source.d();
        o20 wrapper = new o20(methods, 1);
        FilteredIterable filtered = new FilteredIterable(wrapper, true, this.keyResolver);
        LinkedHashMap map = new LinkedHashMap();
        TransformingIterator iterator = new TransformingIterator(filtered);
        while (iterator.hasNext()) {
            Object record = iterator.next();
            AnnotationOwner key = ((ReflectedMethod) record).c();
            // LinkedHashMap keeps keys in first-seen order. Records that share a key are added to
            // one ArrayList in iteration order.
            Object list = map.get(key);
            if (list == null) {
                list = new ArrayList();
                map.put(key, list);
            }
            ((List) list).add(record);
        }
        this.groupsByKey = map;
        List fields = this.source.b();
        o20 wrapper2 = new o20(fields, 1);
        FilteredIterable filtered2 = new FilteredIterable(wrapper2, true, this.predicate);
        LinkedHashMap map2 = new LinkedHashMap();
        TransformingIterator iterator2 = new TransformingIterator(filtered2);
        while (iterator2.hasNext()) {
            Object record = iterator2.next();
            // put replaces any earlier entry, so when keys repeat the last record wins.
            map2.put(((xia) record).c(), record);
        }
        this.recordsByKey = map2;
        ArrayList list = this.source.e();
        Function1 predicate = this.predicate;
        ArrayList filtered3 = new ArrayList();
        for (Object element : list) {
            if (((Boolean) predicate.invoke(element)).booleanValue()) {
                filtered3.add(element);
            }
        }
        int expected = ArrayUtils.n0(CollectionSizesKt.v0(filtered3, 10));
        // The map is given a starting capacity of at least 16, however few elements passed the
        // filter.
        int capacity = expected < 16 ? 16 : expected;
        LinkedHashMap map3 = new LinkedHashMap(capacity);
        for (Object element : filtered3) {
            Object record = element;
            // Keys that repeat in source.e() keep only the last matching element.
            map3.put(((MethodPropertyAccessor) record).c(), element);
        }
        this.filteredByKey = map3;
    }

    @Override
    public final Set a() {
        // The key set is rebuilt from source.d() on each call instead of being read from
        // groupsByKey, so it follows source's current contents.
        List methods = source.d();
        o20 wrapper = new o20(methods, 1);
        FilteredIterable filtered = new FilteredIterable(wrapper, true, keyResolver);
        LinkedHashSet set = new LinkedHashSet();
        TransformingIterator iterator = new TransformingIterator(filtered);
        while (iterator.hasNext()) {
            set.add(((ReflectedMethod) iterator.next()).c());
        }
        return set;
    }

    @Override
    public final xia b(AnnotationOwner key) {
        // A null key fails here with NullPointerException before the lookup.
        key.getClass();
        return (xia) recordsByKey.get(key);
    }

    @Override
    public final Set c() {
        // This is the live key-set view of filteredByKey, not a copy.
        return filteredByKey.keySet();
    }

    @Override
    public final Set d() {
        // It uses the same rebuild pattern as a(), but over source.b() with predicate as the
        // filter.
        List fields = source.b();
        o20 wrapper = new o20(fields, 1);
        FilteredIterable filtered = new FilteredIterable(wrapper, true, predicate);
        LinkedHashSet set = new LinkedHashSet();
        TransformingIterator iterator = new TransformingIterator(filtered);
        while (iterator.hasNext()) {
            set.add(((xia) iterator.next()).c());
        }
        return set;
    }

    @Override
    public final MethodPropertyAccessor e(AnnotationOwner key) {
        key.getClass();
        return (MethodPropertyAccessor) filteredByKey.get(key);
    }

    @Override
    public final Collection f(AnnotationOwner key) {
        key.getClass();
        List records = (List) groupsByKey.get(key);
        // An unknown key yields CollectionsKt.emptyList(), never null.
        return records != null ? records : CollectionsKt.emptyList();
    }
}
