/*
 * A substitution that maps every type to null and identifies itself as empty in its string form.
 */
package unnamed;

public final class EmptyTypeSubstitution extends TypeSubstitution {

    public EmptyTypeSubstitution() {}

    @Override
    public final ListEntry substitute(TypeDescriptor type) {
        return null;
    }

    @Override
    public final String toString() {
        return "Empty TypeSubstitution";
    }
}
