/*
 * Value type for an array type name, made of an element type and a nesting depth; it compares and
 * hashes by both parts and prints as nested generic array text.
 */
package unnamed;

public final class ArrayTypeName {
    public final ClassIdOwner elementType;
    public final int dimensions;

    public ArrayTypeName(ClassIdOwner elementType, int dimensions) {
        this.elementType = elementType;
        this.dimensions = dimensions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ArrayTypeName)) return false;

        ArrayTypeName other = (ArrayTypeName) obj;
        // Equal only when the element types are equal and the depths match; a null elementType
        // would throw here.
        return this.elementType.equals(other.elementType) && this.dimensions == other.dimensions;
    }

    @Override
    public int hashCode() {
        int result = elementType.hashCode();
        // Combines both fields with the usual 31 multiplier, so objects that are equal get equal
        // hashes.
        return 31 * result + Integer.hashCode(dimensions);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // With dimensions 2 the text is two "kotlin/Array<" prefixes, then the element text, then
        // ">>". A depth of zero or less prints the element alone.
        for (int i = 0; i < dimensions; i++) {
            builder.append("kotlin/Array<");
        }
        builder.append(elementType);

        for (int i = 0; i < dimensions; i++) {
            builder.append(">");
        }
        return builder.toString();
    }
}
