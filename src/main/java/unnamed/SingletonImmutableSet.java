/*
 * Immutable one-element collection backed by a single field. Size, iteration, containment,
 * hashing, the text form and the list view all derive from that element.
 */
package unnamed;

public final class SingletonImmutableSet extends FrozenList {
    public final transient Object element;

    public SingletonImmutableSet(Object obj) {
        // getClass() throws NullPointerException on null, so the element is never null and later
        // calls on it cannot fail for that reason.
        obj.getClass();
        this.element = obj;
    }

    @Override
    public final ImmutableList asImmutableList() {
        return ImmutableList.of(this.element);
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        // For example, copying at offset 3 fills slot 3 and returns 4, the next free index. The
        // array must have room at index i.
        objArr[i] = this.element;
        return i + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        // Uses the element's equals, so the test is by value, and a null argument gives false.
        return this.element.equals(obj);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
