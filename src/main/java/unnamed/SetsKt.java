/*
 * Builds new hash sets from arrays and from existing sets plus or minus elements, presizing each
 * with ArrayUtils.mapCapacity and only reading the input set.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class SetsKt extends CoroutineUtils {
    public static HashSet hashSetOf(Object... elements) {
        HashSet hashSet = new HashSet(ArrayUtils.mapCapacity(elements.length));
        EnumUtils.toCollection(elements, hashSet);
        return hashSet;
    }

    // Copies the set without the first element equal to obj.
    public static LinkedHashSet minusElement(Set set, Object obj) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(ArrayUtils.mapCapacity(set.size()));
        // The remaining elements keep the source set's iteration order.
        boolean removed = false;
        for (Object element : set) {
            boolean keep = true;
            if (!removed && Intrinsics.areEqual(element, obj)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                linkedHashSet.add(element);
            }
        }
        return linkedHashSet;
    }

    public static LinkedHashSet plusIterable(Set set, Iterable iterable) {
        int size;
        Integer valueOf = iterable instanceof Collection ? Integer.valueOf(((Collection) iterable).size()) : null;
        if (valueOf != null) {
            // e.g. a 3-element set plus a 4-element list presizes for 7, while a non-collection
            // iterable with the same set presizes for 6; duplicates collapse, so the result can be
            // smaller.
            size = valueOf.intValue() + set.size();
        } else {
            // size of the iterable is unknown, so guess twice the set size
            size = set.size() * 2;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(ArrayUtils.mapCapacity(size));
        linkedHashSet.addAll(set);
        CollectionUtils.addAll(iterable, linkedHashSet);
        return linkedHashSet;
    }

    public static LinkedHashSet plusElement(Set set, Object obj) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(ArrayUtils.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        // An obj already present keeps its original position; otherwise it is appended after the
        // set's elements.
        linkedHashSet.add(obj);
        return linkedHashSet;
    }
}
