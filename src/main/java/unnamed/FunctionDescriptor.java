/*
 * Serial descriptor assembled from a DescriptorBuilder. The builder's per-element lists become
 * arrays indexed by element position: names, descriptors, annotations and optionality flags. The
 * constructor also builds a name-to-position map and a set of element names. Equality compares the
 * serial name, the type-parameter descriptors, the element count, and the serial name and kind of
 * each element, and the hash code is computed lazily and cached.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FunctionDescriptor
implements SerialDescriptorType,
SetSource {
    public final String serialName;
    public final ve9 kind;
    /**
     * The count comes from the caller, while the element arrays take their lengths from the
     * builder's lists. Count-based code, such as equals and toString, uses this field.
     */
    public final int elementsCount;
    public final List annotations;
    public final HashSet elementNameSet;
    public final String[] elementNames;
    public final SerialDescriptorType[] elementDescriptors;
    public final List[] elementAnnotations;
    public final boolean[] elementOptionality;
    public final Map nameToIndex;
    public final SerialDescriptorType[] typeParameterDescriptors;
    public final LazyValue hashCodeLazy;

    public FunctionDescriptor(String serialName, ve9 kind, int elementsCount, List typeParameters, DescriptorBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        annotations = builder.annotations;
        ArrayList names = builder.elementNames;
        // The capacity is derived from the number of names. Duplicate names collapse into one
        // entry in the set, but elementNames keeps every entry.
        HashSet set = new HashSet<>(ArrayUtils.mapCapacity(CollectionSizesKt.sizeOrDefault(names, 12)));
        CollectionUtils.toCollection(names, set);
        elementNameSet = set;
        int index = 0;
        this.elementNames = (String[]) names.toArray(new String[0]);
        this.elementDescriptors = NoOpAction.toDescriptorArray(builder.elementDescriptors);
        elementAnnotations = (List[]) builder.elementAnnotations.toArray(new List[0]);
        ArrayList optionality = builder.elementOptionality;
        // The Boolean list is unboxed into a primitive array in the same order. A null entry would
        // throw a NullPointerException during unboxing.
        boolean[] optionalFlags = new boolean[optionality.size()];
        Iterator iterator = optionality.iterator();
        while (iterator.hasNext()) {
            optionalFlags[index] = (Boolean) iterator.next();
            index++;
        }
        this.elementOptionality = optionalFlags;
        String[] elementNames = this.elementNames;
        // Each name is paired with its position, so the names ["a", "b"] produce the map {a=0,
        // b=1}.
        IndexedIterable indexedNames = new IndexedIterable(new SwitchingLambda(elementNames, 5), 1);
        ArrayList pairs = new ArrayList<>(CollectionSizesKt.sizeOrDefault(indexedNames, 10));
        Iterator namesIterator = indexedNames.iterator();
        while (true) {
            IndexedIterator indexedIterator = (IndexedIterator) namesIterator;
            if (!indexedIterator.source.hasNext()) {
                break;
            }
            IndexedEntry entry = (IndexedEntry) indexedIterator.next();
            Object name = entry.value;
            Integer position = entry.index;
            pairs.add(new ValuePair(name, position));
        }
        nameToIndex = ArrayUtils.toMap(pairs);
        typeParameterDescriptors = NoOpAction.toDescriptorArray(typeParameters);
        // SwitchedInvoker 4 computes the hash only when hashCode is first called. After that,
        // LazyValue returns the cached number.
        SwitchedInvoker hashInitializer = new SwitchedInvoker(this, 4);
        hashCodeLazy = new LazyValue(hashInitializer);
    }

    @Override
    public final Set items() {
        return elementNameSet;
    }

    @Override
    public final boolean isNullable() {
        // Descriptors of this class always report themselves as non-nullable.
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        Integer position = (Integer) nameToIndex.get(name);
        if (position != null) {
            return position;
        }
        // A name that is not among the elements yields -3 rather than a valid index.
        return -3;
    }

    @Override
    public final int getElementsCount() {
        return elementsCount;
    }

    @Override
    public final String getElementName(int index) {
        return elementNames[index];
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            // Only another FunctionDescriptor can be equal, not some other SerialDescriptorType
            // implementation.
            if (object instanceof FunctionDescriptor) {
                SerialDescriptorType other = (SerialDescriptorType) object;
                String otherName = other.getSerialName();
                if (serialName.equals(otherName)) {
                    FunctionDescriptor otherDescriptor = (FunctionDescriptor) object;
                    if (Arrays.equals(typeParameterDescriptors, otherDescriptor.typeParameterDescriptors)) {
                        int otherCount = other.getElementsCount();
                        int count = this.elementsCount;
                        // Elements are compared only by their descriptors' serial names and kinds.
                        // Element names, annotations and optionality flags do not affect equality.
                        if (count == otherCount) {
                            for (int i = 0; i < count; i++) {
                                SerialDescriptorType[] descriptors = this.elementDescriptors;
                                // The other descriptor's elements are read through
                                // getElementDescriptor, so its array must have at least count
                                // entries, or an index exception is thrown.
                                if (!EqualityUtils.areEqual(descriptors[i].getSerialName(), other.getElementDescriptor(i).getSerialName()) || !EqualityUtils.areEqual(descriptors[i].getKind(), other.getElementDescriptor(i).getKind())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final List getElementAnnotations(int index) {
        return elementAnnotations[index];
    }

    @Override
    public final SerialDescriptorType getElementDescriptor(int index) {
        return elementDescriptors[index];
    }

    @Override
    public final List getAnnotations() {
        return annotations;
    }

    @Override
    public final ve9 getKind() {
        return kind;
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final int hashCode() {
        return ((Number) hashCodeLazy.getValue()).intValue();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.elementOptionality[index];
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final String toString() {
        // The text is the serial name with "(" appended, then each index from 0 up to
        // elementsCount rendered by CallbackDispatcher3, joined with ", ", and finally a closing
        // ")".
        return CollectionUtils.joinToString(RangeUtils.until(0, elementsCount), ", ", serialName.concat("("), ")", new CallbackDispatcher3(this, 3), 24);
    }
}
