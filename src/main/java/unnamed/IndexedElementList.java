/*
 * Read-only, random-access list over an ElementValue array, with a parallel int array kept beside
 * it. Lookups turn away any argument that is not an ElementValue before the base class searches.
 */
package unnamed;

import java.util.RandomAccess;

public final class IndexedElementList extends AbstractImmutableList implements RandomAccess {

    /**
     * This is the backing array, used as given. get and getSize read it directly, so its length is
     * the list size and an index outside it throws ArrayIndexOutOfBoundsException.
     */
    public final ElementValue[] elements;

    public final int[] orderIndexes;

    public IndexedElementList(ElementValue[] elementValues, int[] iArr) {
        super(0);
        this.elements = elementValues;
        this.orderIndexes = iArr;
    }

    @Override
    public final boolean contains(Object obj) {
        // Any other type, and null, can never match, so it returns false without searching.
        if (!(obj instanceof ElementValue)) {
            return false;
        }
        return super.contains((ElementValue) obj);
    }

    @Override
    public final Object get(int index) {
        return this.elements[index];
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ElementValue)) {
            return -1;
        }
        return super.indexOf((ElementValue) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ElementValue)) {
            return -1;
        }
        return super.lastIndexOf((ElementValue) obj);
    }
}
