/*
 * Pairs a text payload with an offset mapping as a value object whose equality, hash code and text
 * form use both fields.
 */
package unnamed;

public final class TransformedText {
    public final Payload text;
    public final OffsetMapping offsetMapping;

    public TransformedText(Payload annotatedString, OffsetMapping offsetMapping) {
        this.text = annotatedString;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TransformedText)) {
            return false;
        }
        TransformedText transformedText = (TransformedText)object;
        if (!Equality.areEqual(this.text, transformedText.text)) {
            return false;
        }
        // Unlike text, offsetMapping is compared with its own equals, so it must be non-null.
        return this.offsetMapping.equals(transformedText.offsetMapping);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 × text hash + mapping hash, using the same fields that equals
        // compares.
        return this.offsetMapping.hashCode() + this.text.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ')';
    }
}
