/*
 * An immutable pair of a name and a signature, usable as a value key with equality and hashing
 * over both fields.
 */
package unnamed;

public final class NameAndSignature {
    public final AnnotationOwner name;
    public final String signature;

    public NameAndSignature(AnnotationOwner annotationOwner, String str) {
        this.name = annotationOwner;
        this.signature = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameAndSignature)) {
            return false;
        }
        NameAndSignature nameAndSignature = (NameAndSignature) obj;
        return this.name.equals(nameAndSignature.name) && this.signature.equals(nameAndSignature.signature);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name's hash plus the signature's hash, consistent with equals
        // over both fields.
        return this.signature.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Produces NameAndSignature(name=..., signature=...), with the closing parenthesis added
        // by the helper.
        return ContextStringJoiner.appendWithSuffix(new StringBuilder("NameAndSignature(name=").append(this.name).append(", signature="), this.signature, ')');
    }
}
