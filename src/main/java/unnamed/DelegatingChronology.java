/*
 * Type wrapper that keeps a base type and rebuilds around it. Changing nullability goes through
 * base and reapplies this type's attributes, and returns this when nullability already matches.
 * withAttributes wraps this in an AttributedType only when handed a different attributes
 * reference.
 */
package unnamed;

public abstract class DelegatingChronology
extends SimpleTypeBase {
    public final AnnotatedType base;

    public DelegatingChronology(AnnotatedType base) {
        this.base = base;
    }

    @Override
    public final AnnotatedType withNullability(boolean nullable) {
        if (nullable == this.isMarkedNullable()) {
            return this;
        }
        return this.base.withNullability(nullable).withAttributes(this.getAttributes());
    }

    @Override
    public final AnnotatedType getBase() {
        return this.base;
    }

    @Override
    public final AnnotatedType withAttributes(TypeAttrs newAttributes) {
        if (newAttributes != this.getAttributes()) {
            return new AttributedType(this, newAttributes);
        }
        return this;
    }
}
