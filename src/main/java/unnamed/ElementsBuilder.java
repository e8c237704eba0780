/*
 * Collects elements and freezes them into a FrozenList, choosing an empty, single-element or
 * array-backed list by how many were added; addValue refuses null.
 */
package unnamed;

import java.util.Objects;

public final class ElementsBuilder extends ArrayBuilderBase {

    public ElementsBuilder(int i) {
        super(i);
    }

    /**
     * Example: with size 2 the elements array goes to fromArray. size is then reset to the
     * returned list's size, and the builder is marked shared.
     */
    public final FrozenList build() {
        int i = this.size;
        if (i == 0) {
            int i2 = FrozenList.CHARACTERISTICS;
            return EmptyFrozenList.INSTANCE;
        }
        Object[] elements = this.elements;
        if (i == 1) {
            // With one element, the list holds that element directly, and a null element fails
            // here.
            Object obj = elements[0];
            Objects.requireNonNull(obj);
            int i3 = FrozenList.CHARACTERISTICS;
            return new SingletonFrozenList(obj);
        }
        FrozenList fromArray = FrozenList.fromArray(i, elements);
        this.size = fromArray.size();
        this.shared = true;
        return fromArray;
    }

    @Override
    public final ArrayBuilderBase addValue(Object obj) {
        // The getClass call throws NullPointerException on null, so a null is rejected before it
        // is appended.
        obj.getClass();
        appendElement(obj);
        return this;
    }
}
